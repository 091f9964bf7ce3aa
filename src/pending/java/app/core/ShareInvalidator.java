package app.core;

import android.view.View;

public final class ShareInvalidator extends ViewHighlighter {
    @Override
    public final boolean shouldHandleTouch() {
        return true;
    }

    @Override
    public final void refreshView(View view) {
        // Redraw only while a carousel is attached and at least one view is visible.
        if (carousel != null && !visibleViews.isEmpty()) {
            view.invalidate();
        }
    }
}
