package app.core;

import java.util.List;

/** A value parsed from an animation file, given as keyframes. */
public interface AnimatableValue {
    List getKeyframes();

    /** True when the value never changes: no keyframes, or one hold keyframe. */
    boolean isStatic();
}
