/* Stand-in for the game's ClientPlayerEntity. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_518 extends class_481 {
    public class_518(class_1150 world, GameProfile profile) { super(world, profile); }
}
