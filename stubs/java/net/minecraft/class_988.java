/* Stand-in for the game's PlayerEntity (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_988 extends class_1699 {
    public final GameProfile profile;
    public final Inventory field_3999 = new Inventory();
    public final Hunger hunger = new Hunger();

    public class_988(class_1150 world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    public GameProfile method_8429() { return profile; }
    public Hunger method_3188() { return hunger; }

    /** The game's inventory: main slots, armour (boots first), the selected slot. */
    public static final class Inventory {
        public final class_1071[] field_3964 = new class_1071[36], field_3965 = new class_1071[4];
        public int selected;
        public class_1071 method_3142() { return field_3964[selected]; }
    }

    /** The game's hunger: food and saturation. */
    public static final class Hunger {
        public int food = 20;
        public float saturation = 5;
        public int method_3238() { return food; }
        public float method_3249() { return saturation; }
    }
}
