/*
 * Serves two layout jobs chosen by kind. Kind 0 keeps a PlayerControlView's open settings popup
 * sized and placed when the view changes size. Any other kind treats the target as a
 * PlayerControlViewLayoutManager and decides from the current sizes whether minimal mode is
 * needed. It then posts ControlViewLayoutUpdate tasks, which run after the current layout pass.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerControlViewAccess;

import app.core.PlayerControlViewLayoutManager;
import app.core.ControlViewLayoutUpdate;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * 0 for a PlayerControlView target and any other value for a PlayerControlViewLayoutManager;
     * the target is cast to match.
     */
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean minimal = false;
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                PlayerControlView playerControlView = (PlayerControlView) obj;
                playerControlView.getClass();
                // Only a change of width or height counts. A view that moves but keeps its size,
                // say 1080 by 600 before and after, leaves the popup alone.
                if (((right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) ? 1 : 0) == 0) {
                    PopupWindow popupWindow = PlayerControlViewAccess.getSettingsWindow(playerControlView);
                    // A popup that is not showing is left untouched.
                    if (popupWindow.isShowing()) {
                        PlayerControlViewAccess.updateSettingsWindowSize(playerControlView);
                        // Keeps the popup at the right edge, inset by the settings window margin. For a
                        // width of 1080, a popup of 400 and a margin of 24, x is 656.
                        int width = (playerControlView.getWidth() - popupWindow.getWidth()) - PlayerControlViewAccess.getSettingsWindowMargin(playerControlView);
                        // The popup sits its own height plus the margin above the anchor. A width and
                        // height of -1 keep the popup's current size.
                        popupWindow.update(view, width, (-popupWindow.getHeight()) - PlayerControlViewAccess.getSettingsWindowMargin(playerControlView), -1, -1);
                        return;
                    }
                    return;
                }
                return;
            default:
                PlayerControlViewLayoutManager manager = (PlayerControlViewLayoutManager) obj;
                View container = manager.playerControlView;
                // The control view's content size inside its padding. At 1080 wide with 16 padding
                // on each side, containerWidth is 1048.
                int containerWidth = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
                int containerHeight = (container.getHeight() - container.getPaddingBottom()) - container.getPaddingTop();
                View centerView = manager.centerControls;
                // The center controls' width counts their margins but not their horizontal
                // padding.
                int centerWidth = PlayerControlViewLayoutManager.getWidthWithMargins(centerView) - (centerView == null ? 0 : centerView.getPaddingRight() + centerView.getPaddingLeft());
                int centerHeight = 0;
                if (centerView != null) {
                    centerHeight = centerView.getHeight();
                    ViewGroup.LayoutParams layoutParams = centerView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        centerHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    }
                }
                // The center height includes vertical margins and leaves out vertical padding; a
                // null center view counts as 0.
                int centerContentHeight = centerHeight - (centerView == null ? 0 : centerView.getPaddingBottom() + centerView.getPaddingTop());
                // The widest row needed: the center controls, or the time view and overflow button
                // side by side, whichever is wider.
                int max = Math.max(centerWidth, PlayerControlViewLayoutManager.getWidthWithMargins(manager.timeView) + PlayerControlViewLayoutManager.getWidthWithMargins(manager.overflowShowButton));
                View bar = manager.bottomBar;
                int barHeight = 0;
                if (bar != null) {
                    barHeight = bar.getHeight();
                    ViewGroup.LayoutParams barLayoutParams = bar.getLayoutParams();
                    if (barLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) barLayoutParams;
                        barHeight += marginLayoutParams2.topMargin + marginLayoutParams2.bottomMargin;
                    }
                }
                // Minimal when the width does not exceed that row or the height does not exceed
                // two bottom bars plus the center. With a bar of 100 and a center of 450, any
                // height up to 650 is minimal.
                if (containerWidth <= max || containerHeight <= (barHeight * 2) + centerContentHeight) {
                    minimal = true;
                }
                // Update 5 is posted only when the mode flips, not on every layout.
                if (manager.isMinimalMode != minimal) {
                    manager.isMinimalMode = minimal;
                    view.post(new ControlViewLayoutUpdate(manager, 5));
                }
                // In full mode, a width change on its own posts update 6.
                if (!manager.isMinimalMode && right - left != oldRight - oldLeft) {
                    view.post(new ControlViewLayoutUpdate(manager, 6));
                    return;
                }
                return;
        }
    }
}
