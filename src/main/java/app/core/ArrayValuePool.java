package app.core;

/**
 * Keyframes of an animated value of a shape model, held as a list (type 1).
 */
public abstract class ArrayValuePool extends ValueHolder {
    public final Object keyframes;

    public ArrayValuePool(int type, Object keyframes) {
        super(type, keyframes);
        this.keyframes = keyframes;
    }
}
