/* Stand-in for the game's HeldItemRenderer (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

import org.lwjgl.opengl.GL11;

public class class_529 {
    private class_1071 field_1877;
    /** The modelview matrix the held item was last drawn with (host reads it). */
    public float[] itemMatrix;

    public void renderArmHoldingItem(float tickDelta) {
        class_481 player = class_1600.method_2965().field_3805;
        field_1877 = player == null ? null : player.field_3999.method_3142();
        // The arm, then the item's passes, each in a matrix of its own: five pushes, as the game's.
        GL11.glPushMatrix();
        GL11.glPushMatrix();
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        // The held item, drawn in the fifth matrix.
        java.nio.FloatBuffer matrix = java.nio.FloatBuffer.allocate(16);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, matrix);
        itemMatrix = matrix.array();
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }
}
