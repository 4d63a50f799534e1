/*
 * Draws a map picture with plain GL: the picture goes into one GL texture, uploaded again only when
 * another picture is drawn or the picture's change counter moved, and is drawn as a textured quad.
 */
package dev.prisafen.client.ui;

import dev.prisafen.client.mods.PrisafenMap;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

public final class PrisafenPictures {
    private static int texture;
    private static PrisafenMap.Picture shown;
    private static int uploaded;

    private PrisafenPictures() {
    }

    public static void draw(PrisafenMap.Picture picture, float x, float y, float w, float h, float alpha) {
        if (texture == 0) {
            texture = GL11.glGenTextures();
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        if (picture != shown || picture.changes != uploaded) {
            ByteBuffer pixels = ByteBuffer.allocateDirect(picture.pixels.length * 4);
            for (int argb : picture.pixels) {
                pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
            }
            pixels.flip();
            // Nearest filtering keeps every block a sharp square.
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, picture.width, picture.height, 0, GL11.GL_RGBA,
                    GL11.GL_UNSIGNED_BYTE, pixels);
            shown = picture;
            uploaded = picture.changes;
        }
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1, 1, 1, alpha);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0, 0);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(0, 1);
        GL11.glVertex2f(x, y + h);
        GL11.glTexCoord2f(1, 1);
        GL11.glVertex2f(x + w, y + h);
        GL11.glTexCoord2f(1, 0);
        GL11.glVertex2f(x + w, y);
        GL11.glEnd();
    }
}
