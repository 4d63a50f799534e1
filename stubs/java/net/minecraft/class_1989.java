/* Stand-in for the game's LiteralText (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_1989 extends class_1982 {
    public class_1989(String text) { this.text = text; }
}
