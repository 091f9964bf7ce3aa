/*
 * Wraps a single keyframe so it can serve both as a one-element float sequence and as a
 * transformer of corner-size measurers. containsFloat keeps the last progress it was asked about,
 * and transform uses that stored progress when it wraps a measurer.
 */
package app.core;

import java.util.List;

public final class KeyframeTimeline implements FloatSequence, Transformer2 {
    public float progress;
    public final Object keyframe;

    public KeyframeTimeline(List keyframes) {
        // -1 is stored so that the first containsFloat call with an ordinary progress reports a
        // change.
        progress = -1.0f;
        keyframe = (Keyframe2) keyframes.get(0);
    }

    public KeyframeTimeline(com.google.android.material.shape.MaterialShapeDrawable animation, float progress) {
        this.keyframe = animation;
        this.progress = progress;
    }

    @Override
    public boolean isBeyond(float f) {
        // Ignores the argument and depends only on whether the keyframe holds.
        return !((Keyframe2) keyframe).isHold();
    }

    @Override
    public float getStart() {
        return ((Keyframe2) keyframe).getEndProgress();
    }

    @Override
    public float getEnd() {
        return ((Keyframe2) keyframe).getStartProgress();
    }

    @Override
    public RectMeasurer transform(RectMeasurer p) {
        if (!(p instanceof ShapeCornerSize)) {
            // ShapeCornerSize instances are returned unchanged. Every other measurer is wrapped
            // with the progress stored at that moment.
            p = new InterpolatorWrapper(progress, p);
        }
        return p;
    }

    @Override
    public boolean containsFloat(float progress) {
        // Returns true only when the progress repeats the previous call. Otherwise it stores the
        // new value, so calls with 0.5 and then 0.5 return false and then true.
        if (this.progress == progress) return true;
        this.progress = progress;
        return false;
    }

    @Override
    public boolean isEmpty() {
        // A single keyframe is always present, so the sequence is never empty.
        return false;
    }

    @Override
    public Keyframe2 iterator() {
        return (Keyframe2) keyframe;
    }
}
