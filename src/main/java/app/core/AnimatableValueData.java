package app.core;

/**
 * Keyframes of an animated point or gradient, held as a list (type 1).
 */
public final class AnimatableValueData extends ValueHolder {
    public AnimatableValueData(Object keyframes) {
        super(1, keyframes);
    }
}
