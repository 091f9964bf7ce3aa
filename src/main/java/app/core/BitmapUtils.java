/*
 * Reports the bytes reserved for a bitmap's pixels, which can exceed what its current size needs
 * when the bitmap has been reused.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class BitmapUtils {
    public static int getAllocationSize(@NonNull Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
