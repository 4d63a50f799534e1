/*
 * Tags chat lines from players who should show a badge, then draws that badge as a small textured
 * icon. chat finds a message's sender. When shows allows it, chat puts a run of §r codes and three
 * spaces in front of the message, and the length of that run encodes the badge variant. marked and
 * startsMarked read the run back and store the variant in current, which draw(x, y, alpha) then
 * renders. Textures load lazily per variant and are cached, with variant 0 as the fallback. tick
 * must be called regularly so PrisafenTags receives every listed player's id.
 */
package dev.prisafen.client.fabric;

import dev.prisafen.client.mods.PrisafenTags;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import net.minecraft.class_1600;
import net.minecraft.class_1636;
import net.minecraft.class_1653;
import net.minecraft.class_1982;
import net.minecraft.class_1989;
import net.minecraft.class_372;
import net.minecraft.class_988;

import org.lwjgl.opengl.GL11;

public final class PrisafenFabricBadge {
    public static final String MARKER = "§r§r   ";
    public static final int SPACE = 12;

    /**
     * One cached texture per variant index 0 to 7; slot 0 also serves as the fallback for every
     * variant that is missing.
     */
    private static final class_1653[] TEXTURES = new class_1653[8];
    /**
     * Once set, no further loads are attempted and every uncached variant resolves to TEXTURES[0].
     */
    private static boolean unavailable;

    public static boolean isSelf(UUID id) {
        class_1600 mc = class_1600.method_2965();
        // False when badges are disabled, the id is null, or method_5568().method_6669() returns
        // null; otherwise compares against that profile's id.
        return PrisafenFabricClient.badgeEnabled && id != null && mc.method_5568().method_6669() != null && id.equals(mc.method_5568().method_6669().getId());
    }

    public static boolean shows(UUID id) {
        return isSelf(id) || PrisafenFabricClient.badgeEnabled && PrisafenTags.prisafen(id);
    }

    public static String prefix(UUID id) {
        return marker(variant(id));
    }

    public static int variant(UUID id) {
        // A tagged player without plus gets 0; a plus player whose years is 2 gets 3, which later
        // selects prisafen-plus-2.png.
        return PrisafenTags.plus(id) ? 1 + PrisafenTags.years(id) : 0;
    }

    public static String marker(int variant) {
        StringBuilder gap = new StringBuilder();
        for (int i = 0; i < variant; i++) {
            gap.append("§r");
        }
        // The run length encodes the variant: variant 3 yields five §r codes before the spaces.
        return gap.append(MARKER).toString();
    }

    /**
     * Matches two to nine §r codes before the three spaces, which covers variants 0 to 7 as built
     * by marker.
     */
    private static final Pattern GAP = Pattern.compile("((?:§r){2,9})   ");
    private static int current;

    public static boolean marked(String text) {
        if (text == null) {
            return false;
        }
        Matcher match = GAP.matcher(text);
        if (!match.find()) {
            return false;
        }
        // Each §r is two chars, so five codes (10 chars) give 10 / 2 - 2 = 3, and the min keeps
        // current a valid TEXTURES index; this also sets the variant that the three-argument draw
        // uses.
        current = Math.min(7, match.group(1).length() / 2 - 2);
        return true;
    }

    public static boolean startsMarked(String text) {
        // Sets current through marked, then accepts the text only if the run begins at index 0.
        return text != null && text.startsWith("§r§r") && marked(text) && GAP.matcher(text).lookingAt();
    }

    public static class_1982 chat(class_1982 message) {
        class_1600 mc = class_1600.method_2965();
        if (message == null || mc.field_3803 == null || !PrisafenFabricClient.badgeEnabled) {
            return message;
        }
        UUID sender = PrisafenTags.sender(message.method_7471(), PrisafenFabricBadge::player);
        // The prefix goes in front, so the marker leads the line and startsMarked can find it
        // later.
        return sender == null || !shows(sender) ? message : new class_1989(prefix(sender)).method_7467(message);
    }

    private static UUID player(String name) {
        class_1600 mc = class_1600.method_2965();
        // Linear scan with an exact, case-sensitive name match; the first hit wins, and null is
        // returned if none matches.
        for (Object entry : mc.field_3803.field_4544) {
            class_988 player = (class_988) entry;
            if (player.method_8429().getName().equals(name)) {
                return player.method_8429().getId();
            }
        }
        return null;
    }

    private static int ticks;

    public static void tick() {
        class_1600 mc = class_1600.method_2965();
        // The null check short-circuits, so ticks only advances while field_3803 exists; every
        // 40th such call reports all listed ids.
        if (mc.field_3803 == null || ++ticks % 40 != 0) {
            return;
        }
        for (Object entry : mc.field_3803.field_4544) {
            PrisafenTags.seen(((class_988) entry).method_8429().getId());
        }
    }

    public static void draw(float x, float y, float alpha, int variant) {
        // Replaces whatever marked last stored.
        current = variant;
        draw(x, y, alpha);
    }

    public static void draw(float x, float y, float alpha) {
        class_1653 logo = texture(current);
        if (logo == null) {
            return;
        }
        class_1600.method_2965().method_5570().method_5847(logo);
        GlStateManager.enableTexture();
        GlStateManager.enableBlend();
        // Source-alpha blending for colour, while the source alpha is written as-is.
        GlStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.color(1.0F, 1.0F, 1.0F, alpha);
        // Draws the whole 8x8 texture region at the rounded position as an 8-pixel square.
        class_372.method_6675(Math.round(x), Math.round(y), 0.0F, 0.0F, 8, 8, 8, 8, 8.0F, 8.0F);
        // Resets the tint so later draws are not faded by alpha.
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Variant 0 is the base logo; higher variants are the plus badges. */
    private static class_1653 texture(int variant) {
        if (TEXTURES[variant] != null) {
            return TEXTURES[variant];
        }
        if (unavailable) {
            // After a failure, uncached variants never try to load again.
            return TEXTURES[0];
        }
        try (InputStream stream = PrisafenFabricBadge.class.getResourceAsStream(variant == 0
                ? "/assets/prisafen/textures/gui/icemedia-logo.png"
                : "/assets/prisafen/textures/gui/prisafen-plus-" + (variant - 1) + ".png")) {
            BufferedImage source = stream == null ? null : ImageIO.read(stream);
            if (source == null) {
                // Only a missing base image disables loading; a missing plus image returns the
                // fallback without caching, so the resource is looked up again on every call.
                if (variant == 0) {
                    unavailable = true;
                }
                return TEXTURES[0];
            }
            // The source is redrawn to 32x32 with bicubic interpolation, whatever its own size,
            // before it is registered.
            BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            graphics.drawImage(source, 0, 0, 32, 32, null);
            graphics.dispose();
            // Registered under prisafen_badge plus the index, for example prisafen_badge3.
            TEXTURES[variant] = class_1600.method_2965().method_5570().method_5851("prisafen_badge" + variant, new class_1636(image));
        } catch (Exception error) {
            // Any read or registration failure stops all later loading.
            unavailable = true;
        }
        return TEXTURES[variant] != null ? TEXTURES[variant] : TEXTURES[0];
    }

    private PrisafenFabricBadge() {
    }
}
