/* Stand-in for the game's LiteralText. */
package net.minecraft;

public class class_1989 extends class_1982 {
    public class_1989(String text) { this.text = text; }
}
