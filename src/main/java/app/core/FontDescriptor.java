package app.core;

import android.graphics.Typeface;

/**
 * A font that an animation names: its family, its style, and the typeface once one is set.
 */
public final class FontDescriptor {
    public final String family;
    public final String name;
    public final String style;
    public final float ascent;
    public Typeface typeface;

    public FontDescriptor(String family, String name, String style, float ascent) {
        this.family = family;
        this.name = name;
        this.style = style;
        this.ascent = ascent;
    }
}
