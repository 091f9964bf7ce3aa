/*
 * Tints the progress bar's thumb on each frame of a colour animation. It blends two colours, which
 * are looked up again on every frame from the fragment's current theme. The animator supplies the
 * fraction, the fragment supplies the context and the progress view, and one shared ArgbEvaluator
 * does the blend.
 */
package app.core;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.SeekBar;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

/**
 * Update listener of the player's colour animator. Kind 3 moves the progress thumb from the brand
 * colour (0, playing) to the content colour (1, paused) of the current day or night theme.
 */
public final class FragmentUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Shared by every instance of this listener.
     */
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public final int kind;
    public final MotionAudioPlayerFragment fragment;

    public FragmentUpdateListener(int kind, MotionAudioPlayerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Any other kind ignores updates. A fragment with no context cannot have its theme read,
        // so the frame is skipped.
        if (this.kind != 3 || this.fragment.getContext() == null) {
            return;
        }
        // The animator must be animating floats, or this cast fails.
        float fraction = (Float) animation.getAnimatedValue();
        // Only theme id 2000 takes the day colours; every other id takes the night pair.
        boolean day = AppHelper3.getThemeId(this.fragment.getContext()) == 2000;
        int brand = Color.parseColor(day ? MotionAudioPlayerFragment.dayBrandColor.getValue()
                : MotionAudioPlayerFragment.Companion.getNightBrandColor());
        int content = Color.parseColor(day ? MotionAudioPlayerFragment.Companion.getDayContentColor()
                : MotionAudioPlayerFragment.Companion.getNightContentColor());
        // Fraction 0 gives the brand colour exactly and 1 gives the content colour; 0.5 lands each
        // ARGB channel halfway between the two.
        int color = (Integer) EVALUATOR.evaluate(fraction, brand, content);
        // Only a SeekBar has a thumb to tint; any other progress view is left as it is.
        if (this.fragment.progressBar instanceof SeekBar) {
            ((SeekBar) this.fragment.progressBar).setThumbTintList(ColorStateList.valueOf(color));
        }
    }
}
