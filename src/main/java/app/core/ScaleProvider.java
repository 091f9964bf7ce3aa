package app.core;

import androidx.core.widget.NestedScrollView;

/**
 * Told when a scroll view is laid out and ready to scroll.
 */
public interface ScaleProvider {
    void onScrollViewReady(NestedScrollView scrollView);
}
