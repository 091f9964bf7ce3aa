package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Follows a panel animation on the panel's content view. Variant 0 sets the view's height and
 * variant 1 its width; a collapse slides the view in instead, from the right for variant 0 and
 * from the left for variant 1.
 */
public final class PanelSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BasePopup panel;
    public final boolean collapse;
    public final int variant;

    public PanelSizeUpdateListener(BasePopup panel, boolean collapse) {
        this(panel, collapse, 0);
    }

    public PanelSizeUpdateListener(BasePopup panel, boolean collapse, int variant) {
        this.panel = panel;
        this.collapse = collapse;
        this.variant = variant;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        View view = panel != null ? panel.contentView : null;
        if (view == null) return;
        int value = (Integer) animation.getAnimatedValue();
        if (collapse) {
            view.setTranslationX(variant == 0 ? value : -value);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return;
        if (variant == 0) {
            params.height = value;
        } else {
            params.width = value;
        }
        view.setLayoutParams(params);
    }
}
