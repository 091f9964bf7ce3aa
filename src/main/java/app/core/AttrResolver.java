package app.core;

/**
 * Gives the value of an animated property for a frame; without an override it is the fixed value
 * set here.
 */
public class AttrResolver {
    public final ResolveContext frameInfo = new ResolveContext();
    public Object value;

    public AttrResolver() {
    }

    public AttrResolver(Object value) {
        this.value = value;
    }

    public Object getValue(ResolveContext resolveContext) {
        return this.value;
    }

    /**
     * Fills in the frame that the value is asked for and gives the value there.
     */
    public final Object interpolate(float startFrame, float endFrame, Object startValue, Object endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        ResolveContext frame = this.frameInfo;
        frame.startFrame = startFrame;
        frame.endFrame = endFrame;
        frame.startValue = startValue;
        frame.endValue = endValue;
        frame.linearKeyframeProgress = linearKeyframeProgress;
        frame.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        frame.overallProgress = overallProgress;
        return getValue(frame);
    }
}
