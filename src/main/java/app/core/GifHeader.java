package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * What a GIF's header and frame descriptors tell: the screen size, the global colour table, the
 * frames found, and status 0 while parsing has met no error (1 otherwise).
 */
public final class GifHeader {
    public int status;
    public int width;
    public int height;
    public int frameCount;
    public boolean hasGlobalColorTable;
    public int globalColorTableSize;
    public int[] globalColorTable;
    public int backgroundIndex;
    public int backgroundColor;
    public GifFrame currentFrame;
    public final List frames = new ArrayList();

    public final int getStatus() {
        return this.status;
    }

    public final int getFrameCount() {
        return this.frameCount;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}
