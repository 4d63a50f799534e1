/* Stand-in for the game's ItemRenderer. */
package net.minecraft;

/**
 * Both methods draw nothing here.
 */
public class class_560 {
    public void method_6920(class_370 text, class_1532 textures, class_1071 stack, int x, int y) { }
    public void method_5178(class_370 text, class_1532 textures, class_1071 stack, int x, int y, String label) { }
}
