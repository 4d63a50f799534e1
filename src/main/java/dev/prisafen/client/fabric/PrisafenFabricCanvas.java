/*
 * Implements the shared HUD's Canvas by forwarding each call to the game's own drawing routines.
 * begin and end must be called in pairs. begin pushes the matrix and applies translation and
 * scale, so everything drawn in between uses local HUD coordinates; end pops the matrix and resets
 * the colour. item draws the stacks that PrisafenFabricGame.fill stored in its STACKS array, so it
 * shows whatever the last fill captured.
 */
package dev.prisafen.client.fabric;

import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.mods.PrisafenMap;
import dev.prisafen.client.ui.PrisafenPictures;

import net.minecraft.class_1071;
import net.minecraft.class_1600;
import net.minecraft.class_1631;
import net.minecraft.class_1845;
import net.minecraft.class_328;
import net.minecraft.class_372;
import net.minecraft.class_560;

/** Fabric drawing canvas for the shared HUD. */
public final class PrisafenFabricCanvas implements PrisafenHud.Canvas {
    /**
     * One shared instance serves every item call.
     */
    private static final class_560 ITEMS = new class_560();

    @Override
    public void begin(float x, float y, float scale) {
        GlStateManager.pushMatrix();
        GlStateManager.translate(x, y, 0);
        // The z scale stays 1, so only the 2D HUD plane is scaled.
        GlStateManager.scale(scale, scale, 1);
    }

    @Override
    public void end() {
        GlStateManager.popMatrix();
        // Resetting the colour stops a tint set inside the block from leaking into later drawing.
        GlStateManager.color(1, 1, 1, 1);
    }

    @Override
    public void rect(int left, int top, int right, int bottom, int color) {
        class_372.method_988(left, top, right, bottom, color);
    }

    @Override
    public void text(String text, int x, int y, int color, boolean shadow) {
        class_1600.method_2965().field_3814.method_4246(text, x, y, color, shadow);
    }

    @Override
    public int textWidth(String text) {
        return class_1600.method_2965().field_3814.method_954(text);
    }

    @Override
    public void picture(PrisafenMap.Picture picture, float x, float y, float width, float height, float alpha) {
        PrisafenPictures.draw(picture, x, y, width, height, alpha);
    }

    @Override
    public boolean head(String player, int x, int y, int size) {
        class_1845 connection = class_1600.method_2965().method_2960();
        // Returns false when either is missing, so the caller knows no head was drawn.
        if (connection == null || class_1600.method_2965().field_3803 == null) {
            return false;
        }
        class_1631 found = null;
        for (Object entry : class_1600.method_2965().field_3803.field_4544) {
            // There is no break, so when several entries share the name, the last one is used.
            if (entry instanceof class_1631 && ((class_1631) entry).method_8429().getName().equals(player)) {
                found = (class_1631) entry;
            }
        }
        if (found == null) {
            return false;
        }
        class_1600.method_2965().method_5570().method_5847(found.method_5725());
        GlStateManager.color(1, 1, 1, 1);
        GlStateManager.enableBlend();
        // Face layer, then the hat layer, from the 64x32 skin.
        class_372.method_6675(x, y, 8, 8, 8, 8, size, size, 64, 32);
        class_372.method_6675(x, y, 40, 8, 8, 8, size, size, 64, 32);
        return true;
    }

    @Override
    public void item(int slot, int x, int y) {
        class_1071 stack = PrisafenFabricGame.STACKS[slot];
        // Slots that fill never wrote stay null and draw nothing.
        if (stack == null) {
            return;
        }
        GlStateManager.enableRescaleNormal();
        class_328.method_847();
        ITEMS.method_6920(class_1600.method_2965().field_3814, class_1600.method_2965().method_5570(), stack, x, y);
        ITEMS.method_5178(class_1600.method_2965().field_3814, class_1600.method_2965().method_5570(), stack, x, y, "");
        class_328.method_843();
        GlStateManager.disableRescaleNormal();
        // Leaves lighting and depth testing off and blending on, restoring a flat 2D state for
        // whatever the HUD draws next.
        GlStateManager.disableLighting();
        GlStateManager.disableDepthTest();
        GlStateManager.enableBlend();
    }

    public static final PrisafenFabricCanvas INSTANCE = new PrisafenFabricCanvas();
}
