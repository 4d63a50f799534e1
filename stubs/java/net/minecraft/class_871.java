/* Stand-in for the game's animal. */
package net.minecraft;

public class class_871 extends class_1699 {
    public class_871(class_1150 world) { super(world); }
}
