/* Stand-in for the game's WorldRenderer. */
package net.minecraft;

import org.lwjgl.opengl.GL11;

public class class_530 {
    public void drawBlockOutline(class_988 player, class_234 hit, int pass, float tickDelta) {
        // Only sets colour and width; unlike the game, no outline is drawn.
        GL11.glColor4f(0, 0, 0, 0.4F);
        GL11.glLineWidth(2);
    }
}
