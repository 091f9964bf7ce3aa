package app.core;

import android.content.res.Resources;

import com.bratevia.base.R;

public final class ThemeAttrProvider extends AttrResolver {
    public final Resources.Theme theme;

    public ThemeAttrProvider(Resources.Theme theme) {
        super();
        this.theme = theme;
    }

    /**
     * Resolves the content_main colour from the stored theme and ignores the resolve context.
     */
    @Override
    public final Object resolve(ResolveContext resolveContext) {
        return ThemeHelper.resolveThemeColor(this.theme, R.attr.content_main);
    }
}
