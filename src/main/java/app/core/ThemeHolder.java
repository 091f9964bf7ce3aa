package app.core;

import android.content.res.Resources;

import java.util.HashMap;

/**
 * Gives out a Resources.Theme for one style id. It caches themes in the shared static
 * BannerResources.styleThemes map, so every holder with the same id gets the same theme object.
 */
public final class ThemeHolder {
    public final BannerResources owner;
    public final int styleId;

    public ThemeHolder(BannerResources banner4Resources, int i) {
        this.owner = banner4Resources;
        this.styleId = i;
    }

    public final Resources.Theme getTheme() {
        HashMap bannerStyles = BannerResources.styleThemes;
        int styleId = this.styleId;
        Resources.Theme theme = (Resources.Theme) bannerStyles.get(styleId);
        if (theme != null) {
            // if theme is not null, return it
            // if theme is null, create a new theme
            return theme;
        } else {
            // On a cache miss the theme is built from the owner's resources, with the style forced
            // over existing values, and stored for later calls.
            Resources.Theme newTheme = this.owner.resources.newTheme();
            newTheme.applyStyle(styleId, true);
            bannerStyles.put(styleId, newTheme);
            return newTheme;
        }
    }
}
