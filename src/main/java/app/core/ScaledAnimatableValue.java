package app.core;

/** Keyframes parsed at the screen's density scale; kind tells which value they hold (1 shape, 2 point). */
public final class ScaledAnimatableValue extends ValueHolder {
    public ScaledAnimatableValue(int kind, Object keyframes) {
        super(kind, keyframes);
    }
}
