package app.core;

import androidx.core.widget.NestedScrollView;

/** Updates what follows a scroll view's position, such as its scroll indicators. */
public interface ScrollChangeHandler {
    void bindScrollView(NestedScrollView scrollView);
}
