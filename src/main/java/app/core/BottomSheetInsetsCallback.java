/*
 * Keeps a bottom sheet's content below the status bar while the sheet is dragged over it, and
 * switches the status bar icon appearance to suit the sheet's colour there. The constructor stores
 * the insets and works out a light-or-dark override from the sheet's background. setWindow records
 * the window and its current light-status setting as the default. Each of the three view callbacks
 * runs applyTopInset, which either applies the override with a top padding or restores the default
 * with zero padding.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehaviorAccess;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class BottomSheetInsetsCallback extends ViewCallback {
    public final WindowInsetsCompat insets;
    /**
     * Null when no background colour could be read; applyTopInset then falls back to
     * lightStatusDefault.
     */
    public final Boolean lightStatusOverride;
    /**
     * The light-status appearance the window had when setWindow last took a new non-null window;
     * it is restored once the sheet leaves the inset area.
     */
    public boolean lightStatusDefault;
    /**
     * Null until setWindow is called; while null, padding still changes but the status bar is left
     * alone.
     */
    public Window window;

    public BottomSheetInsetsCallback(FrameLayout bottomSheet, WindowInsetsCompat insets) {
        this.insets = insets;
        // The colour comes from the behaviour's drawable fill if present, then the view's background tint, then
        // a plain ColorDrawable background. If none of these gives a colour, the override is null
        // and the window's default is used.
        MaterialShapeDrawable animation = BottomSheetBehaviorAccess.getMaterialShapeDrawable(BottomSheetBehavior.from(bottomSheet));
        ColorStateList globalBgColor;
        if(animation != null)
            globalBgColor = animation.getFillColor();
        else globalBgColor = ViewCompat.getBackgroundTintList(bottomSheet);
        if(globalBgColor != null)
            lightStatusOverride = Intrinsics.isLightColor(globalBgColor.getDefaultColor());
        else if(bottomSheet.getBackground() instanceof ColorDrawable)
            lightStatusOverride = Intrinsics.isLightColor(((ColorDrawable)bottomSheet.getBackground()).getColor());
        else lightStatusOverride = null;
    }

    @Override
    public final void onViewAttached(View view)  {
        applyTopInset(view);
    }

    @Override
    public final void onViewReady(View view)  {
        applyTopInset(view);
    }

    @Override
    public final void onViewStateChanged(int newState, View view)  {
        applyTopInset(view);
    }

    /**
     * Reads the view's current top on every callback instead of a stored position, so the padding
     * follows the sheet as it moves.
     */
    public final void applyTopInset(View view) {
        int top = view.getTop();
        WindowInsetsCompat insets = this.insets;
        // Example: top 40 and an inset top of 96 give a top padding of 56, so content starts at 96.
        if(top < insets.getSystemWindowInsetTop()) {
            Window window = this.window;
            if(window != null) {
                Boolean override = lightStatusOverride;
                // A null override keeps the window's earlier appearance even while the sheet sits
                // under the status bar.
                boolean loc = override == null ? lightStatusDefault : override;
                WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(loc);
            }
            view.setPadding(view.getPaddingLeft(), insets.getSystemWindowInsetTop() - view.getTop(), view.getPaddingRight(), view.getPaddingBottom());
        } else if(view.getTop() != 0) {
            Window window = this.window;
            if(window != null)
                WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusDefault);
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public final void setWindow(Window window) {
        // A repeated call with the same window returns early, so lightStatusDefault is not re-read
        // from a window whose appearance this class may already have changed.
        if(this.window == window)
            return;
        this.window = window;
        // Passing null keeps the old default but stops status bar updates.
        if(window != null)
            lightStatusDefault = WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars();
    }
}
