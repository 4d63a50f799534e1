/* Projects world positions to window pixels with the GL state that capture read in the last frame. */
package dev.prisafen.client.mods;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

public final class PrisafenLegacyWorld {
    // LWJGL wants direct buffers of 16 values, the viewport query too.
    private static final FloatBuffer MODELVIEW = direct().asFloatBuffer();
    private static final FloatBuffer PROJECTION = direct().asFloatBuffer();
    private static final IntBuffer VIEWPORT = direct().asIntBuffer();
    private static double originX, originY, originZ;

    public static void capture(double x, double y, double z) {
        originX = x;
        originY = y;
        originZ = z;
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, MODELVIEW);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, PROJECTION);
        GL11.glGetInteger(GL11.GL_VIEWPORT, VIEWPORT);
    }

    /** Window pixels {x, y}, or null behind the camera (and before a capture: the matrices are zero). */
    public static float[] project(double x, double y, double z) {
        float[] eye = {(float) (x - originX), (float) (y - originY), (float) (z - originZ), 1};
        float[] clip = times(PROJECTION, times(MODELVIEW, eye));
        if (clip[3] <= 0) {
            return null;
        }
        // GL counts window rows from the bottom.
        return new float[] {VIEWPORT.get(0) + (clip[0] / clip[3] + 1) / 2 * VIEWPORT.get(2),
                VIEWPORT.get(1) + (1 - clip[1] / clip[3]) / 2 * VIEWPORT.get(3)};
    }

    /** Matrix (stored column by column) times vector. */
    private static float[] times(FloatBuffer m, float[] v) {
        float[] out = new float[4];
        for (int row = 0; row < 4; row++) {
            out[row] = m.get(row) * v[0] + m.get(4 + row) * v[1] + m.get(8 + row) * v[2] + m.get(12 + row) * v[3];
        }
        return out;
    }

    private static ByteBuffer direct() {
        return ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder());
    }

    private PrisafenLegacyWorld() {
    }
}
