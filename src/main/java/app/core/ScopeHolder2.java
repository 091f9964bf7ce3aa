package app.core;

import android.graphics.Bitmap;

/** Holds the last cropped image until the screen that asked for it takes it. */
public final class ScopeHolder2 {
    public static final ScopeHolder2 instance = new ScopeHolder2();

    private Bitmap bitmap;

    public synchronized void storeBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The stored image, once: it is cleared as it is taken. */
    public synchronized Bitmap takeBitmap() {
        Bitmap taken = this.bitmap;
        this.bitmap = null;
        return taken;
    }
}
