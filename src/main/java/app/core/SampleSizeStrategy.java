/*
 * Image downscale strategy whose kind selects how calculateScale turns source and target sizes
 * into a scale factor and what calculateSampleSize returns. Kind 2 defers to ImageResizer.DEFAULT,
 * and kind 4 switches on the shared useFloatScale flag.
 */
package app.core;

public final class SampleSizeStrategy extends ImageResizer {
    public final int kind;

    public SampleSizeStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public final int calculateSampleSize(int width, int height, int targetWidth, int targetHeight) {
        switch (this.kind) {
            case 2:
                // Kind 2 uses the default strategy's value only when the image is actually scaled;
                // an unscaled image gets 2.
                return calculateScale(width, height, targetWidth, targetHeight) != 1.0f
                        ? ImageResizer.DEFAULT.calculateSampleSize(width, height, targetWidth, targetHeight) : 2;
            case 4:
                return ImageResizer.useFloatScale ? 2 : 1;
            default:
                return 2;
        }
    }

    @Override
    public final float calculateScale(int width, int height, int targetWidth, int targetHeight) {
        float f;
        switch (this.kind) {
            case 0: {
                // Uses the smaller integer ratio, rounded down to a power of two. For example,
                // 4000x3000 into 1000x1000 gives min(3, 4) = 3, highest bit 2, scale 0.5; a target
                // larger than the source gives ratio 0 and scale 1.
                int sample = Math.min(height / targetHeight, width / targetWidth);
                return sample == 0 ? 1.0f : 1.0f / Integer.highestOneBit(sample);
            }
            case 2:
                return Math.min(1.0f, ImageResizer.DEFAULT.calculateScale(width, height, targetWidth, targetHeight));
            case 3:
                // Takes the larger of the two ratios, so the image covers the target; 4000x3000
                // into 1000x1000 gives max(0.25, 0.333) = 0.333.
                return Math.max(((float) targetWidth) / ((float) width), ((float) targetHeight) / ((float) height));
            case 4: {
                // With float scaling the image fits inside the target at the smaller ratio, 0.25
                // for 4000x3000 into 1000x1000; without it, the larger integer ratio 4 gives the
                // same 0.25.
                if (ImageResizer.useFloatScale) {
                    float widthScale = ((float) targetWidth) / ((float) width);
                    float heightScale = ((float) targetHeight) / ((float) height);
                    f = Math.min(widthScale, heightScale);
                } else {
                    int sample = Math.max(height / targetHeight, width / targetWidth);
                    f = sample != 0 ? 1.0f / Integer.highestOneBit(sample) : 1.0f;
                }

                return f;
            }
            default:
                return 1.0f;
        }
    }
}
