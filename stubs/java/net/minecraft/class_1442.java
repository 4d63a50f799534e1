/* Stand-in for the game's Formatting (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_1442 {
    public static String method_5488(String text) { return text == null ? null : text.replaceAll("\u00a7.", ""); }
}
