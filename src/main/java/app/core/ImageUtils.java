package app.core;

import com.bumptech.glide.load.Option;

/** The decode settings that the app's own center-cropped image requests set. */
public final class ImageUtils {
    /** Scales the image so that it covers the target on both sides, as a center crop needs. */
    public static final SampleSizeStrategy sampleSizeStrategy = new SampleSizeStrategy(3);
    public static final Option sampleSizeOption = ImageResizer.OPTION;

    private ImageUtils() {
    }
}
