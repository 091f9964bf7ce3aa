/*
 * Stand-in for Firebase Remote Config's fetch step (firebase-config is not served, and there is no
 * config server): a cached fetch that is younger than the minimum interval answers; else the fetch
 * fails as the server can't be reached.
 */
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

public final class CachedFetchContinuation implements Continuation {
    public final long interval;
    public final ConfigFetchHandler settings;

    public CachedFetchContinuation(long interval, ConfigFetchHandler settings) {
        this.interval = interval;
        this.settings = settings;
    }

    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            ConfigMap cached = (ConfigMap) task.getResult();
            if (cached != null && cached.updateTime.getTime() + interval * 1000L > System.currentTimeMillis()) {
                return Tasks.forResult(cached);
            }
        }
        return Tasks.forException(new FirebaseRemoteConfigClientException("The config server can't be reached."));
    }
}
