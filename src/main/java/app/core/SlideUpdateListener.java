package app.core;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves an option panel container sideways by the animated value: which 0 moves widthView, any
 * other value heightView.
 */
public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OptionPanelController controller;
    public final int which;

    public SlideUpdateListener(OptionPanelController controller, int which) {
        this.controller = controller;
        this.which = which;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View view = which == 0 ? controller.widthView : controller.heightView;
        view.setTranslationX(((Integer) animation.getAnimatedValue()).intValue());
    }
}
