package app.core;

/** Keyframes parsed without scaling; kind tells which value they hold (0 integer, 1 colour). */
public final class PlainAnimatableValue extends ValueHolder {
    public PlainAnimatableValue(int kind, Object keyframes) {
        super(kind, keyframes);
    }
}
