package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells registered listeners that a music activity came to the foreground.
 */
public final class ResumeNotifier {
    public static final ResumeNotifier instance = new ResumeNotifier();
    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public final void notifyResumed() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
