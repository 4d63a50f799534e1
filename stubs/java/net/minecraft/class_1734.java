/* Stand-in for the game's Items (ender pearl, golden apple, potion). */
package net.minecraft;

public class class_1734 {
    public static final class_1069 field_7089 = new class_1069(), field_7042 = new class_1065(), field_7094 = new class_1080();
}
