/*
 * The world map screen, opened by the Map key or the menu's Map button: every frame draws
 * PrisafenMap over the whole screen, and Escape goes back to the Prisafen menu.
 */
package dev.prisafen.client.fabric;

import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.mods.PrisafenMap;

import net.minecraft.class_388;

public final class PrisafenFabricMapScreen extends class_388 {
    @Override
    public void method_1025(int mouseX, int mouseY, float tickDelta) {
        PrisafenMap.render(PrisafenFabricCanvas.INSTANCE, field_1230, field_1231);
    }

    @Override
    protected void method_1024(char character, int code) {
        // Code 1 is Escape.
        if (code == 1) {
            PrisafenHud.game.openMenu();
        }
    }
}
