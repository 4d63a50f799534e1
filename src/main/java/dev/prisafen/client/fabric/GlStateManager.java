/* Static forwarders to GL11 and GL14, one per GL state call the mod makes; nothing is cached. */
package dev.prisafen.client.fabric;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

/**
 * Each method makes exactly one GL call with no checks and no saved copy of the state, so a change
 * made here stays in effect for all later GL drawing until something resets it.
 */
public final class GlStateManager {
    /** GL_RESCALE_NORMAL, which LWJGL keeps in GL12. */
    private static final int RESCALE_NORMAL = 0x803A;

    /**
     * Pushes a copy of the top of the stack chosen by the last matrixMode; each push needs a
     * matching popMatrix, or the stack grows by one per frame.
     */
    public static void pushMatrix() {
        GL11.glPushMatrix();
    }

    public static void popMatrix() {
        GL11.glPopMatrix();
    }

    public static void translate(float x, float y, float z) {
        GL11.glTranslatef(x, y, z);
    }

    public static void scale(float x, float y, float z) {
        GL11.glScalef(x, y, z);
    }

    /**
     * The angle is in degrees, around the axis (x, y, z), and it applies to the current matrix
     * after any earlier translate or scale.
     */
    public static void rotate(float angle, float x, float y, float z) {
        GL11.glRotatef(angle, x, y, z);
    }

    public static void color(float red, float green, float blue, float alpha) {
        GL11.glColor4f(red, green, blue, alpha);
    }

    public static void enableBlend() {
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void enableTexture() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * GL11 has no constant for this capability, so the raw value held in RESCALE_NORMAL is passed
     * to the GL11 entry point.
     */
    public static void enableRescaleNormal() {
        GL11.glEnable(RESCALE_NORMAL);
    }

    public static void disableRescaleNormal() {
        GL11.glDisable(RESCALE_NORMAL);
    }

    public static void disableLighting() {
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    public static void disableDepthTest() {
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    public static void disableFog() {
        GL11.glDisable(GL11.GL_FOG);
    }

    public static void enableAlphaTest() {
        GL11.glEnable(GL11.GL_ALPHA_TEST);
    }

    public static void alphaFunc(int function, float reference) {
        GL11.glAlphaFunc(function, reference);
    }

    /**
     * Blends colour and alpha with separate factors, so a context without GL 1.4 lacks this entry
     * point.
     */
    public static void blendFuncSeparate(int sourceColor, int destColor, int sourceAlpha, int destAlpha) {
        GL14.glBlendFuncSeparate(sourceColor, destColor, sourceAlpha, destAlpha);
    }

    public static void viewport(int x, int y, int width, int height) {
        GL11.glViewport(x, y, width, height);
    }

    /**
     * Chooses the stack that the later translate, scale, rotate, loadIdentity, ortho, pushMatrix
     * and popMatrix calls act on, so it must come before them.
     */
    public static void matrixMode(int mode) {
        GL11.glMatrixMode(mode);
    }

    public static void loadIdentity() {
        GL11.glLoadIdentity();
    }

    /**
     * Multiplies the current matrix and does not replace it, so loadIdentity normally comes first.
     */
    public static void ortho(double left, double right, double bottom, double top, double near, double far) {
        GL11.glOrtho(left, right, bottom, top, near, far);
    }

    public static void clearColor(float red, float green, float blue, float alpha) {
        GL11.glClearColor(red, green, blue, alpha);
    }

    public static void clear(int mask) {
        GL11.glClear(mask);
    }

    /**
     * Private, so nothing creates an instance.
     */
    private GlStateManager() {
    }
}
