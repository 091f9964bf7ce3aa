package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the frames of one GIF: while any drawable watches, the next frame is decoded on the main
 * thread once the current frame's delay has passed, and the watchers are redrawn. Later frames go
 * back to the pool when replaced, the first frame and the shown one at clear.
 */
public class GifFrameLoader {
    public final GifFrameReader reader;
    public Bitmap firstFrame;
    public final List watchers = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable nextFrame = this::loadNextFrame;
    public Bitmap current;

    public GifFrameLoader(GifFrameReader reader, Bitmap firstFrame) {
        this.reader = reader;
        this.firstFrame = firstFrame;
        this.current = firstFrame;
    }

    public final int getFrameCount() {
        return reader.getFrameCount();
    }

    public final Bitmap getFrame() {
        return current;
    }

    public final void subscribe(Drawable drawable) {
        if (!watchers.contains(drawable)) {
            watchers.add(drawable);
        }
        if (watchers.size() == 1 && getFrameCount() > 1) {
            handler.postDelayed(nextFrame, reader.getNextDelay());
        }
    }

    public final void unsubscribe(Drawable drawable) {
        watchers.remove(drawable);
        if (watchers.isEmpty()) {
            handler.removeCallbacks(nextFrame);
        }
    }

    public final void loadNextFrame() {
        reader.advance();
        Bitmap next = reader.getNextFrame();
        if (next != null) {
            if (current != firstFrame) {
                reader.releaseFrame(current);
            }
            current = next;
            for (Object watcher : new ArrayList(watchers)) {
                ((Drawable) watcher).invalidateSelf();
            }
        }
        if (!watchers.isEmpty()) {
            handler.postDelayed(nextFrame, reader.getNextDelay());
        }
    }

    public final void clear() {
        watchers.clear();
        handler.removeCallbacks(nextFrame);
        if (current != null && current != firstFrame) {
            reader.releaseFrame(current);
        }
        if (firstFrame != null) {
            reader.releaseFrame(firstFrame);
        }
        current = null;
        firstFrame = null;
        reader.clear();
    }
}
