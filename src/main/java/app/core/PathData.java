/*
 * Animated value driven by a keyframe list. setProgress stores a new progress and calls release()
 * on each registered Releasable2. getValue finds the keyframe that holds that progress, turns the
 * position into a 0–1 fraction, runs it through the keyframe's interpolator, and hands both to the
 * subclass's getValue(keyframe, fraction).
 */
package app.core;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An animated value over a list of keyframes: setProgress moves it and tells the listeners, and
 * getValue gives the value at the current progress, unless a value callback overrides it.
 */
public abstract class PathData implements AnimationChannel {
    public final List listeners = new ArrayList();
    public final List keyframes;
    public float progress;
    public AttrResolver valueCallback;

    public PathData(List keyframes) {
        // A null list becomes empty, so getCurrentKeyframe returns null instead of throwing.
        this.keyframes = keyframes != null ? keyframes : Collections.emptyList();
    }

    public void addUpdateListener(Releasable2 listener) {
        this.listeners.add(listener);
    }

    @Override
    public void addListener(Releasable2 listener) {
        addUpdateListener(listener);
    }

    @Override
    public void setValueCallback(AttrResolver callback) {
        this.valueCallback = callback;
    }

    public void setProgress(float progress) {
        // Exact float equality skips notifying when progress did not change.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((Releasable2) this.listeners.get(i)).release();
        }
    }

    /**
     * The keyframe that holds the current progress; before the first or after the last one, the
     * nearest keyframe.
     */
    public Keyframe2 getCurrentKeyframe() {
        if (this.keyframes.isEmpty()) {
            return null;
        }
        // A linear scan where the first keyframe that contains the progress wins.
        for (int i = 0; i < this.keyframes.size(); i++) {
            Keyframe2 keyframe = (Keyframe2) this.keyframes.get(i);
            if (keyframe.containsProgress(this.progress)) {
                return keyframe;
            }
        }
        Keyframe2 first = (Keyframe2) this.keyframes.get(0);
        // With keyframes 0.2–0.5 and 0.5–0.9, progress 0.1 returns the first keyframe and 0.95
        // returns the last. A progress in a gap above the first start also returns the last.
        return this.progress < first.getStartProgress() ? first : (Keyframe2) this.keyframes.get(this.keyframes.size() - 1);
    }

    public float getInterpolatedProgress(Keyframe2 keyframe) {
        if (keyframe.isHold()) {
            return 0f;
        }
        float range = keyframe.getEndProgress() - keyframe.getStartProgress();
        // With start 0.2, end 0.6 and progress 0.5, this gives 0.3 / 0.4 = 0.75. A zero-length
        // keyframe gives 0 rather than dividing by zero.
        float linear = range == 0f ? 0f : (this.progress - keyframe.getStartProgress()) / range;
        // Clamping covers the fallback keyframes, for example progress 0.95 on a keyframe ending
        // at 0.9 becomes 1.
        linear = Math.max(0f, Math.min(1f, linear));
        Interpolator interpolator = keyframe.xInterpolator;
        return interpolator == null ? linear : interpolator.getInterpolation(linear);
    }

    /**
     * The progress within the current keyframe before its interpolator applies.
     */
    public float getLinearProgress() {
        Keyframe2 keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.isHold()) {
            return 0f;
        }
        float range = keyframe.getEndProgress() - keyframe.getStartProgress();
        // Unlike getInterpolatedProgress, this result is not clamped, so it can leave 0–1 when the
        // fallback keyframe does not contain the progress.
        return range == 0f ? 0f : (this.progress - keyframe.getStartProgress()) / range;
    }

    @Override
    public Object getValue() {
        Keyframe2 keyframe = getCurrentKeyframe();
        if (keyframe == null) {
            return null;
        }
        return getValue(keyframe, getInterpolatedProgress(keyframe));
    }

    public abstract Object getValue(Keyframe2 keyframe, float fraction);
}
