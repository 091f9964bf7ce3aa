package app.core;

/**
 * Moves the segments of an indeterminate progress drawable: a start and an end position and a
 * colour for each segment.
 */
public abstract class IndeterminateAnimator {
    public AnimatedTransitionOwner drawable;
    public final float[] segmentPositions;
    public final int[] segmentColors;

    public IndeterminateAnimator(int segmentCount) {
        this.segmentPositions = new float[segmentCount * 2];
        this.segmentColors = new int[segmentCount];
    }

    public abstract void cancelAnimation();

    public abstract void initializeState();

    public abstract void setCallback(AnimationCallbackHolder callback);

    public abstract void onStop();

    public abstract void startAnimation();

    public abstract void onRestart();
}
