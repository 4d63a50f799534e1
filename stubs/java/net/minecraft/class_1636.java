/* Stand-in for the game's NativeImageBackedTexture. */
package net.minecraft;

public class class_1636 {
    final int id = org.lwjgl.opengl.GL11.glGenTextures();

    public class_1636(java.awt.image.BufferedImage image) { }
}
