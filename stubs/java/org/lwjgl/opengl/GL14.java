/* Stands in for LWJGL 2's GL14 (no natives or GL display here): the one call the mod makes, a no-op. */
package org.lwjgl.opengl;

public final class GL14 {
    public static void glBlendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
    }

    private GL14() {
    }
}
