/* Stand-in for the game's I18n (keys show as they are). */
package net.minecraft;

public class class_1664 {
    public static String method_5934(String key, Object... args) { return key; }
}
