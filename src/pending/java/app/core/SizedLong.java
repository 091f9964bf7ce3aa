package app.core;

/**
 * Carries a timestamp on top of BaseSize; both constructor ints go straight to the superclass.
 */
public final class SizedLong extends BaseSize {

    public long timestamp;

    public SizedLong(int dataSpaceType, int type) {
        super(dataSpaceType, type);
    }
}
