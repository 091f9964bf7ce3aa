/*
 * Process-wide registry that keeps one LiveDataWrapper per item id and lets any thread update its
 * play error status. getCounter creates entries on demand. updateState writes a new status only
 * when it differs, using setValue on the main thread and postValue elsewhere.
 */
package app.core;

import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

public abstract class StateHolderRegistry {
    public static final ConcurrentHashMap<Integer, LiveDataWrapper> registry = new ConcurrentHashMap<>();

    public static LiveDataWrapper getCounter(int itemId) {
        ConcurrentHashMap<Integer, LiveDataWrapper> concurrentHashMap = registry;
        LiveDataWrapper liveDataWrapper = concurrentHashMap.get(Integer.valueOf(itemId));
        if (liveDataWrapper == null) {
            liveDataWrapper = new LiveDataWrapper();
            // putIfAbsent settles a race: if another thread stored a wrapper first, that one is
            // returned and the new one is dropped.
            LiveDataWrapper existing = concurrentHashMap.putIfAbsent(Integer.valueOf(itemId), liveDataWrapper);
            if (existing != null) {
                liveDataWrapper = existing;
            }
        }
        return liveDataWrapper;
    }

    public static boolean isMainThread() {
        return Checks.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread());
    }

    public static void updateState(int hashCode, int state) {
        ErrorHandler errorHandler = getCounter(hashCode).playErrorStatusLiveData;
        Integer num = (Integer) errorHandler.getValue();
        // A status equal to the current one is skipped, so observers are not notified again for
        // the same state.
        if (num == null || num.intValue() != state) {
            if (isMainThread()) {
                errorHandler.setValue(Integer.valueOf(state));
            } else {
                // Off the main thread, postValue hands the value to the main thread to be set
                // later.
                errorHandler.postValue(Integer.valueOf(state));
            }
            SystemUtils.isDebugLoggerEnabled();
        }
    }
}
