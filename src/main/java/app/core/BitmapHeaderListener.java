/*
 * Configures an ImageDecoder once the image header is known, using the requested size and the
 * Glide decode options read at construction. onHeaderDecoded picks a hardware or software
 * allocator and asks for the low-RAM memory policy when RGB_565 is preferred. It then installs a
 * partial-image listener, scales the target size by the downsample strategy, and picks the target
 * color space from the API level and the source's gamut. The constructor reads the four options
 * once, so later changes to the Options object do not reach a listener that is already built.
 */
package app.core;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

/**
 * Listener that configures the {@link ImageDecoder} based on the requested
 * target dimensions and decode options.
 *
 * <p>Its core responsibilities include:
 * <ol>
 * <li>Deciding between hardware and software bitmap allocation.</li>
 * <li>Applying a memory policy when RGB_565 is preferred.</li>
 * <li>Calculating and setting the target decoding size.</li>
 * <li>Setting the target color space (sRGB or Display P3).</li>
 * </ol>
 */
public final class BitmapHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final HardwareConfigState policy = HardwareConfigState.getInstance();
    public final int requestedHeight;
    public final int requestedWidth;
    public final DecodeFormat pixelFormat;
    public final DownsampleStrategy resizer;
    public final boolean allowHardware;
    public final PreferredColorSpace colorSpace;

    /**
     * A missing ALLOW_HARDWARE_CONFIG value counts as false, so hardware bitmaps are only
     * considered when the option is present and true.
     */
    public BitmapHeaderListener(int requestedWidth, int requestedHeight, com.bumptech.glide.load.Options options) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.pixelFormat = (DecodeFormat)options.get(Downsampler.DECODE_FORMAT);
        this.resizer = (DownsampleStrategy)options.get(DownsampleStrategy.OPTION);
        com.bumptech.glide.load.Option allowHardwareHint = Downsampler.ALLOW_HARDWARE_CONFIG;
        boolean allowed;
        if (options.get(allowHardwareHint) != null && (Boolean)options.get(allowHardwareHint)) {
            allowed = true;
        } else {
            allowed = false;
        }

        this.allowHardware = allowed;
        this.colorSpace = (PreferredColorSpace)options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // The hardware check uses the requested dimensions as stored, before the Integer.MIN_VALUE
        // substitution below, and passes false as the last argument.
        if (this.policy.isHardwareConfigAllowed(requestedWidth, requestedHeight, this.allowHardware, false)) {
            CompatHelper.setHardwareAllocator(decoder);
        } else {
            CompatHelper.setSoftwareAllocator(decoder);
        }

        DecodeFormat packingOption = pixelFormat;
        // Only PREFER_RGB_565 switches to the low-RAM policy; other formats keep the decoder's
        // default.
        if (packingOption == DecodeFormat.PREFER_RGB_565) {
            CompatHelper.setLowRamMemoryPolicy(decoder);
        }
        decoder.setOnPartialImageListener(new PartialImageListener());

        Size originalSize = info.getSize();
        int requestedWidth = this.requestedWidth;
        int requestedHeight = this.requestedHeight;
        int width;
        // Integer.MIN_VALUE in either dimension means the source's own size is used for that
        // dimension, so the scale factor is computed against the original width or height.
        if (requestedWidth == Integer.MIN_VALUE) {
            width = originalSize.getWidth();
        } else {
            width = requestedWidth;
        }

        if (requestedHeight == Integer.MIN_VALUE) {
            requestedHeight = originalSize.getHeight();
        }

        // The strategy's factor is applied to both source sides and rounded; for example, a
        // 4000x3000 source with a factor of 0.25 gives a 1000x750 target, and a side that scales
        // to 333.5 rounds to 334.
        float multiplier = resizer.getScaleFactor(originalSize.getWidth(), originalSize.getHeight(), width, requestedHeight);
        int targetWidth = Math.round(originalSize.getWidth() * multiplier);
        int targetHeight = Math.round(multiplier * originalSize.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            originalSize.getWidth();
            originalSize.getHeight();
        }

        decoder.setTargetSize(targetWidth, targetHeight);
        PreferredColorSpace colorSpaceMode = this.colorSpace;
        // With no preferred color space the decoder's own choice is left in place; below API 26
        // nothing is set either.
        if (colorSpaceMode != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                ColorSpace.Named named;
                // Display P3 is only chosen on API 28 and up when it is preferred and the source
                // reports a wide-gamut color space; a null source color space or any other
                // preference falls back to sRGB.
                if (colorSpaceMode == PreferredColorSpace.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut()) {
                    named = ColorSpace.Named.DISPLAY_P3;
                } else {
                    named = ColorSpace.Named.SRGB;
                }

                ColorSpace colorSpace = ColorSpace.get(named);
                decoder.setTargetColorSpace(colorSpace);
                return;
            }

            // On API 26 and 27, sRGB is requested whatever the preference.
            if (Build.VERSION.SDK_INT >= 26) {
               ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
                decoder.setTargetColorSpace(colorSpace);
            }
        }

    }
}
