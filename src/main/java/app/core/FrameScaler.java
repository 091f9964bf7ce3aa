package app.core;

/**
 * Works out how much to scale a frame so that it fits a bounding box.
 */
public final class FrameScaler {
    public static final FrameScaler INSTANCE = new FrameScaler();

    private FrameScaler() {
    }

    /**
     * The largest scale that fits width x height inside maxWidth x maxHeight, never above 1: a
     * 1920x1080 frame in 360x360 gives 0.1875, a smaller frame keeps 1.
     */
    public final float computeScale(int width, int height, int maxWidth, int maxHeight) {
        if (width <= 0 || height <= 0) {
            return 1f;
        }
        return Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
    }
}
