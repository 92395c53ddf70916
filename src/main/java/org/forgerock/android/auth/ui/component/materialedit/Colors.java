package org.forgerock.android.auth.ui.component.materialedit;

import android.graphics.Color;

public class Colors {
    /**
     * Check if the given color is light or not.
     */
    public static boolean isLight(int color) {
        // Weights sum to 1, so white scores 255 and black 0; anything above 130 counts as light.
        return Math.sqrt(
                Color.red(color) * Color.red(color) * .241 +
                        Color.green(color) * Color.green(color) * .691 +
                        Color.blue(color) * Color.blue(color) * .068) > 130;
    }
}
