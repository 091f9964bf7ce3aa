package app.core;

import kotlin.jvm.functions.Function0;

/**
 * What the video gesture layer reports to: taps, the gesture mode chosen for a touch, drags,
 * pans, pinch steps and the end of a touch. Any callback may be left null.
 */
public final class GestureCallbacks {
    public NoArgFunction singleTapListener;
    public IntCallback doubleTapListener;
    public IntCallback modeListener;
    public RangeListener rangeListener;
    public TwoArgFunction scrollCallback;
    public TripleCallback touchEndCallback;
    public Function0 onScaleBegin;
    public TripleCallback onScale;
    public TripleCallback onScaleEnd;
}
