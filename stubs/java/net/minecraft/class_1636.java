/* Stand-in for the game's NativeImageBackedTexture (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_1636 {
    public final int id = org.lwjgl.opengl.GL11.glGenTextures();

    public class_1636(java.awt.image.BufferedImage image) { }
}
