/*
 * The Prisafen menu, which the menu key toggles. One list of fixed-height rows runs down the
 * screen, wrapping into further columns: the client options, the Edit HUD, Map and Game menu
 * buttons, every mod with its on/off switch, and the skins. Clicking a mod's name shows its
 * settings in the column after the list. layout() builds every row with its click action; render
 * draws those rows and a click runs the one under the mouse, so a click hits what is drawn.
 * A key setting captures the next key or mouse button (capturingKey); a text or colour setting
 * takes typed text while focused (wantsText). MinecraftClientMixin reads both so the menu key
 * does not toggle the menu meanwhile.
 */
package dev.prisafen.client.fabric;

import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.mods.PrisafenMods;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1600;
import net.minecraft.class_388;

import org.lwjgl.input.Keyboard;

public final class PrisafenFabricScreen extends class_388 {
    /** True while a key setting waits for its key; static because MinecraftClientMixin reads it. */
    public static boolean capturingKey;

    private static final int ROW = 12, COLUMN = 104, MARGIN = 8;
    private static final int WHITE = 0xFFFFFFFF, YELLOW = 0xFFFFFF55, GREEN = 0xFF55FF55, RED = 0xFFFF5555;

    /** What a click on a row does with the mouse button (0 left, 1 right). */
    interface Click {
        void click(int button);
    }

    /** One drawn row: its box (ROW high), text, colour and click action (null for a heading). */
    static final class Row {
        final int x, y, width, color;
        final String text;
        final Click click;

        Row(int x, int y, int width, String text, int color, Click click) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.text = text;
            this.color = color;
            this.click = click;
        }
    }

    /** The rows as layout() last built them: what is on screen and what clicks hit. */
    final List<Row> rows = new ArrayList<>();
    private final List<PrisafenFabricSkins.Skin> skins = PrisafenFabricSkins.list();
    private int line;
    private PrisafenMods.Mod selected;
    /** The key setting being captured; null while capturing means the menu key. */
    private PrisafenMods.Setting keyTarget;
    private PrisafenMods.Setting focus;
    /** The name of the skin row clicked once (shown as a preview); a second click applies it. */
    private String previewed;

    public PrisafenFabricScreen() {
        capturingKey = false;
    }

    public boolean wantsText() {
        return focus != null;
    }

    List<Row> layout() {
        rows.clear();
        line = 0;
        PrisafenHud.Game game = PrisafenHud.game;
        row("Menu key: " + (capturingKey && keyTarget == null ? "..." : game.keyLabel(PrisafenFabricClient.menuKey)),
                WHITE, button -> capture(null));
        row("Client menu: " + onOff(PrisafenFabricClient.clientMenuEnabled), WHITE,
                button -> PrisafenFabricClient.clientMenuEnabled = !PrisafenFabricClient.clientMenuEnabled);
        row("Badge: " + onOff(PrisafenFabricClient.badgeEnabled), WHITE,
                button -> PrisafenFabricClient.badgeEnabled = !PrisafenFabricClient.badgeEnabled);
        row("Own name tag: " + onOff(PrisafenFabricClient.ownNametag), WHITE,
                button -> PrisafenFabricClient.ownNametag = !PrisafenFabricClient.ownNametag);
        row("Edit HUD", YELLOW, button -> class_1600.method_2965().method_2928(new PrisafenFabricHudEditor()));
        row("Map", YELLOW, button -> game.openMap());
        row("Game menu", YELLOW, button -> game.pause());
        for (PrisafenMods.Mod mod : PrisafenMods.ALL) {
            cell(0, 78, mod.name, mod == selected ? YELLOW : WHITE, button -> selected = mod);
            cell(78, COLUMN - 82, onOff(mod.enabled), mod.enabled ? GREEN : RED, button -> mod.enabled = !mod.enabled);
            line++;
        }
        row("Skins", 0xFFAAAAAA, null);
        skin("Default", null);
        for (PrisafenFabricSkins.Skin skin : skins) {
            skin(skin.name, skin);
        }
        if (selected != null) {
            // The settings column follows the last list column.
            int x = MARGIN + (line + perColumn() - 1) / perColumn() * COLUMN;
            add(x, MARGIN, COLUMN, selected.name, YELLOW, null);
            int y = MARGIN;
            for (PrisafenMods.Setting setting : selected.settings) {
                y += ROW;
                add(x, y, COLUMN, setting.name + ": " + value(setting), WHITE, button -> edit(setting, button));
            }
        }
        return rows;
    }

    private String value(PrisafenMods.Setting setting) {
        switch (setting.kind) {
            case TOGGLE:
                return onOff(setting.toggle);
            case NUMBER:
                return setting.step >= 1 ? String.valueOf((long) setting.number) : String.format("%.2f", setting.number);
            case CHOICE:
                return setting.text;
            case KEY:
                return capturingKey && keyTarget == setting ? "..." : PrisafenHud.game.keyLabel(setting.text);
            default:
                return setting.text + (focus == setting ? "_" : "");
        }
    }

    private void edit(PrisafenMods.Setting setting, int button) {
        switch (setting.kind) {
            case TOGGLE:
                setting.toggle = !setting.toggle;
                break;
            case NUMBER:
                setting.step(button == 1 ? -1 : 1);
                break;
            case CHOICE:
                setting.cycle();
                break;
            case KEY:
                capture(setting);
                break;
            default:
                focus = setting;
        }
    }

    private void skin(String name, PrisafenFabricSkins.Skin skin) {
        // PrisafenFabricSkins keeps one Skin per file, so the applied one is the same object.
        row(name, PrisafenFabricSkins.applied() == skin ? GREEN : name.equals(previewed) ? YELLOW : WHITE, button -> {
            Object player = class_1600.method_2965().field_3805;
            if (name.equals(previewed)) {
                PrisafenFabricSkins.apply(skin);
                PrisafenFabricSkinPreview.show(player, null);
                previewed = null;
            } else {
                PrisafenFabricSkinPreview.show(player, skin);
                previewed = name;
            }
        });
    }

    private void capture(PrisafenMods.Setting setting) {
        keyTarget = setting;
        capturingKey = true;
    }

    private void bind(String name) {
        // Escape on the menu key keeps the old key: with NONE the menu could never open again.
        if (keyTarget != null) {
            keyTarget.text = name;
        } else if (!name.equals("NONE")) {
            PrisafenFabricClient.menuKey = name;
        }
        capturingKey = false;
    }

    private static String onOff(boolean on) {
        return on ? "on" : "off";
    }

    private int perColumn() {
        return Math.max(1, (field_1231 - 2 * MARGIN) / ROW);
    }

    /** A whole line of the list. */
    private void row(String text, int color, Click click) {
        cell(0, COLUMN - 4, text, color, click);
        line++;
    }

    /** A part of the current line of the list, dx into it. */
    private void cell(int dx, int width, String text, int color, Click click) {
        add(MARGIN + line / perColumn() * COLUMN + dx, MARGIN + line % perColumn() * ROW, width, text, color, click);
    }

    private void add(int x, int y, int width, String text, int color, Click click) {
        rows.add(new Row(x, y, width, text, color, click));
    }

    @Override
    public void method_1025(int mouseX, int mouseY, float delta) {
        PrisafenFabricCanvas canvas = PrisafenFabricCanvas.INSTANCE;
        canvas.rect(0, 0, field_1230, field_1231, 0x90000000);
        for (Row row : layout()) {
            canvas.text(row.text, row.x + 2, row.y + 2, row.color, true);
        }
    }

    @Override
    public void method_1026(int mouseX, int mouseY, int button) {
        // Mouse button b is named MOUSEb, which PrisafenLegacyKeys reads as code b - 100.
        if (capturingKey) {
            bind("MOUSE" + button);
            return;
        }
        // Any click ends typing; the clicked row may take focus again.
        focus = null;
        for (Row row : layout()) {
            if (row.click != null && mouseX >= row.x && mouseX < row.x + row.width && mouseY >= row.y
                    && mouseY < row.y + ROW) {
                row.click.click(button);
                return;
            }
        }
    }

    @Override
    public void method_1024(char character, int key) {
        if (capturingKey) {
            String name = Keyboard.getKeyName(key);
            bind(key == Keyboard.KEY_ESCAPE || name == null ? "NONE" : name);
        } else if (focus != null) {
            if (key == Keyboard.KEY_RETURN || key == Keyboard.KEY_ESCAPE) {
                focus = null;
            } else if (key == Keyboard.KEY_BACK) {
                focus.text = focus.text.isEmpty() ? "" : focus.text.substring(0, focus.text.length() - 1);
            } else if (key == Keyboard.KEY_V
                    && (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL))) {
                focus.text += PrisafenHud.game.clipboard();
            } else if (character >= ' ') {
                focus.text += character;
            }
        } else if (key == Keyboard.KEY_ESCAPE) {
            PrisafenHud.game.closeMenu();
        }
    }
}
