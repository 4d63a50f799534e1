/* Stand-in for the game's AbstractClientPlayerEntity. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1631 extends class_988 {
    final class_1653 skin = new class_1653("minecraft", "textures/entity/steve.png");
    public class_1653 cape;

    public class_1631(class_1150 world, GameProfile profile) { super(world, profile); }
    /**
     * Always the default skin here; nothing is downloaded.
     */
    public class_1653 getSkinId() { return skin; }
    public class_1653 getCapeId() { return cape; }
    public class_1653 method_5725() { return getSkinId(); } // the head's texture
}
