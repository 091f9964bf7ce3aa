/*
 * Owns a fixed pool of worker threads made by NamedThreadFactory5, a lock object and a volatile
 * Handler field. It also offers a helper that builds an asynchronous Handler for any Looper on
 * every API level.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerThreadHub extends AppHelper2 {
    public final ExecutorService executor;
    public final Object lock;
    public volatile Handler handler;

    public WorkerThreadHub() {
        this.lock = new Object();
        // At most four tasks run at once; further tasks wait in the pool's unbounded queue.
        this.executor = Executors.newFixedThreadPool(4, new NamedThreadFactory5(this));
    }

    // Creates an async Handler; below API 28 the hidden (Looper, Callback, boolean) constructor is used via reflection
    public static Handler createAsyncHandler(final Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return androidx.core.os.HandlerCompat.createAsync(looper);
        }
        try {
            final Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            // true makes this handler's messages asynchronous, so sync barriers in the looper do
            // not hold them back.
            return constructor.newInstance(looper, null, true);
        } catch (final IllegalAccessException ignored1) {
        } catch (final InstantiationException ignored2) {
        } catch (final NoSuchMethodException ignored3) {
        } catch (final InvocationTargetException ignored4) {
            // If the constructor throws, the caller gets a plain synchronous Handler on the same
            // looper.
            return new Handler(looper);
        }
        // The other caught reflection failures fall through to the same plain Handler.
        return new Handler(looper);
    }
}
