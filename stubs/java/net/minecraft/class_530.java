/* Stand-in for the game's WorldRenderer (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

import org.lwjgl.opengl.GL11;

public class class_530 {
    /** The black outline of the aimed block. */
    public void drawBlockOutline(class_988 player, class_234 hit, int pass, float tickDelta) {
        if (pass == 0 && hit.field_595 == class_235.field_7609) {
            GL11.glColor4f(0, 0, 0, 0.4F);
            GL11.glLineWidth(2);
        }
    }
}
