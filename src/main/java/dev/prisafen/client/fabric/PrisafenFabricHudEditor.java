/* The HUD editor: outlines each shown module; dragging one moves it; Escape returns to the menu. */
package dev.prisafen.client.fabric;

import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.mods.PrisafenMods;

import net.minecraft.class_388;

/**
 * The live HUD is drawn with an outline around each module that has a box; pressing the mouse
 * picks the box under it, moving with a button down moves it, and releasing drops it.
 */
public final class PrisafenFabricHudEditor extends class_388 {
    private PrisafenMods.Mod dragged;
    /** The grab point within the dragged box. */
    private int grabX, grabY;

    @Override
    public void method_1025(int mouseX, int mouseY, float tickDelta) {
        PrisafenFabricCanvas canvas = PrisafenFabricCanvas.INSTANCE;
        // Rendering first refills BOXES for this frame, so the outlines and the next click use
        // where the modules are now.
        PrisafenHud.render(canvas, field_1230, field_1231);
        for (PrisafenMods.Mod mod : PrisafenHud.MODULES) {
            int[] box = PrisafenHud.BOXES.get(mod);
            if (box != null) {
                // Four strips, each one pixel wide, just outside the box; for example, box {10,
                // 20, 50, 40} gets a top strip from x 9 to 51 over row 19.
                canvas.rect(box[0] - 1, box[1] - 1, box[2] + 1, box[1], 0xFFFFFFFF);
                canvas.rect(box[0] - 1, box[3], box[2] + 1, box[3] + 1, 0xFFFFFFFF);
                canvas.rect(box[0] - 1, box[1], box[0], box[3], 0xFFFFFFFF);
                canvas.rect(box[2], box[1], box[2] + 1, box[3], 0xFFFFFFFF);
            }
        }
    }

    @Override
    public void method_1026(int mouseX, int mouseY, int button) {
        // The last module drawn is on top, so the last box under the mouse is taken.
        for (PrisafenMods.Mod mod : PrisafenHud.MODULES) {
            int[] box = PrisafenHud.BOXES.get(mod);
            if (box != null && mouseX >= box[0] && mouseX < box[2] && mouseY >= box[1] && mouseY < box[3]) {
                dragged = mod;
                // The offset from the box corner is kept so that the box stays at the same spot
                // under the cursor and does not jump to it.
                grabX = mouseX - box[0];
                grabY = mouseY - box[1];
            }
        }
    }

    @Override
    public void method_4259(int mouseX, int mouseY, int button, long time) {
        if (dragged != null) {
            // The new left edge becomes a fraction of field_1230 (the width passed to render),
            // clamped to 0..1; for example, mouseX 130, grabX 10 and width 480 give 0.25.
            dragged.get("x").number = Math.max(0, Math.min(1, (mouseX - grabX) / (double) field_1230));
            dragged.get("y").number = Math.max(0, Math.min(1, (mouseY - grabY) / (double) field_1231));
        }
    }

    @Override
    public void method_1032(int mouseX, int mouseY, int button) {
        // Any release ends the drag, so later mouse motion moves nothing.
        dragged = null;
    }

    @Override
    public void method_1024(char character, int key) {
        // Key code 1 is Escape, as in the map screen.
        if (key == 1) {
            PrisafenHud.game.openMenu();
        }
    }
}
