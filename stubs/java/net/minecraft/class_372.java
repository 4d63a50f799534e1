/* Stand-in for the game's DrawableHelper. */
package net.minecraft;

/**
 * Every method here draws nothing, unlike the game.
 */
public class class_372 {
    public static void method_988(int left, int top, int right, int bottom, int color) { }
    public static void method_6675(int x, int y, float u, float v, int uw, int vh, int w, int h, float tw, float th) { }
    public void method_992(int x, int y, int u, int v, int width, int height) { }
}
