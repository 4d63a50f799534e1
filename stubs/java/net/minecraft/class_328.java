/* Stand-in for the game's DiffuseLighting (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_328 {
    public static void method_847() { }
    public static void method_843() { }
}
