/*
 * Shows a floating preview view above a SeekBar while it is dragged, keeping it in its own
 * WindowManager window that follows the thumb, and fades it out when dragging stops.
 * onStartTrackingTouch must run before positioning, because it measures the track rectangle and
 * adds the view to the window; onProgressChanged calls it itself when the view has no parent. Each
 * SeekBar callback is forwarded to the registered listeners after the popup work.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.Iterator;

public final class SeekPreviewPopup implements SeekBar.OnSeekBarChangeListener {
    public final ObjectAnimator fadeAnimator;
    public PopupState showState;
    public boolean tracking;
    public final WindowManager windowManager;
    public final int statusBarHeight;
    public final Rect anchorRect = new Rect();
    public final ArrayList<SeekBar.OnSeekBarChangeListener> listeners = new ArrayList<>();
    public final Context context;
    public final View anchorView;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    /**
     * Clamp bounds for the popup's x position, filled on the first positioned progress update; -1
     * means not yet set.
     */
    public int minX = -1;
    public int maxX = -1;
    public boolean defaultVisible;
    public final LazyHolder visibleState = JsonStore.lazy(new OptionResetAction(12, this));

    public SeekPreviewPopup(Context context, View view) {
        this.context = context;
        this.anchorView = view;
        // Fades the preview from opaque to transparent over 300 ms; auto-cancel stops other
        // running animators on the same target and property when this one starts.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        animator.setDuration(300L);
        animator.setAutoCancel(true);
        animator.addListener(new PopupAnimatorListener(this, 1));
        animator.addListener(new PopupAnimatorListener(this, 0));
        this.fadeAnimator = animator;
        this.showState = PopupState.PENDING;
        // 4 is View.INVISIBLE; the view stays hidden until a positioned progress update makes it
        // visible.
        view.setVisibility(4);
        this.windowManager = (WindowManager) context.getSystemService("window");
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        layoutParams.gravity = 8388659;
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.format = -3;
        layoutParams.flags = 524328;
        // The window type depends on whether the device helper allows an app window or the SDK is
        // 25 or newer.
        if (DeviceUtils.canUseAppWindow() || Build.VERSION.SDK_INT >= 25) {
            layoutParams.type = 2;
        } else {
            layoutParams.type = 2005;
        }
        this.statusBarHeight = ScreenUtils.getStatusBarHeight(context);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // When the view is not attached to a window, tracking starts here so the track rectangle
        // is measured and the view is added before positioning.
        if (this.anchorView.getParent() == null) {
            onStartTrackingTouch(seekBar);
        }
        if (this.tracking) {
            int width = this.anchorView.getWidth();
            // Width is 0 until the view has been laid out; then a single retry is posted through
            // PostShowRunnable, and setting showState to null stops further posts.
            if (width > 0) {
                int left = this.anchorRect.left;
                // Pixels per progress unit: a 500 px track with max 100 gives 5, so progress 40
                // centres the popup at left + 200.
                float step = (float) this.anchorRect.width() / seekBar.getMax();
                float progressValue = progress;
                float center = (step * progressValue) + left;
                float halfWidth = width / 2;
                if (this.minX < 0) {
                    this.minX = this.anchorRect.left;
                    this.maxX = this.anchorRect.right - width;
                }
                WindowManager.LayoutParams layoutParams = this.layoutParams;
                // Keep the popup within the track of the seek bar
                int x = (int) (center - halfWidth);
                // With minX 20 and maxX 400, an x of -10 becomes 20 and an x of 450 becomes 400.
                int min = this.minX;
                if (x < min) {
                    x = min;
                } else {
                    int max = this.maxX;
                    if (x > max) {
                        x = max;
                    }
                }
                layoutParams.x = x;
                LazyHolder state = this.visibleState;
                // With no stored value, defaultVisible decides; otherwise a stored FALSE places
                // the popup directly above the track, and any other value also subtracts the
                // status bar height.
                if (state.getValue() == null ? this.defaultVisible : Boolean.FALSE.equals(state.getValue())) {
                    this.layoutParams.y = this.anchorRect.top - this.anchorView.getHeight();
                } else {
                    this.layoutParams.y = (this.anchorRect.top - this.statusBarHeight) - this.anchorView.getHeight();
                }
                WindowManager windowManager = this.windowManager;
                if (windowManager != null) {
                    // Applies the new x and y to the window that was added in
                    // onStartTrackingTouch.
                    windowManager.updateViewLayout(this.anchorView, this.layoutParams);
                }
                this.anchorView.setVisibility(0);
            } else if (this.showState != null) {
                this.anchorView.post(new PostShowRunnable(this, seekBar, progress, fromUser));
                this.showState = null;
            }
        }
        Iterator<SeekBar.OnSeekBarChangeListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.tracking = true;
        // Removes a view left attached from an earlier drag; the exception is ignored because the
        // view may not be attached at all.
        try {
            WindowManager windowManager = this.windowManager;
            if (windowManager != null) {
                windowManager.removeViewImmediate(this.anchorView);
            }
        } catch (Exception ignored) {
        }
        seekBar.getGlobalVisibleRect(this.anchorRect);
        // The inset is half the thumb width minus the thumb offset, so the rectangle spans the
        // thumb centre's travel; a 40 px thumb with offset 4 trims 16 px plus padding from each
        // side.
        int thumbInset = seekBar.getThumb() == null ? 0 : (seekBar.getThumb().getIntrinsicWidth() / 2) - seekBar.getThumbOffset();
        this.anchorRect.left = this.anchorRect.left + thumbInset + seekBar.getPaddingLeft();
        Rect rect = this.anchorRect;
        rect.right = (rect.right - seekBar.getPaddingRight()) - thumbInset;
        // Restores full opacity, since an earlier fade may have left the view transparent.
        this.anchorView.setAlpha(1.0f);
        WindowManager windowManager2 = this.windowManager;
        if (windowManager2 != null) {
            windowManager2.addView(this.anchorView, this.layoutParams);
        }
        Iterator<SeekBar.OnSeekBarChangeListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.tracking = false;
        // Starts the fade; what happens when it ends is left to the PopupAnimatorListener
        // instances.
        this.fadeAnimator.start();
        Iterator<SeekBar.OnSeekBarChangeListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStopTrackingTouch(seekBar);
        }
    }
}
