/* Stand-in for the game's HeldItemRenderer. */
package net.minecraft;

import java.nio.FloatBuffer;
import org.lwjgl.opengl.GL11;

public class class_529 {
    private class_1071 field_1877;
    public float[] itemMatrix; // the modelview matrix the held item was last drawn with

    // The arm, then the item's passes, each in a matrix of its own: five pushes, as the game's.
    public void renderArmHoldingItem(float tickDelta) {
        field_1877 = class_1600.method_2965().field_3805.field_3999.method_3142();
        GL11.glPushMatrix();
        GL11.glPushMatrix();
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        FloatBuffer matrix = FloatBuffer.allocate(16);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, matrix);
        itemMatrix = matrix.array();
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }
}
