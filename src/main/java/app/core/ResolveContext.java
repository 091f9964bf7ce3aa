package app.core;

/**
 * The frame that an animated value is asked for: the keyframe pair around it, their frames and
 * the progress between them.
 */
public final class ResolveContext {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearKeyframeProgress;
    public float interpolatedKeyframeProgress;
    public float overallProgress;
}
