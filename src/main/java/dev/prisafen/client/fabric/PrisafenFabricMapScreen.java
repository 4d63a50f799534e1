/* The world map screen: draws PrisafenMap over the whole screen; Escape returns to the menu. */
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
    public void method_1024(char character, int code) {
        // Code 1 is Escape.
        if (code == 1) {
            PrisafenHud.game.openMenu();
        }
    }
}
