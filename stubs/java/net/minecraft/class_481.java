/* Stand-in for the game's ControllablePlayerEntity. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_481 extends class_1631 {
    public class_481(class_1150 world, GameProfile profile) { super(world, profile); }
}
