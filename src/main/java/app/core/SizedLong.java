package app.core;

/**
 * Carries a timestamp on top of androidx.media3.decoder.DecoderInputBuffer; both constructor ints go straight to the superclass.
 */
public final class SizedLong extends androidx.media3.decoder.DecoderInputBuffer {

    public long timestamp;

    public SizedLong(int dataSpaceType, int type) {
        super(dataSpaceType, type);
    }
}
