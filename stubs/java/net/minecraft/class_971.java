/* Stand-in for the game's hostile mob. */
package net.minecraft;

public class class_971 extends class_1699 {
    public class_971(class_1150 world) { super(world); }
}
