/* Stand-in for the game's ControllablePlayerEntity (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_481 extends class_1631 {
    public class_481(class_1150 world, GameProfile profile) { super(world, profile); }
}
