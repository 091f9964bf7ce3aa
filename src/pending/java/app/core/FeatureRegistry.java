package app.core;

import java.util.HashMap;

public abstract class FeatureRegistry {
    /**
     * Feature names map to fully qualified implementation class names.
     */
    public static final HashMap FEATURES = MapUtils3.of(new Pair2("logfeaturea", "com.tordevio.logfeaturea.LogFeatureAImpl"), new Pair2("logfeatureb", "com.tordevio.logfeatureb.LogFeatureBImpl"), new Pair2("ffmpeg_decoder", "com.tordevio.ffmpeg_decoder.FfmpegDecoderFeatureImpl"));

    /**
     * Returns the shared static map, so changes made by a caller are seen by everyone.
     */
    public static HashMap getFeatures() {
        return FEATURES;
    }
}
