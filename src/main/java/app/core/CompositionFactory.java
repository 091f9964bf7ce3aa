package app.core;

import com.airbnb.lottie.LottieTaskIdleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Composition loading tasks in flight, by cache key. When the last one finishes the idle
 * listeners are told.
 */
public final class CompositionFactory {
    public static final HashMap taskCache = new HashMap();
    public static final List<LottieTaskIdleListener> idleListeners = new ArrayList<>();

    public static void notifyCacheIdle() {
        ArrayList<LottieTaskIdleListener> listeners = new ArrayList<>(idleListeners);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onIdleChanged(true);
        }
    }
}
