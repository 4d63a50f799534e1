/*
 * The skin the menu previews on one player (AbstractClientPlayerEntityMixin also hides its cape).
 */
package dev.prisafen.client.fabric;

public final class PrisafenFabricSkinPreview {
    private static Object player;
    private static PrisafenFabricSkins.Skin skin;

    /** A null skin clears the preview. */
    public static void show(Object player, PrisafenFabricSkins.Skin skin) {
        PrisafenFabricSkinPreview.player = player;
        PrisafenFabricSkinPreview.skin = skin;
    }

    public static PrisafenFabricSkins.Skin skinOf(Object player) {
        return player == PrisafenFabricSkinPreview.player ? skin : null;
    }

    private PrisafenFabricSkinPreview() {
    }
}
