/*
 * Stands in for LWJGL 2's GLU Project (no natives or GL display here): gluPerspective, which the game's
 * camera set-up calls and mixins aim at, keeps the aspect for the host to read.
 */
package org.lwjgl.util.glu;

public final class Project {
    public static float aspect;

    public static void gluPerspective(float fovy, float aspect, float zNear, float zFar) {
        Project.aspect = aspect;
    }

    private Project() {
    }
}
