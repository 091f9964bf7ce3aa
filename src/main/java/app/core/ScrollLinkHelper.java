package app.core;

import android.view.View;

public final class ScrollLinkHelper {

    private ScrollLinkHelper() {
    }

    /**
     * Shows the top indicator only while the list can scroll up, and the bottom one only while it
     * can scroll down. A null indicator is left alone.
     */
    public static void sync(View list, View topIndicator, View bottomIndicator) {
        if (topIndicator != null) {
            topIndicator.setVisibility(list.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottomIndicator != null) {
            bottomIndicator.setVisibility(list.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
