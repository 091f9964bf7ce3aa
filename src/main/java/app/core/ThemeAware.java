package app.core;

import android.content.res.Resources;
import android.view.View;

/**
 * A view that repaints itself from the theme's attributes when the theme is applied.
 */
public interface ThemeAware {
    View getView();

    void onApplyTheme(Resources.Theme theme);
}
