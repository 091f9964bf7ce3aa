package app.core;

/**
 * One item of a motion photo's container directory: its mime type and semantic, startUs the item's
 * length and lengthUs its padding, as MotionPhotoParser reads them.
 */
public final class MotionPhotoEntry {
    public final String mimeType;
    public final String semantic;
    public final long startUs;
    public final long lengthUs;

    public MotionPhotoEntry(String mimeType, String semantic, long startUs, long lengthUs) {
        this.mimeType = mimeType;
        this.semantic = semantic;
        this.startUs = startUs;
        this.lengthUs = lengthUs;
    }
}
