/* Stand-in for the game's HeldItemRenderer. */
package net.minecraft;

import java.nio.FloatBuffer;
import org.lwjgl.opengl.GL11;

public class class_529 {
    private class_1071 field_1877;
    public float[] itemMatrix; // the held item's last modelview matrix

    // Five pushes, as the game's.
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
        itemMatrix = new float[16];
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, FloatBuffer.wrap(itemMatrix));
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }
}
