/* Stand-in for the game's animal (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_871 extends class_1699 {
    public class_871(class_1150 world) { super(world); }
}
