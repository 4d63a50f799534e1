/*
 * Stands in for LWJGL 2's GL11 (LWJGL 2 is served, but needs x86 natives and a GL display that these
 * machines lack). Only the members the mod and the stand-in game call, with LWJGL's constant values.
 * Every call does nothing, except the state that real GL reads back: glGetFloat answers the
 * matrices (per glMatrixMode) as glLoadMatrix, glLoadIdentity, glTranslatef, glRotatef, glScalef
 * and glPushMatrix/glPopMatrix left them, the last glColor4f and glLineWidth;
 * glGetInteger answers the last glViewport and glBindTexture; glGenTextures counts up from 1.
 */
package org.lwjgl.opengl;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class GL11 {
    public static final int GL_LINES = 0x1, GL_QUADS = 0x7;
    public static final int GL_SRC_ALPHA = 0x302, GL_ONE_MINUS_SRC_ALPHA = 0x303;
    public static final int GL_CURRENT_COLOR = 0xB00, GL_LINE_WIDTH = 0xB21, GL_CULL_FACE = 0xB44;
    public static final int GL_LIGHTING = 0xB50, GL_FOG = 0xB60, GL_DEPTH_TEST = 0xB71;
    public static final int GL_VIEWPORT = 0xBA2, GL_MODELVIEW_MATRIX = 0xBA6, GL_PROJECTION_MATRIX = 0xBA7;
    public static final int GL_ALPHA_TEST = 0xBC0, GL_BLEND = 0xBE2, GL_TEXTURE_2D = 0xDE1;
    public static final int GL_UNSIGNED_BYTE = 0x1401, GL_MODELVIEW = 0x1700, GL_PROJECTION = 0x1701;
    public static final int GL_RGB = 0x1907, GL_RGBA = 0x1908, GL_NEAREST = 0x2600, GL_LINEAR = 0x2601;
    public static final int GL_TEXTURE_MAG_FILTER = 0x2800, GL_TEXTURE_MIN_FILTER = 0x2801;
    public static final int GL_TEXTURE_BINDING_2D = 0x8069;

    private static final float[] MODELVIEW = identity(), PROJECTION = identity();
    private static final float[] COLOR = {1F, 1F, 1F, 1F};
    private static final int[] VIEWPORT = new int[4];
    private static float[] current = MODELVIEW;
    private static final java.util.ArrayDeque<float[]> MODELVIEW_STACK = new java.util.ArrayDeque<>(),
            PROJECTION_STACK = new java.util.ArrayDeque<>();
    private static float lineWidth = 1F;
    private static int textures, bound;

    private static float[] identity() {
        return new float[] {1F, 0F, 0F, 0F, 0F, 1F, 0F, 0F, 0F, 0F, 1F, 0F, 0F, 0F, 0F, 1F};
    }

    public static void glMatrixMode(int mode) {
        current = mode == GL_PROJECTION ? PROJECTION : MODELVIEW;
    }

    /** Reads 16 floats from the buffer's position, leaving the position as it was (as LWJGL does). */
    public static void glLoadMatrix(FloatBuffer m) {
        for (int i = 0; i < 16; i++) {
            current[i] = m.get(m.position() + i);
        }
    }

    public static void glGetFloat(int name, FloatBuffer out) {
        float[] v = name == GL_MODELVIEW_MATRIX ? MODELVIEW : name == GL_PROJECTION_MATRIX ? PROJECTION
                : name == GL_CURRENT_COLOR ? COLOR : name == GL_LINE_WIDTH ? new float[] {lineWidth} : new float[0];
        for (int i = 0; i < v.length; i++) {
            out.put(out.position() + i, v[i]);
        }
    }

    public static void glGetInteger(int name, IntBuffer out) {
        int[] v = name == GL_VIEWPORT ? VIEWPORT : name == GL_TEXTURE_BINDING_2D ? new int[] {bound} : new int[0];
        for (int i = 0; i < v.length; i++) {
            out.put(out.position() + i, v[i]);
        }
    }

    public static void glViewport(int x, int y, int width, int height) {
        VIEWPORT[0] = x;
        VIEWPORT[1] = y;
        VIEWPORT[2] = width;
        VIEWPORT[3] = height;
    }

    public static void glColor4f(float r, float g, float b, float a) {
        COLOR[0] = r;
        COLOR[1] = g;
        COLOR[2] = b;
        COLOR[3] = a;
    }

    public static void glLineWidth(float width) {
        lineWidth = width;
    }

    public static int glGenTextures() {
        return ++textures;
    }

    public static void glBindTexture(int target, int texture) {
        bound = texture;
    }

    public static void glPushMatrix() {
        (current == MODELVIEW ? MODELVIEW_STACK : PROJECTION_STACK).push(current.clone());
    }

    /** An empty stack leaves the matrix as it is (real GL flags a stack underflow). */
    public static void glPopMatrix() {
        float[] saved = (current == MODELVIEW ? MODELVIEW_STACK : PROJECTION_STACK).poll();
        if (saved != null) {
            System.arraycopy(saved, 0, current, 0, 16);
        }
    }

    public static void glLoadIdentity() {
        System.arraycopy(identity(), 0, current, 0, 16);
    }

    public static void glTranslatef(float x, float y, float z) {
        multiply(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, x, y, z, 1});
    }

    public static void glScalef(float x, float y, float z) {
        multiply(new float[] {x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1});
    }

    public static void glRotatef(float angle, float x, float y, float z) {
        float length = (float) Math.sqrt(x * x + y * y + z * z);
        x /= length;
        y /= length;
        z /= length;
        float c = (float) Math.cos(Math.toRadians(angle)), s = (float) Math.sin(Math.toRadians(angle)), t = 1 - c;
        multiply(new float[] {t * x * x + c, t * x * y + s * z, t * x * z - s * y, 0, t * x * y - s * z, t * y * y + c,
                t * y * z + s * x, 0, t * x * z + s * y, t * y * z - s * x, t * z * z + c, 0, 0, 0, 0, 1});
    }

    /** current = current times m (both column by column, as GL stores them). */
    private static void multiply(float[] m) {
        float[] out = new float[16];
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                for (int k = 0; k < 4; k++) {
                    out[column * 4 + row] += current[k * 4 + row] * m[column * 4 + k];
                }
            }
        }
        System.arraycopy(out, 0, current, 0, 16);
    }

    // The rest change nothing that anyone reads back here.
    public static void glOrtho(double l, double r, double b, double t, double n, double f) { }
    public static void glEnable(int cap) { }
    public static void glDisable(int cap) { }
    public static void glAlphaFunc(int func, float ref) { }
    public static void glBlendFunc(int src, int dst) { }
    public static void glDepthMask(boolean flag) { }
    public static void glClearColor(float r, float g, float b, float a) { }
    public static void glClear(int mask) { }
    public static void glTexParameteri(int target, int name, int param) { }
    public static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border,
            int format, int type, ByteBuffer pixels) { }
    public static void glCopyTexImage2D(int target, int level, int internalFormat, int x, int y, int width,
            int height, int border) { }
    public static void glBegin(int mode) { }
    public static void glEnd() { }
    public static void glVertex2f(float x, float y) { }
    public static void glVertex3d(double x, double y, double z) { }
    public static void glTexCoord2f(float s, float t) { }

    private GL11() {
    }
}
