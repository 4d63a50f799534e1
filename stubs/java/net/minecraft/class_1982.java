/* Stand-in for the game's Text. */
package net.minecraft;

public class class_1982 {
    String text = "";

    public class_1982 method_7467(class_1982 next) {
        text += next.method_7471();
        return this;
    }

    public String method_7471() { return text; }
}
