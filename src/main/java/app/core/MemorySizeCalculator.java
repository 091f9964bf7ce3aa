/*
 * Sizes an image memory cache, a bitmap pool and an array pool in bytes from the device's memory
 * class and screen size, all fixed once in the constructor.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
    private static final String TAG = "MemorySizeCalculator";
    public final int arrayPoolSize;

    public final Context context;
    public final int memoryCacheSize;
    public final int bitmapPoolSize;

    public MemorySizeCalculator(MemoryCacheSettings memoryCacheSettings) {
        this.context = memoryCacheSettings.context;
        ActivityManager activityManager = memoryCacheSettings.activityManager;
        this.arrayPoolSize = activityManager.isLowRamDevice() ? 2097152 : 4194304;
        // Example: memory class 256 on a normal device gives 256 × 1048576 × 0.4 = 107374182
        // bytes.
        int maxSize = Math.round(activityManager.getMemoryClass() * 1048576 * (activityManager.isLowRamDevice() ? 0.33f : 0.4f));
        DisplayMetrics displayMetrics = (DisplayMetrics) memoryCacheSettings.memoryCacheHelper.target;
        // Bytes for one full screen at 4 bytes per pixel; 1080×1920 gives 8294400. The cache wants
        // two screens and the pool cacheMultiplier screens.
        float screenSize = displayMetrics.widthPixels * displayMetrics.heightPixels * 4;
        float multiplier = memoryCacheSettings.cacheMultiplier;
        int round = Math.round(screenSize * multiplier);
        int round2 = Math.round(screenSize * 2.0f);
        int available = maxSize - this.arrayPoolSize;
        // Example: with 103179878 bytes available and multiplier 4, 16588800 + 33177600 fits, so
        // both get their full share; with only 6000000 available, part is 1000000, giving cache
        // 2000000 and pool 4000000.
        if (round2 + round <= available) {
            this.memoryCacheSize = round2;
            this.bitmapPoolSize = round;
        } else {
            // Not enough room: split what is left proportionally
            float part = available / (multiplier + 2.0f);
            this.memoryCacheSize = Math.round(2.0f * part);
            this.bitmapPoolSize = Math.round(part * multiplier);
        }
        if (Log.isLoggable(TAG, 3)) {
            formatMb(this.memoryCacheSize);
            formatMb(this.bitmapPoolSize);
            formatMb(this.arrayPoolSize);
            formatMb(maxSize);
            activityManager.getMemoryClass();
            activityManager.isLowRamDevice();
        }
    }

    public final void formatMb(int bytes) {
        Formatter.formatFileSize(this.context, bytes);
    }
}
