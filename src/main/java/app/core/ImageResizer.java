package app.core;

import android.os.Build;

import com.bumptech.glide.load.Option;

/**
 * How far an image is scaled when it is decoded for a target size: calculateScale gives the scale
 * factor, calculateSampleSize how the sample size is rounded (1 saves memory, 2 keeps quality).
 */
public abstract class ImageResizer {
    /** Whether the decoder can scale by a fraction rather than by powers of two only. */
    public static final boolean useFloatScale = Build.VERSION.SDK_INT >= 19;

    public static final ImageResizer DEFAULT = new SampleSizeStrategy(4);

    public static final Option OPTION = Option.memory("app.core.ImageResizer", DEFAULT);

    public abstract int calculateSampleSize(int width, int height, int targetWidth, int targetHeight);

    public abstract float calculateScale(int width, int height, int targetWidth, int targetHeight);
}
