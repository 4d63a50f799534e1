/* The skin the menu previews on one player. */
package dev.prisafen.client.fabric;

public final class PrisafenFabricSkinPreview {
    private static Object player;
    private static PrisafenFabricSkins.Skin skin;

    /** A null skin clears the preview. */
    public static void show(Object target, PrisafenFabricSkins.Skin shown) {
        player = target;
        skin = shown;
    }

    public static PrisafenFabricSkins.Skin skinOf(Object target) {
        return target == player ? skin : null;
    }

    private PrisafenFabricSkinPreview() {
    }
}
