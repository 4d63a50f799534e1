/* Stand-in for the game's DiffuseLighting. */
package net.minecraft;

public class class_328 {
    public static void method_847() { }
    public static void method_843() { }
}
