/* Stand-in for the game's InGameHud (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_371 extends class_372 {
    public static final class_1653 field_6292 = new class_1653("minecraft", "textures/gui/icons.png");
    public final class_357 chat = new class_357();
    public class_1467 sidebar; // the objective in the sidebar, or null

    public void render(float tickDelta, boolean screen, int x, int y) {
        class_1600 client = class_1600.method_2965();
        class_389 window = new class_389(client, client.field_3801, client.field_3802);
        int width = window.method_1045(), height = window.method_1046();
        method_992(width / 2 - 91, height - 22, 0, 0, 182, 22);
        method_992(width / 2 - 92, height - 23, 0, 22, 24, 22);
        client.method_5570().method_5847(field_6292);
        method_992(width / 2 - 7, height / 2 - 7, 0, 0, 16, 16); // the crosshair
        if (sidebar != null) {
            method_4943(sidebar, height, width, client.field_3814);
        }
        chat.render(0);
        if (client.field_3823.field_942.method_6619() && client.method_2960() != null) {
            int row = 10;
            for (class_482 entry : client.method_2960().field_7911) {
                client.field_3814.method_956(entry.field_1679, width / 2 - 50, row += 9, 0xFFFFFF);
            }
        }
    }

    void method_4943(class_1467 objective, int height, int width, class_370 text) {
        text.method_4246(objective.name, width - text.method_954(objective.name) - 3, height / 2, 0x20FFFFFF, false);
    }
}
