/*
 * A window insets listener that keeps targetView clear of the system bars. The top padding is
 * always set to basePaddingTop plus the system bar top inset. When extraHeight is zero or more,
 * the view's height is also set to extraHeight plus that inset. The insets are returned
 * unconsumed, so other views still receive them.
 */
package app.core;

import androidx.core.view.OnApplyWindowInsetsListener;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class TopInsetPaddingListener implements OnApplyWindowInsetsListener {

    public final View targetView;

    public final int extraHeight;
    public final int basePaddingTop;

    public TopInsetPaddingListener(
            int extraHeight, View targetView,
            int paddingTop) {
        this.extraHeight = extraHeight;
        this.targetView = targetView;
        basePaddingTop = paddingTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(
            View view, WindowInsetsCompat insets) {
                
        int
                paddingTop = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;

        // A negative extraHeight leaves the height alone. For example, 56 plus a 24-pixel inset
        // gives a height of 80.
        if (extraHeight >= 0) {
            View view2 = targetView;

            view2.getLayoutParams().height = extraHeight + paddingTop;

            // Reassigning the same params after changing height is what requests a new layout.
            view2.setLayoutParams(view2.getLayoutParams());
        }

        View view3 = targetView;

        // Starting from the stored base padding, not the current padding, stops repeated inset
        // dispatches from adding up. For example, 8 plus 24 gives 32 every time.
        view3.setPadding(view3.getPaddingLeft(),
                basePaddingTop + paddingTop, view3.getPaddingRight(),
                view3.getPaddingBottom());

        return insets;
    }
}
