package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout state of a player control view: the view (a), its center controls (c), bottom bar (d),
 * overflow show button (i) and time view (k), and whether it is in minimal mode (A).
 */
public final class ew3 {
    public final View a;
    public final View c;
    public final View d;
    public final View i;
    public final View k;
    public boolean A;

    public ew3(View controlView, View centerControls, View bottomBar, View overflowShowButton, View timeView) {
        this.a = controlView;
        this.c = centerControls;
        this.d = bottomBar;
        this.i = overflowShowButton;
        this.k = timeView;
    }

    /** The view's width plus its horizontal margins; 0 for no view. */
    public static int d(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            width += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
        }
        return width;
    }

    /** Minimal mode keeps only the center controls: the bottom bar is hidden. */
    public final void updateLayoutForSizeChange() {
        if (this.d != null) {
            this.d.setVisibility(this.A ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** The bottom bar is laid out again for the new width. */
    public final void onLayoutWidthChanged() {
        if (this.d != null) {
            this.d.requestLayout();
        }
    }
}
