/* Stand-in for the game's InGameHud. */
package net.minecraft;

public class class_371 extends class_372 {
    public static final class_1653 field_6292 = new class_1653("minecraft", "textures/gui/icons.png");
    public final class_357 chat = new class_357();
    public class_1467 sidebar;

    public void render(float tickDelta, boolean screen, int x, int y) {
        class_1600 client = class_1600.method_2965();
        method_992(0, 0, 0, 0, 182, 22); // hotbar, selection, crosshair
        method_992(0, 0, 0, 22, 24, 22);
        method_992(0, 0, 0, 0, 16, 16);
        if (sidebar != null) {
            method_4943(sidebar, 0, 0, client.field_3814);
        }
        chat.render(0);
        // Only the key is checked here; the game also weighs the server, player count and
        // objective.
        if (client.field_3823.field_942.method_6619()) {
            for (class_482 entry : client.network.field_7911) {
                client.field_3814.method_956(entry.field_1679, 0, 0, 0xFFFFFF);
            }
        }
    }

    void method_4943(class_1467 objective, int height, int width, class_370 text) {
        text.method_4246(objective.name, 0, 0, 0x20FFFFFF, false);
    }
}
