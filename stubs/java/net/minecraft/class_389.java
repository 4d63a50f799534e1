/* Stand-in for the game's Window (scaled size). */
package net.minecraft;

public class class_389 {
    final int scale;
    final double width, height;

    public class_389(class_1600 client, int width, int height) {
        scale = Math.max(1, Math.min(width / 320, height / 240));
        this.width = (double) width / scale;
        this.height = (double) height / scale;
    }

    public int method_1045() { return (int) Math.ceil(width); }
    public int method_1046() { return (int) Math.ceil(height); }
    public double method_1047() { return width; }
    public double method_1048() { return height; }
    public int method_1049() { return scale; }
}
