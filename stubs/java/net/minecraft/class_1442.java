/* Stand-in for the game's Formatting. */
package net.minecraft;

public class class_1442 {
    public static String method_5488(String text) { return text.replaceAll("\u00a7.", ""); }
}
