/*
 * Stateless helpers. hide uses GONE, so a hidden view takes no room in the layout, and the plain
 * forms need a non-null view.
 */
package app.core;

import android.view.View;

/**
 * Shows and hides views; the "IfPresent" forms accept null.
 */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showIfPresent(View view) {
        if (view != null) {
            show(view);
        }
    }

    public static void hideIfPresent(View view) {
        if (view != null) {
            hide(view);
        }
    }
}
