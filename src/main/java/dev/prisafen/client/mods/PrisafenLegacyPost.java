/* Motion blur: draws the last frame over the new one, more opaque the more the camera turned. */
package dev.prisafen.client.mods;

import static org.lwjgl.opengl.GL11.*;

public final class PrisafenLegacyPost {
    private static final int TEXTURE = glGenTextures();
    private static boolean kept;
    private static float lastYaw, lastPitch;

    public static void render(int w, int h, boolean inScreen, float yaw, float pitch, float fov) {
        if (!PrisafenMods.MOTION_BLUR.enabled || inScreen) {
            kept = false;
            return;
        }
        // A turn of a tenth of the field of view in one frame gives the full strength.
        float turn = (float) Math.hypot(yaw - lastYaw, pitch - lastPitch);
        float alpha = (float) PrisafenMods.MOTION_BLUR.get("strength").decimal() * Math.min(1, 10 * turn / fov);
        lastYaw = yaw;
        lastPitch = pitch;
        glBindTexture(GL_TEXTURE_2D, TEXTURE);
        if (kept && alpha > 0) {
            // The game sets its overlay matrices after this, so these are not restored.
            glMatrixMode(GL_PROJECTION);
            glLoadIdentity();
            glOrtho(0, 1, 0, 1, -1, 1);
            glMatrixMode(GL_MODELVIEW);
            glLoadIdentity();
            glDisable(GL_DEPTH_TEST);
            glEnable(GL_TEXTURE_2D);
            glEnable(GL_BLEND);
            glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
            glColor4f(1, 1, 1, alpha);
            glBegin(GL_QUADS);
            // Texture and screen share the unit square: corners (0,0), (1,0), (1,1), (0,1).
            for (int i = 0; i < 4; i++) {
                glTexCoord2f((i / 2) ^ (i & 1), i / 2);
                glVertex2f((i / 2) ^ (i & 1), i / 2);
            }
            glEnd();
            glEnable(GL_DEPTH_TEST);
        }
        // The blended frame is kept, so fast turns leave a fading trail.
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glCopyTexImage2D(GL_TEXTURE_2D, 0, GL_RGB, 0, 0, w, h, 0);
        kept = true;
    }

    private PrisafenLegacyPost() {
    }
}
