package app.core;

import android.app.ActivityManager;
import android.content.Context;

import kotlin.coroutines.CoroutineContext;

/**
 * Context helpers shared by the player lists and the coroutine runtime.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * The context that a new coroutine runs in: the scope's context with the added one on top.
     */
    public static CoroutineContext combineContexts(CoroutineContext original, CoroutineContext added, boolean isNewCoroutine) {
        return original.plus(added);
    }

    /**
     * Low-RAM devices show still icons instead of animated equalizers.
     */
    public static boolean shouldUseStaticMode(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }
}
