package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatchers that the media library and its screens run their work on. */
public final class AppDispatchers {
    /** CPU-bound work, such as the library's own scope. */
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
    /** Disk and database work. */
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private AppDispatchers() {
    }
}
