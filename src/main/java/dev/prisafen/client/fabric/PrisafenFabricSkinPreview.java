/*
 * The skin the menu shows on a player before it is applied: one player at a time. While a preview
 * is shown, AbstractClientPlayerEntityMixin gives that player the skin and hides its cape.
 */
package dev.prisafen.client.fabric;

public final class PrisafenFabricSkinPreview {
    private static Object player;
    private static PrisafenFabricSkins.Skin skin;

    /** Previews skin on player; a null skin clears the preview. */
    public static void show(Object player, PrisafenFabricSkins.Skin skin) {
        PrisafenFabricSkinPreview.player = skin == null ? null : player;
        PrisafenFabricSkinPreview.skin = skin;
    }

    public static PrisafenFabricSkins.Skin skinOf(Object player) {
        return player == PrisafenFabricSkinPreview.player ? skin : null;
    }

    private PrisafenFabricSkinPreview() {
    }
}
