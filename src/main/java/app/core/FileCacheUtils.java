package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class FileCacheUtils {
    public static final String TAG = "FileCacheUtils";

    private FileCacheUtils() {
    }

    /** Copies the file's bytes into output; output stays open. I/O failures are thrown unchecked. */
    public static void writeFile(File file, OutputStream output) {
        try (InputStream input = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the app's share picture, its icon, into output as a PNG; output stays open. */
    public static void writeContextCache(Context context, OutputStream output) {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        int width = Math.max(icon.getIntrinsicWidth(), 1);
        int height = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, width, height);
        icon.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        bitmap.recycle();
    }

    public static void writeStream(Context context, OutputStream output) {
        writeContextCache(context, output);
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
