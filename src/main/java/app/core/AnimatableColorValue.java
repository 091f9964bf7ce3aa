package app.core;

/**
 * Colour keyframes of an animation, held as a list (type 1).
 */
public final class AnimatableColorValue extends ValueHolder {
    public AnimatableColorValue(Object keyframes) {
        super(1, keyframes);
    }
}
