/* Draws a box's 12 edges as GL lines; colour and width stay set, as the game's own outline leaves them. */
package dev.prisafen.client.ui;

import static org.lwjgl.opengl.GL11.*;

import dev.prisafen.client.mods.PrisafenMods;

public final class PrisafenOutlineBox {
    public static void draw(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        lines(minX, minY, minZ, maxX, maxY, maxZ, PrisafenMods.OUTLINE.get("color").color(),
                PrisafenMods.OUTLINE.get("width").decimal());
    }

    public static void lines(double minX, double minY, double minZ, double maxX, double maxY, double maxZ,
            int color, double width) {
        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        glDisable(GL_TEXTURE_2D);
        glLineWidth((float) width);
        glColor4f((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, (color >>> 24) / 255F);
        glBegin(GL_LINES);
        double[] xs = {minX, maxX};
        double[] ys = {minY, maxY};
        double[] zs = {minZ, maxZ};
        // Each edge joins two corners that differ on one axis: 4 edges along each of x, y and z.
        for (int i = 0; i < 4; i++) {
            int a = i & 1;
            int b = i >> 1;
            edge(xs[0], ys[a], zs[b], xs[1], ys[a], zs[b]);
            edge(xs[a], ys[0], zs[b], xs[a], ys[1], zs[b]);
            edge(xs[a], ys[b], zs[0], xs[a], ys[b], zs[1]);
        }
        glEnd();
        glEnable(GL_TEXTURE_2D);
        glDisable(GL_BLEND);
    }

    private static void edge(double x1, double y1, double z1, double x2, double y2, double z2) {
        glVertex3d(x1, y1, z1);
        glVertex3d(x2, y2, z2);
    }

    private PrisafenOutlineBox() {
    }
}
