/*
 * Draws the 12 edges of a box with legacy GL lines in an ARGB colour and a line width. draw uses
 * the Outline mod's colour and width. The colour and width stay set afterwards, as the game's own
 * outline leaves them.
 */
package dev.prisafen.client.ui;

import dev.prisafen.client.mods.PrisafenMods;

import org.lwjgl.opengl.GL11;

public final class PrisafenOutlineBox {
    public static void draw(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        lines(minX, minY, minZ, maxX, maxY, maxZ, PrisafenMods.OUTLINE.get("color").color(),
                PrisafenMods.OUTLINE.get("width").decimal());
    }

    public static void lines(double minX, double minY, double minZ, double maxX, double maxY, double maxZ,
            int color, double width) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glLineWidth((float) width);
        GL11.glColor4f((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F,
                (color >>> 24) / 255F);
        GL11.glBegin(GL11.GL_LINES);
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
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    private static void edge(double x1, double y1, double z1, double x2, double y2, double z2) {
        GL11.glVertex3d(x1, y1, z1);
        GL11.glVertex3d(x2, y2, z2);
    }

    private PrisafenOutlineBox() {
    }
}
