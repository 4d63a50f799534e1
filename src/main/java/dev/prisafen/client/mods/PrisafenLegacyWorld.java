/*
 * Projects world positions onto the screen with the legacy GL state of the last world frame.
 * capture keeps the render origin (the camera position the world was drawn relative to) and reads
 * the modelview and projection matrices and the viewport; project then maps a world position to
 * window pixels, counted from the top left, or gives null when it lies behind the camera.
 */
package dev.prisafen.client.mods;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

public final class PrisafenLegacyWorld {
    // LWJGL checks for 16 values, the viewport query too.
    private static final FloatBuffer MODELVIEW = direct().asFloatBuffer();
    private static final FloatBuffer PROJECTION = direct().asFloatBuffer();
    private static final IntBuffer VIEWPORT = direct().asIntBuffer();
    private static double originX;
    private static double originY;
    private static double originZ;
    private static boolean captured;

    public static void capture(double x, double y, double z) {
        originX = x;
        originY = y;
        originZ = z;
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, MODELVIEW);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, PROJECTION);
        GL11.glGetInteger(GL11.GL_VIEWPORT, VIEWPORT);
        captured = true;
    }

    /** Window pixels {x, y} of a world position, or null before a capture or behind the camera. */
    public static float[] project(double x, double y, double z) {
        if (!captured) {
            return null;
        }
        float[] eye = times(MODELVIEW, (float) (x - originX), (float) (y - originY), (float) (z - originZ), 1);
        float[] clip = times(PROJECTION, eye[0], eye[1], eye[2], eye[3]);
        if (clip[3] <= 0) {
            return null;
        }
        // GL counts window rows from the bottom; screens count them from the top.
        return new float[] {VIEWPORT.get(0) + (clip[0] / clip[3] + 1) / 2 * VIEWPORT.get(2),
                VIEWPORT.get(1) + (1 - clip[1] / clip[3]) / 2 * VIEWPORT.get(3)};
    }

    /** Matrix (GL stores it column by column) times vector. */
    private static float[] times(FloatBuffer m, float x, float y, float z, float w) {
        float[] out = new float[4];
        for (int row = 0; row < 4; row++) {
            out[row] = m.get(row) * x + m.get(4 + row) * y + m.get(8 + row) * z + m.get(12 + row) * w;
        }
        return out;
    }

    private static ByteBuffer direct() {
        return ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder());
    }

    private PrisafenLegacyWorld() {
    }
}
