package app.core;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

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
    public final DecodeSettings policy = DecodeSettings.getInstance();
    public final int requestedHeight;
    public final int requestedWidth;
    public final BitmapPreference pixelFormat;
    public final ImageResizer resizer;
    public final boolean allowHardware;
    public final ColorSpaceMode colorSpace;

    /**
     * A missing or null allow-hardware option counts as false.
     */
    public BitmapHeaderListener(int requestedWidth, int requestedHeight, com.bumptech.glide.load.Options options) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.pixelFormat = (BitmapPreference)options.get(ImageOptions.BITMAP_PREFERENCE);
        this.resizer = (ImageResizer)options.get(ImageResizer.OPTION);
        com.bumptech.glide.load.Option allowHardwareHint = ImageOptions.ALLOW_HARDWARE;
        boolean allowed;
        if (options.get(allowHardwareHint) != null && (Boolean)options.get(allowHardwareHint)) {
            allowed = true;
        } else {
            allowed = false;
        }

        this.allowHardware = allowed;
        this.colorSpace = (ColorSpaceMode)options.get(ImageOptions.COLOR_SPACE_MODE);
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Hardware allocation is used only when the policy allows it for this size and the option
        // permits it.
        if (this.policy.isHardwareAllowed(requestedWidth, requestedHeight, this.allowHardware, false)) {
            CompatHelper.setHardwareAllocator(decoder);
        } else {
            CompatHelper.setSoftwareAllocator(decoder);
        }

        BitmapPreference packingOption = pixelFormat;
        if (packingOption == BitmapPreference.PREFER_RGB_565) {
            // Only the RGB_565 preference changes the memory policy. Other preferences keep the
            // decoder default.
            CompatHelper.setDefaultMemoryPolicy(decoder);
        }
        decoder.setOnPartialImageListener(new PartialImageListener());

        Size originalSize = info.getSize();
        int requestedWidth = this.requestedWidth;
        int requestedHeight = this.requestedHeight;
        int width;
        // Integer.MIN_VALUE for either dimension means that side uses the source size.
        if (requestedWidth == Integer.MIN_VALUE) {
            width = originalSize.getWidth();
        } else {
            width = requestedWidth;
        }

        if (requestedHeight == Integer.MIN_VALUE) {
            requestedHeight = originalSize.getHeight();
        }

        // One factor scales both axes, keeping the aspect ratio. For example, a 4000×3000 source
        // with factor 0.25 decodes to 1000×750.
        float multiplier = resizer.getScaleFactor(originalSize.getWidth(), originalSize.getHeight(), width, requestedHeight);
        int targetWidth = Math.round(originalSize.getWidth() * multiplier);
        int targetHeight = Math.round(multiplier * originalSize.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            originalSize.getWidth();
            originalSize.getHeight();
        }

        decoder.setTargetSize(targetWidth, targetHeight);
        ColorSpaceMode colorSpaceMode = this.colorSpace;
        // With no color space mode, the decoder's own choice is kept.
        if (colorSpaceMode != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                ColorSpace.Named named;
                // Display P3 is used only when it is requested and the source is wide gamut.
                // Everything else gets sRGB.
                if (colorSpaceMode == ColorSpaceMode.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut()) {
                    named = ColorSpace.Named.DISPLAY_P3;
                } else {
                    named = ColorSpace.Named.SRGB;
                }

                ColorSpace colorSpace = ColorSpace.get(named);
                decoder.setTargetColorSpace(colorSpace);
                return;
            }

            // Below API 28 only sRGB is set, and below 26 nothing is set.
            if (Build.VERSION.SDK_INT >= 26) {
               ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
                decoder.setTargetColorSpace(colorSpace);
            }
        }

    }
}
