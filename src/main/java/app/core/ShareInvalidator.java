package app.core;

import android.view.View;

public final class ShareInvalidator extends ViewHighlighter {
    @Override
    public final boolean needsClip() {
        return true;
    }

    @Override
    public final void updateOutline(View view) {
        // Redraw only while a shape is set and the mask has an area.
        if (shapeModel != null && !maskBounds.isEmpty()) {
            view.invalidate();
        }
    }
}
