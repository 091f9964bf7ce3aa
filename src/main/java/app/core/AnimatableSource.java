package app.core;

/** An animatable value that builds its animation itself rather than from one keyframe list. */
public interface AnimatableSource extends AnimatableValue {
    PathData getPathData();
}
