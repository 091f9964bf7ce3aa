package app.core;

import android.util.Log;

/**
 * Listener on the media store. It declares nothing itself; the store asks each listener for the
 * further interfaces (such as TagSource) that it serves. As the error policy of a worker thread
 * factory it is told of a throwable that a worker did not catch.
 */
public interface MediaListener {
    /** The policy that logs a worker's uncaught throwable. */
    MediaListener DEFAULT = new MediaListener() {
        @Override
        public void propagateError(Throwable e) {
            if (e != null && Log.isLoggable("GlideExecutor", Log.ERROR)) {
                Log.e("GlideExecutor", "Request threw uncaught throwable", e);
            }
        }
    };

    default void propagateError(Throwable e) {
    }
}
