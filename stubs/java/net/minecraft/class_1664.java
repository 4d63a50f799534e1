/* Stand-in for the game's I18n (keys show as they are) (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_1664 {
    public static String method_5934(String key, Object... args) { return key; }
}
