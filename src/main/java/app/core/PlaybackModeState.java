/*
 * Holds two process-wide state flows, a level kept within -1 to 4 and a mode kept within 0 to 2.
 * Each setter clamps its input, stores it, and posts a follow-up task to the main thread. Listener
 * registration and removal are also handed off as posted tasks rather than run directly.
 */
package app.core;

import java.util.LinkedHashSet;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class PlaybackModeState {
    public static final MutableStateFlow levelFlow = StateFlowKt.MutableStateFlow(-1);
    public static final MutableStateFlow modeFlow = StateFlowKt.MutableStateFlow(0);
    public static boolean initialized;
    public static final LinkedHashSet listeners = new LinkedHashSet();
    public static boolean dirty;

    /**
     * Returns true unless the level is 1 through 4, so both the fallback -1 and 0 count as out of
     * range.
     */
    public static boolean isOutOfRange() {
        return ((Number) levelFlow.getValue()).intValue() <= 0 || ((Number) levelFlow.getValue()).intValue() > 4;
    }

    public static void addListener(PlayerListener3 listener) {
        // A null listener throws here, before any task is posted.
        if (listener == null) {
            Intrinsics.throwParameterIsNull("listener");
            throw null;
        }
        MainThreadExecutor.post(new ActionRunnable2(8, listener));
    }

    public static void setLevel(int level) {
        MutableStateFlow flow = levelFlow;
        // Out-of-range levels fall back to -1
        if (level > 4 || level < -1) {
            flow.setValue(-1);
        } else {
            flow.setValue(level);
        }
        MainThreadExecutor.post(new PushTaskRunnable(3));
    }

    public static void setMode(int mode) {
        MutableStateFlow flow = modeFlow;
        // Out-of-range modes fall back to 0
        if (mode > 2 || mode < 0) {
            flow.setValue(0);
        } else {
            flow.setValue(mode);
        }
        MainThreadExecutor.post(new AppTaskRunnable(3));
    }

    public static void removeListener(PlayerListener3 listener) {
        if (listener == null) {
            Intrinsics.throwParameterIsNull("listener");
            throw null;
        }
        MainThreadExecutor.post(new TaskRunner2(17, listener));
    }
}
