/* Stand-in for the game's Window (GUI scale 2). */
package net.minecraft;

public class class_389 {
    final double width, height;

    public class_389(class_1600 client, int width, int height) {
        this.width = width / 2.0;
        this.height = height / 2.0;
    }

    public int method_1045() { return (int) Math.ceil(width); }
    public int method_1046() { return (int) Math.ceil(height); }
    public double method_1047() { return width; }
    public double method_1048() { return height; }
    /**
     * Fixed here; the game picks it from size and options.
     */
    public int method_1049() { return 2; }
}
