/*
 * Stand-in for Firebase Remote Config's config cache client (firebase-config is not served): it
 * keeps one config container in memory; get and put answer with completed tasks.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    private ConfigMap container;

    /** The cached container, or null when nothing was put yet. */
    public final synchronized ConfigMap getBlocking() {
        return container;
    }

    public final synchronized Task get() {
        return Tasks.forResult(container);
    }

    public final Task put(ConfigMap configMap) {
        synchronized (this) {
            container = configMap;
        }
        return Tasks.forResult(configMap);
    }
}
