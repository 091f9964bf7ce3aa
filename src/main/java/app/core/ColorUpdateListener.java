package app.core;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

/**
 * On each animation frame, hands onUpdate the colour that lies at the animated fraction between
 * fromColor and toColor.
 */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public final int fromColor;
    public final int toColor;
    public final OneArgFunction onUpdate;

    public ColorUpdateListener(int fromColor, int toColor, OneArgFunction onUpdate) {
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.onUpdate = onUpdate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.onUpdate.invoke(EVALUATOR.evaluate(animation.getAnimatedFraction(), this.fromColor, this.toColor));
    }
}
