/*
 * Gathers the inputs for memory-cache sizing: the context, the activity manager, a helper built
 * from display metrics, and a multiplier. The multiplier is 4 below API 26, 1 from API 26, and 0
 * on low-RAM devices from API 26.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemoryCacheSettings {
    public static final int DEFAULT_MULTIPLIER;
    public final PlaybackEventRelay memoryCacheHelper;
    public final Context context;
    public final ActivityManager activityManager;
    public float cacheMultiplier = DEFAULT_MULTIPLIER;

    static {
        DEFAULT_MULTIPLIER = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    }

    public MemoryCacheSettings(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryCacheHelper = new PlaybackEventRelay(6, context.getResources().getDisplayMetrics());
        // isLowRamDevice is consulted only from API 26, so older low-RAM devices keep the
        // multiplier of 4.
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.cacheMultiplier = 0.0F;
        }
    }

}
