package app.core;

import android.util.Property;

import com.google.android.material.color.MaterialColors;

/**
 * An animated value of a progress animator. Kind 16 is the animation fraction of a linear
 * indeterminate animator: setting it moves the two inner segment edges and takes in the next
 * colour.
 */
public final class AnimationProperty extends Property<Object, Float> {
    public final int kind;

    public AnimationProperty(Class<Float> type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public final Float get(Object object) {
        return ((LinearIndeterminateAnimator) object).fraction;
    }

    @Override
    public final void set(Object object, Float value) {
        LinearIndeterminateAnimator animator = (LinearIndeterminateAnimator) object;
        float fraction = value.floatValue();
        animator.fraction = fraction;
        // One cycle is half of the segments' travel: the second edge runs half a travel ahead.
        float travel = fraction * 0.5f;
        float[] positions = animator.segmentPositions;
        positions[0] = 0.0f;
        positions[1] = positions[2] = animator.segments.getInterpolation(travel);
        positions[3] = positions[4] = animator.segments.getInterpolation(travel + 0.5f);
        positions[5] = 1.0f;
        // A new colour enters from the start once the middle segment has left the end.
        if (animator.running && positions[3] < 1.0f) {
            int[] colors = animator.segmentColors;
            colors[2] = colors[1];
            colors[1] = colors[0];
            colors[0] = MaterialColors.compositeARGBWithAlpha(animator.spec.indicatorColors[animator.indicatorIndex], animator.drawable.alpha);
            animator.running = false;
        }
        animator.drawable.invalidateSelf();
    }
}
