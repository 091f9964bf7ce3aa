package app.core;

import android.graphics.Bitmap;

// Stands in for the frame loader of an animated image: it holds the decoded first frame only.
public class DrawableState {
    public Bitmap frame;
    public final int frameCount;

    public DrawableState(Bitmap firstFrame, int frameCount) {
        this.frame = firstFrame;
        this.frameCount = frameCount;
    }

    public int getFrameCount() {
        return this.frameCount;
    }

    /** The current frame, or null once cleared. */
    public Bitmap getFrame() {
        return this.frame;
    }

    public void clear() {
        this.frame = null;
    }
}
