/*
 * Stands in for LWJGL 2's GL11 (its natives and a GL display are lacking here): the called members.
 * Calls do nothing but keep what glGetFloat/glGetInteger read back; glGenTextures counts up from 1.
 */
package org.lwjgl.opengl;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayDeque;

public final class GL11 {
    public static final int GL_LINES = 0x1, GL_QUADS = 0x7, GL_SRC_ALPHA = 0x302, GL_ONE_MINUS_SRC_ALPHA = 0x303;
    public static final int GL_CURRENT_COLOR = 0xB00, GL_LINE_WIDTH = 0xB21, GL_LIGHTING = 0xB50, GL_FOG = 0xB60;
    public static final int GL_DEPTH_TEST = 0xB71, GL_VIEWPORT = 0xBA2, GL_MODELVIEW_MATRIX = 0xBA6;
    public static final int GL_PROJECTION_MATRIX = 0xBA7, GL_ALPHA_TEST = 0xBC0, GL_BLEND = 0xBE2;
    public static final int GL_TEXTURE_2D = 0xDE1, GL_UNSIGNED_BYTE = 0x1401, GL_MODELVIEW = 0x1700;
    public static final int GL_PROJECTION = 0x1701, GL_RGB = 0x1907, GL_RGBA = 0x1908, GL_NEAREST = 0x2600;
    public static final int GL_LINEAR = 0x2601, GL_TEXTURE_MAG_FILTER = 0x2800, GL_TEXTURE_MIN_FILTER = 0x2801;
    public static final int GL_TEXTURE_BINDING_2D = 0x8069, GL_ZERO = 0, GL_ONE = 1, GL_GREATER = 0x204;
    public static final int GL_DEPTH_BUFFER_BIT = 0x100, GL_COLOR_BUFFER_BIT = 0x4000;

    private static final float[] MODELVIEW = identity(), PROJECTION = identity();
    private static final ArrayDeque<float[]> MODELVIEW_STACK = new ArrayDeque<>(), PROJECTION_STACK = new ArrayDeque<>();
    private static float[] current = MODELVIEW, color = {1, 1, 1, 1}, lineWidth = {1};
    private static int[] viewport = new int[4];
    private static int textures, bound;

    private static float[] identity() { return new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1}; }
    private static ArrayDeque<float[]> stack() { return current == MODELVIEW ? MODELVIEW_STACK : PROJECTION_STACK; }
    private static void load(float[] m) { System.arraycopy(m, 0, current, 0, 16); }

    public static void glGetFloat(int name, FloatBuffer out) {
        // Any name other than the two matrices and GL_CURRENT_COLOR reads back the line width in
        // this stub, whereas real GL gives each name its own value or flags an unknown one.
        out.duplicate().put(name == GL_MODELVIEW_MATRIX ? MODELVIEW : name == GL_PROJECTION_MATRIX ? PROJECTION
                : name == GL_CURRENT_COLOR ? color : lineWidth);
    }

    /**
     * Any name but GL_VIEWPORT reads the last bound texture here, where real GL looks up the value
     * that the given name stands for.
     */
    public static void glGetInteger(int name, IntBuffer out) { out.duplicate().put(name == GL_VIEWPORT ? viewport : new int[] {bound}); }
    public static void glViewport(int x, int y, int width, int height) { viewport = new int[] {x, y, width, height}; }
    public static void glColor4f(float r, float g, float b, float a) { color = new float[] {r, g, b, a}; }
    public static void glLineWidth(float width) { lineWidth = new float[] {width}; }
    /**
     * The target is ignored and one binding is kept for all targets, unlike GL, which keeps a
     * separate binding per target.
     */
    public static void glBindTexture(int target, int texture) { bound = texture; }
    public static int glGenTextures() { return ++textures; }
    public static void glMatrixMode(int mode) { current = mode == GL_PROJECTION ? PROJECTION : MODELVIEW; }
    /** Reads 16 floats from the buffer's position, leaving the position as it was (as LWJGL does). */
    public static void glLoadMatrix(FloatBuffer m) { m.duplicate().get(current); }
    public static void glLoadIdentity() { load(identity()); }
    public static void glPushMatrix() { stack().push(current.clone()); }

    /** An empty stack leaves the matrix as it is (real GL flags a stack underflow). */
    public static void glPopMatrix() {
        if (!stack().isEmpty()) {
            load(stack().pop());
        }
    }

    public static void glTranslatef(float x, float y, float z) { multiply(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, x, y, z, 1); }
    public static void glScalef(float x, float y, float z) { multiply(x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1); }

    /** GL's rotation about the axis (x, y, z), which every caller gives unit length. */
    public static void glRotatef(float angle, float x, float y, float z) {
        float c = (float) Math.cos(Math.toRadians(angle)), s = (float) Math.sin(Math.toRadians(angle)), t = 1 - c;
        multiply(t * x * x + c, t * x * y + s * z, t * x * z - s * y, 0, t * x * y - s * z, t * y * y + c,
                t * y * z + s * x, 0, t * x * z + s * y, t * y * z - s * x, t * z * z + c, 0, 0, 0, 0, 1);
    }

    /** current = current times m, both stored column by column as GL does. */
    private static void multiply(float... m) {
        float[] out = new float[16];
        for (int i = 0; i < 16; i++) {
            for (int k = 0; k < 4; k++) {
                out[i] += current[k * 4 + i % 4] * m[i / 4 * 4 + k];
            }
        }
        load(out);
    }

    // The rest change nothing that anyone reads back here.
    public static void glOrtho(double l, double r, double b, double t, double n, double f) { }
    public static void glEnable(int cap) { }
    public static void glDisable(int cap) { }
    public static void glAlphaFunc(int func, float ref) { }
    public static void glBlendFunc(int src, int dst) { }
    public static void glClearColor(float r, float g, float b, float a) { }
    public static void glClear(int mask) { }
    public static void glTexParameteri(int target, int name, int param) { }
    public static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border,
            int format, int type, ByteBuffer pixels) { }
    public static void glCopyTexImage2D(int target, int level, int format, int x, int y, int width, int height,
            int border) { }
    public static void glBegin(int mode) { }
    public static void glEnd() { }
    public static void glVertex2f(float x, float y) { }
    public static void glVertex3d(double x, double y, double z) { }
    public static void glTexCoord2f(float s, float t) { }

    private GL11() {
    }
}
