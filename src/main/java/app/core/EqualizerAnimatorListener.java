package app.core;

import android.animation.ValueAnimator;

import com.tordevio.larkplayer.module.base.widget.EqualizerView;

/**
 * Moves the bars of an {@link EqualizerView} to the animator's values "bar1" to "bar4" on each
 * frame.
 */
public final class EqualizerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final EqualizerView view;

    public EqualizerAnimatorListener(int kind, EqualizerView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float[] scales = view.barScales;
        for (int i = 0; i < scales.length; i++) {
            Object value = animation.getAnimatedValue("bar" + (i + 1));
            if (value instanceof Float) {
                scales[i] = (Float) value;
            }
        }
        view.invalidate();
    }
}
