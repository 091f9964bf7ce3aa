package app.core;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Split compatibility mode: once init has run, current holds the registry, and the split modules
 * registered with it count as installed.
 */
public final class SharedTaskRegistry {
    public static final AtomicReference current = new AtomicReference(null);

    public final Context context;
    public final Set<String> modules = new HashSet<>();
    /**
     * Loads the registered splits; run from a background task.
     */
    public final Loader delegate;

    public interface Loader {
        void perform() throws Exception;
    }

    public SharedTaskRegistry(Context context) {
        this.context = context;
        this.delegate = () -> { };
    }

    /**
     * Enters split compatibility mode for the application of the given context. Later calls keep
     * the first registry.
     */
    public static boolean init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return current.compareAndSet(null, new SharedTaskRegistry(appContext)) || current.get() != null;
    }

    public final synchronized void register(Set tasks) {
        for (Object name : tasks) {
            modules.add((String) name);
        }
    }
}
