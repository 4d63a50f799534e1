/* Stand-in for the game's Sprite. */
package net.minecraft;

public class class_1557 {
    final String name;

    public class_1557(String name) { this.name = name; }
    public String method_5348() { return name; }
}
