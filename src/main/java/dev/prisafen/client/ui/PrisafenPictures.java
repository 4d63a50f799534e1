/* Draws a map picture as a GL textured quad, uploading it when new or its change counter moved. */
package dev.prisafen.client.ui;

import static org.lwjgl.opengl.GL11.*;

import dev.prisafen.client.mods.PrisafenMap;

import java.nio.ByteBuffer;

public final class PrisafenPictures {
    private static final int TEXTURE = glGenTextures();
    private static PrisafenMap.Picture shown;
    private static int uploaded;

    private PrisafenPictures() {
    }

    public static void draw(PrisafenMap.Picture picture, float x, float y, float w, float h, float alpha) {
        glBindTexture(GL_TEXTURE_2D, TEXTURE);
        if (picture != shown || picture.changes != uploaded) {
            ByteBuffer pixels = ByteBuffer.allocateDirect(picture.pixels.length * 4);
            for (int argb : picture.pixels) {
                pixels.putInt(argb << 8 | argb >>> 24); // RGBA
            }
            pixels.flip();
            // No mipmaps: nearest filtering keeps every block a sharp square.
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
            glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, picture.width, picture.height, 0, GL_RGBA, GL_UNSIGNED_BYTE, pixels);
            shown = picture;
            uploaded = picture.changes;
        }
        glEnable(GL_TEXTURE_2D);
        glEnable(GL_BLEND);
        glColor4f(1, 1, 1, alpha);
        glBegin(GL_QUADS);
        glTexCoord2f(0, 0);
        glVertex2f(x, y);
        glTexCoord2f(0, 1);
        glVertex2f(x, y + h);
        glTexCoord2f(1, 1);
        glVertex2f(x + w, y + h);
        glTexCoord2f(1, 0);
        glVertex2f(x + w, y);
        glEnd();
    }
}
