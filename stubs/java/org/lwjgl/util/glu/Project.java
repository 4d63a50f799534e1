/*
 * Stands in for LWJGL 2's GLU Project (no natives or GL display here). The game's camera set-up calls
 * gluPerspective, and mixins aim at that call; it only keeps the aspect.
 */
package org.lwjgl.util.glu;

public final class Project {
    /** The aspect of the last call (host reads it). */
    public static float aspect;

    public static void gluPerspective(float fovy, float aspect, float zNear, float zFar) {
        Project.aspect = aspect;
    }

    private Project() {
    }
}
