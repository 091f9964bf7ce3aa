/*
 * An immutable value for a video frame size, its rotation not yet applied and its pixel aspect
 * ratio; equals and hashCode use all four fields, so equal sizes hash alike and can serve as keys.
 */
package app.core;

/** The size of decoded video frames; UNKNOWN is 0x0. */
public final class VideoDimensions {
    public static final VideoDimensions UNKNOWN = new VideoDimensions(0, 0);

    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    public final float pixelWidthHeightRatio;

    /**
     * Square pixels and no pending rotation, so width and height alone describe the frame.
     */
    public VideoDimensions(int width, int height) {
        this(width, height, 0, 1.0f);
    }

    public VideoDimensions(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoDimensions)) {
            return false;
        }
        VideoDimensions other = (VideoDimensions) o;
        return this.width == other.width && this.height == other.height
                && this.unappliedRotationDegrees == other.unappliedRotationDegrees
                && this.pixelWidthHeightRatio == other.pixelWidthHeightRatio;
    }

    @Override
    public final int hashCode() {
        // 217 equals 31 * 7, so the seed and width fold in one step; for 1920x1080, 217 + 1920 =
        // 2137, then 31 * 2137 + 1080 = 67327 before rotation and ratio bits mix in.
        int result = 217 + this.width;
        result = 31 * result + this.height;
        result = 31 * result + this.unappliedRotationDegrees;
        return 31 * result + Float.floatToRawIntBits(this.pixelWidthHeightRatio);
    }
}
