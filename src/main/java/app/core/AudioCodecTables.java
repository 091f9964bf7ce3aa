package app.core;

public final class AudioCodecTables {
    /**
     * Bytes per AMR-NB frame, the header byte included, by frame type 0 to 15.
     */
    public static final int[] VALUES = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};

    private AudioCodecTables() {
    }
}
