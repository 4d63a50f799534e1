/* Stand-in for the game's InGameHud. */
package net.minecraft;

public class class_371 extends class_372 {
    public static final class_1653 field_6292 = new class_1653("minecraft", "textures/gui/icons.png");
    public final class_357 chat = new class_357();
    public class_1467 sidebar; // the sidebar's objective, or null

    public void render(float tickDelta, boolean screen, int x, int y) {
        class_1600 client = class_1600.method_2965();
        class_389 window = new class_389(client, client.field_3801, client.field_3802);
        int width = window.method_1045(), height = window.method_1046();
        method_992(width / 2 - 91, height - 22, 0, 0, 182, 22); // the hotbar, its selection, the crosshair
        method_992(width / 2 - 92, height - 23, 0, 22, 24, 22);
        method_992(width / 2 - 7, height / 2 - 7, 0, 0, 16, 16);
        if (sidebar != null) {
            method_4943(sidebar, height, width, client.field_3814);
        }
        chat.render(0);
        if (client.field_3823.field_942.method_6619()) {
            int row = 10;
            for (class_482 entry : client.network.field_7911) {
                client.field_3814.method_956(entry.field_1679, width / 2 - 50, row += 9, 0xFFFFFF);
            }
        }
    }

    void method_4943(class_1467 objective, int height, int width, class_370 text) {
        text.method_4246(objective.name, width - 50, height / 2, 0x20FFFFFF, false);
    }
}
