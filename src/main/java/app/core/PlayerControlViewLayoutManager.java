package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout state of a player control view: the view, its center controls, bottom bar, overflow show
 * button and time view, and whether it is in minimal mode.
 */
public final class PlayerControlViewLayoutManager {
    public final View playerControlView;
    public final View centerControls;
    public final View bottomBar;
    public final View overflowShowButton;
    public final View timeView;
    public boolean isMinimalMode;

    public PlayerControlViewLayoutManager(View controlView, View centerControls, View bottomBar, View overflowShowButton, View timeView) {
        this.playerControlView = controlView;
        this.centerControls = centerControls;
        this.bottomBar = bottomBar;
        this.overflowShowButton = overflowShowButton;
        this.timeView = timeView;
    }

    /** The view's width plus its horizontal margins; 0 for no view. */
    public static int getWidthWithMargins(View view) {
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
        if (this.bottomBar != null) {
            this.bottomBar.setVisibility(this.isMinimalMode ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** The bottom bar is laid out again for the new width. */
    public final void onLayoutWidthChanged() {
        if (this.bottomBar != null) {
            this.bottomBar.requestLayout();
        }
    }
}
