/* The menu: client options, buttons, each mod with its switch and settings, and the skins, in columns. */
package dev.prisafen.client.fabric;

import static dev.prisafen.client.fabric.PrisafenFabricClient.*;
import static dev.prisafen.client.mods.PrisafenHud.game;
import static dev.prisafen.client.mods.PrisafenMods.*;
import static org.lwjgl.input.Keyboard.*;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import net.minecraft.class_388;

/**
 * Each draw and each click rebuilds the whole layout from the current state, so drawn rows and
 * click targets always come from the same data, and every change a click makes shows on the next
 * frame.
 */
public final class PrisafenFabricScreen extends class_388 {
    /** True while a key setting waits for its key (MinecraftClientMixin reads it). */
    public static boolean capturingKey;

    /**
     * ROW is a line's height, COLUMN the width of a column of lines, and MARGIN the border around
     * the layout.
     */
    private static final int ROW = 12, COLUMN = 104, MARGIN = 8;
    private static final int WHITE = 0xFFFFFFFF, YELLOW = 0xFFFFFF55, GREEN = 0xFF55FF55, RED = 0xFFFF5555;

    /** A drawn cell (ROW high) and what a click with a button does (null: nothing). */
    static final class Row {
        final int x, y, width, color;
        final String text;
        final IntConsumer click;

        Row(int x, int y, int width, String text, int color, IntConsumer click) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.text = text;
            this.color = color;
            this.click = click;
        }
    }

    /**
     * Reused by every layout call, which clears it first, so a returned list is only valid until
     * the next call.
     */
    private final List<Row> rows = new ArrayList<>();
    private final List<PrisafenFabricSkins.Skin> skins = PrisafenFabricSkins.list();
    /**
     * The line that the next row or cell lands on; add turns it into a column and a position.
     */
    private int line;
    private Mod selected;
    /** The key setting being captured; null while capturing means the menu key. */
    private Setting keyTarget;
    private Setting focus;
    /** The skin shown as a preview; a second click applies it. */
    private String previewed;

    public PrisafenFabricScreen() {
        // The flag is static, so a previous menu closed during a capture could have left it true.
        capturingKey = false;
    }

    public boolean wantsText() {
        return focus != null;
    }

    List<Row> layout() {
        rows.clear();
        line = 0;
        row("Menu key: " + game.keyLabel(menuKey), WHITE, button -> capture(null));
        row("Client menu: " + onOff(clientMenuEnabled), WHITE, button -> clientMenuEnabled = !clientMenuEnabled);
        row("Badge: " + onOff(badgeEnabled), WHITE, button -> badgeEnabled = !badgeEnabled);
        row("Own name tag: " + onOff(ownNametag), WHITE, button -> ownNametag = !ownNametag);
        row("Edit HUD", YELLOW, button -> field_1229.method_2928(new PrisafenFabricHudEditor()));
        row("Map", YELLOW, button -> game.openMap());
        row("Game menu", YELLOW, button -> game.pause());
        for (Mod mod : ALL) {
            // The name cell, 78 wide, selects the mod; the switch beside it, COLUMN - 82 = 22
            // wide, toggles it. Both sit on the same line.
            add(0, 78, mod.name, mod == selected ? YELLOW : WHITE, button -> selected = mod);
            add(78, COLUMN - 82, onOff(mod.enabled), mod.enabled ? GREEN : RED, button -> mod.enabled = !mod.enabled);
            line++;
            // Only the selected mod lists its settings, indented 8, one line each.
            if (mod == selected) {
                for (Setting setting : mod.settings) {
                    add(8, COLUMN - 12, setting.name + ": " + value(setting), WHITE, button -> edit(setting, button));
                    line++;
                }
            }
        }
        // A null click makes the header unclickable, because the hit test skips it.
        row("Skins", 0xFFAAAAAA, null);
        skin("Default", null);
        for (PrisafenFabricSkins.Skin skin : skins) {
            skin(skin.name, skin);
        }
        return rows;
    }

    private String value(Setting setting) {
        switch (setting.kind) {
            case TOGGLE:
                return onOff(setting.toggle);
            case NUMBER:
                // Shows at most two decimals and no trailing zeros: 1.5 shows as "1.5" and 0.333
                // as "0.33".
                return new DecimalFormat("0.##").format(setting.number);
            case KEY:
                return game.keyLabel(setting.text);
            default:
                return setting.text;
        }
    }

    private void edit(Setting setting, int button) {
        switch (setting.kind) {
            case TOGGLE:
                setting.toggle = !setting.toggle;
                break;
            case NUMBER:
                // Button 1 steps down; any other button steps up.
                setting.step(button == 1 ? -1 : 1);
                break;
            case CHOICE:
                setting.cycle();
                break;
            case KEY:
                capture(setting);
                break;
            default:
                // Any kind not handled above takes typing focus; method_1024 then edits its text.
                focus = setting;
        }
    }

    private void skin(String name, PrisafenFabricSkins.Skin skin) {
        // Green marks the applied skin, yellow the previewed one, white the rest; the Default row
        // passes a null skin, so it is green when no skin is applied.
        row(name, PrisafenFabricSkins.applied() == skin ? GREEN : name.equals(previewed) ? YELLOW : WHITE, button -> {
            // The first click on a row previews that skin; a second click on the same row applies
            // it and clears the preview. Clicking A, then B, then B shows A, then B, then applies
            // B.
            boolean second = name.equals(previewed);
            if (second) {
                PrisafenFabricSkins.apply(skin);
            }
            PrisafenFabricSkinPreview.show(field_1229.field_3805, second ? null : skin);
            previewed = second ? null : name;
        });
    }

    private void capture(Setting setting) {
        keyTarget = setting;
        capturingKey = true;
    }

    private void bind(String name) {
        // A null target means the capture began from the menu-key row.
        if (keyTarget == null) {
            menuKey = name;
        } else {
            keyTarget.text = name;
        }
        capturingKey = false;
    }

    private static String onOff(boolean on) {
        return on ? "on" : "off";
    }

    private void row(String text, int color, IntConsumer click) {
        add(0, COLUMN - 4, text, color, click);
        line++;
    }

    /** A cell dx into the current line; lines run down a column, then on in the next. */
    private void add(int dx, int width, String text, int color, IntConsumer click) {
        int perColumn = (field_1231 - 2 * MARGIN) / ROW;
        rows.add(new Row(MARGIN + line / perColumn * COLUMN + dx, MARGIN + line % perColumn * ROW, width, text, color, click));
    }

    @Override
    public void method_1025(int mouseX, int mouseY, float delta) {
        PrisafenFabricCanvas canvas = PrisafenFabricCanvas.INSTANCE;
        // A translucent backdrop is drawn over the whole screen before the rows.
        canvas.rect(0, 0, field_1230, field_1231, 0x90000000);
        for (Row row : layout()) {
            canvas.text(row.text, row.x + 2, row.y + 2, row.color, true);
        }
    }

    @Override
    public void method_1026(int mouseX, int mouseY, int button) {
        // Button b binds as MOUSEb.
        if (capturingKey) {
            bind("MOUSE" + button);
            return;
        }
        // Any click ends typing; the clicked row may take focus again.
        focus = null;
        for (Row row : layout()) {
            // No break, so every clickable row under the pointer gets the click; the hit height is
            // ROW because rows store only their width.
            if (row.click != null && mouseX >= row.x && mouseX < row.x + row.width && mouseY >= row.y && mouseY < row.y + ROW) {
                row.click.accept(button);
            }
        }
    }

    @Override
    public void method_1024(char character, int key) {
        if (capturingKey) {
            String name = getKeyName(key);
            // Escape, or a key with no name, binds NONE; keyName in PrisafenFabricClient shows
            // code 0 as "NONE".
            bind(key == KEY_ESCAPE || name == null ? "NONE" : name);
        } else if (focus != null) {
            if (key == KEY_RETURN) {
                focus = null;
            } else if (key == KEY_BACK) {
                // Drops the last character; Math.max leaves empty text empty instead of failing.
                focus.text = focus.text.substring(0, Math.max(0, focus.text.length() - 1));
            } else if (key == KEY_V && (isKeyDown(KEY_LCONTROL) || isKeyDown(KEY_RCONTROL))) {
                focus.text += game.clipboard();
            } else if (character >= ' ') {
                focus.text += character;
            }
        } else if (key == KEY_ESCAPE) {
            // Escape closes the menu only when no capture or typing is under way; in those states
            // it ends that state first.
            game.closeMenu();
        }
    }
}
