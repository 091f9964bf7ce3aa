package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

/**
 * The listeners of split install session states; updates are posted on the main thread's handler.
 */
public final class SyncRegistry {
    public final TaskSpec logger = new TaskSpec("SplitInstallListenerRegistry");
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashSet listeners = new HashSet();

    public final synchronized void deliver(KeyframeData state) {
        Iterator iterator = new HashSet(this.listeners).iterator();
        while (iterator.hasNext()) {
            ((ResultCallback) iterator.next()).onResult(state);
        }
    }
}
