package app.core;

/**
 * An animatable value of a shape model that makes the animation its content follows.
 */
public interface AnimatableProperty {
    PathData createAnimation();
}
