package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a slide-in of an option panel container (which 0: widthView, else heightView): the view
 * rests at its place again. offset and height are the panel size that the slide started from.
 */
public final class SlideEndListener extends AnimatorListenerAdapter {
    public final OptionPanelController controller;
    public final int offset;
    public final int height;
    public final int which;

    public SlideEndListener(OptionPanelController controller, int offset, int height, int which) {
        this.controller = controller;
        this.offset = offset;
        this.height = height;
        this.which = which;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View view = which == 0 ? controller.widthView : controller.heightView;
        view.setTranslationX(0f);
    }
}
