package app.core;

/**
 * Option keys for GIF decoding. Each pairs a default with a unique id; DISABLE_ANIMATION defaults
 * to FALSE, so animation stays on unless set.
 */
public abstract class GifOptions {

    public static final OptionKey<DecodeFormat> DECODE_FORMAT = OptionKey.of(
            DecodeFormat.PREFER_ARGB_8888,
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat"
    );

    public static final OptionKey<Boolean> DISABLE_ANIMATION = OptionKey.of(
            Boolean.FALSE,
            "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation"
    );
}
