package app.core;

/** Keyframes of an animated value; type tells which value they hold (1 integer, 2 scale). */
public final class TypedAnimatableValue extends ArrayValuePool {
    public TypedAnimatableValue(int type, Object keyframes) {
        super(type, keyframes);
    }
}
