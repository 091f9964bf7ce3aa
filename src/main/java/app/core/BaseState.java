package app.core;

/** Base of the shimmer builders: value is the ShimmerColors being built. */
public abstract class BaseState {
    public final Object value;

    public BaseState(int shape) {
        ShimmerColors colors = new ShimmerColors();
        colors.shape = shape;
        this.value = colors;
    }

    public abstract BaseState copy();
}
