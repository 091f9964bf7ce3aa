package app.core;

import android.view.View;

/**
 * A carousel's keyline strategy: from the carousel and its first measured child, where items sit
 * and how much of each is masked.
 */
public abstract class FontCallback {
    public abstract TrackLayout calculateKeylines(LayoutHost carousel, View child);
}
