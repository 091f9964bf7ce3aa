package app.core;

/**
 * Posted on the event bus when the playing video's size is known or changes.
 */
public final class VideoSizeEvent {
    public final int width;
    public final int height;

    public VideoSizeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return "VideoSizeEvent(width=" + width + ", height=" + height + ")";
    }
}
