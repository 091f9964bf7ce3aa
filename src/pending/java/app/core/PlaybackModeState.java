package app.core;

import java.util.LinkedHashSet;

public abstract class PlaybackModeState {
    public static final kotlinx.coroutines.flow.a_2 levelFlow = FlowFactory.createStateFlow(-1);
    public static final kotlinx.coroutines.flow.a_2 modeFlow = FlowFactory.createStateFlow(0);
    public static boolean initialized;
    /**
     * LinkedHashSet keeps listeners in insertion order and ignores duplicates.
     */
    public static final LinkedHashSet listeners = new LinkedHashSet();
    public static boolean dirty;

    public static boolean isOutOfRange() {
        // Only levels 1 to 4 count as in range. The default -1 and level 0 are both out of range.
        return ((Number) levelFlow.getValue()).intValue() <= 0 || ((Number) levelFlow.getValue()).intValue() > 4;
    }

    public static void addListener(PlayerListener3 listener) {
        if (listener == null) {
            Intrinsics.throwParameterIsNull("listener");
            throw null;
        }
        // A null listener throws at once. Registration itself is posted through MainThreadExecutor
        // rather than done inline.
        MainThreadExecutor.post(new IndexedActionRunnable(8, listener));
    }

    public static void setLevel(int level) {
        kotlinx.coroutines.flow.a_2 flow = levelFlow;
        // Out-of-range levels fall back to -1
        if (level > 4 || level < -1) {
            flow.k(-1);
        } else {
            flow.k(level);
        }
        // The change is stored first and the notification is posted afterwards, not run inline.
        MainThreadExecutor.post(new PushTaskRunnable(3));
    }

    public static void setMode(int mode) {
        kotlinx.coroutines.flow.a_2 flow = modeFlow;
        // Out-of-range modes fall back to 0
        if (mode > 2 || mode < 0) {
            flow.k(0);
        } else {
            flow.k(mode);
        }
        // Stored modes are always 0, 1 or 2.
        MainThreadExecutor.post(new AppTaskRunnable(3));
    }

    public static void removeListener(PlayerListener3 listener) {
        if (listener == null) {
            Intrinsics.throwParameterIsNull("listener");
            throw null;
        }
        MainThreadExecutor.post(new IndexedTaskRunnable(17, listener));
    }
}
