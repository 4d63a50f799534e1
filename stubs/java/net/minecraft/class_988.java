/* Stand-in for the game's PlayerEntity. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_988 extends class_1699 {
    final GameProfile profile;
    public final Inventory field_3999 = new Inventory();

    public class_988(class_1150 world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    public GameProfile method_8429() { return profile; }
    /**
     * A new fixed-value object each call; the game keeps one per player.
     */
    public Hunger method_3188() { return new Hunger(); }

    // Armour boots first.
    public static final class Inventory {
        public final class_1071[] field_3964 = new class_1071[36], field_3965 = new class_1071[4];
        public class_1071 method_3142() { return field_3964[0]; } // the selected slot
    }

    public static final class Hunger {
        public int method_3238() { return 20; }
        public float method_3249() { return 5; }
    }
}
