/* Stand-in for the game's Particle (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_502 extends class_864 {
    public int drawn; // times drawn

    public class_502(class_1150 world, double x, double y, double z) {
        super(world);
        field_3206 = field_3207 = 0.2F;
        at(x, y, z);
    }

    public void method_1283(class_533 buffer, float tickDelta, float a, float b, float c, float d, float e) { drawn++; }
}
