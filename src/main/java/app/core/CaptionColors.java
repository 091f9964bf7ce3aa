package app.core;

import android.graphics.Color;

/**
 * The CEA-608 caption colours, by style code 0 to 6.
 */
public final class CaptionColors {
    public static final int[] COLORS = {
            Color.WHITE, Color.GREEN, Color.BLUE, Color.CYAN, Color.RED, Color.YELLOW, Color.MAGENTA
    };

    private CaptionColors() {
    }
}
