/* Stand-in for the game's Particle. */
package net.minecraft;

public class class_502 extends class_864 {
    public int drawn; // times drawn

    public class_502(class_1150 world) { super(world); }
    public void method_1283(class_533 buffer, float tickDelta, float a, float b, float c, float d, float e) { drawn++; }
}
