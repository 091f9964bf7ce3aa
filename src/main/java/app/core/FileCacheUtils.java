package app.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public final class FileCacheUtils {

    private FileCacheUtils() {
    }

    /**
     * Creates an empty file in the app's image cache, named by the current time and the suffix.
     * Returns null when the folder or the file cannot be made. flags is the default-argument mask
     * that the callers pass along; the suffix is always taken as given.
     */
    public static File createCacheFile(Context context, String suffix, int flags) {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + (suffix != null ? suffix : "") + ".png");
        try {
            return file.createNewFile() || file.exists() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
