package app.core;

/**
 * The MPEG audio frame header tables: layer MIME types, base sample rates, bitrates in bits per
 * second, and samples per frame.
 */
public final class MpegAudioTables {
    /** By 3 - layer index: Layer I, Layer II, Layer III. */
    public static final String[] LAYER_NAMES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /** For MPEG-1; MPEG-2 halves them and MPEG-2.5 quarters them. */
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    public static final int[] BITRATES_V1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] BITRATES_V2_L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] BITRATES_V1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] BITRATES_V1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    /** Layers II and III of MPEG-2 and MPEG-2.5. */
    public static final int[] BITRATES_V2 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    private MpegAudioTables() {
    }

    /** True when the header starts with the 11-bit frame sync. */
    public static boolean isValidHeader(int header) {
        return (header & 0xFFE00000) == 0xFFE00000;
    }

    /** Layer index 3 is Layer I, 2 Layer II, 1 Layer III; version 3 is MPEG-1. */
    public static int getSamplesPerFrame(int version, int layerIdx) {
        if (layerIdx == 3) {
            return 384;
        }
        if (layerIdx == 2) {
            return 1152;
        }
        return version == 3 ? 1152 : 576;
    }
}
