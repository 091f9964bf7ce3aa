/*
 * Continues a remote-config fetch once the installation-ID and auth-token tasks finish. The task
 * argument is not read. Each prerequisite is checked in turn, and a failure becomes a failed task
 * wrapping its cause. Otherwise client.fetch runs with the ID, token and fetch time.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;

public final class RemoteConfigFetchContinuation implements ResultCallback2 {
    public final RemoteConfigClient client;
    public final Task installationIdTask;
    public final Task authTokenTask;
    public final Date fetchTime;

    public RemoteConfigFetchContinuation(RemoteConfigClient client, Task installationIdTask, Task authTokenTask, Date fetchTime) {
        this.client = client;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = fetchTime;
    }

    @Override
    public final Object handleResult(com.google.android.gms.tasks.Task task) {
        Task idTask = installationIdTask;
        Task result;
        // The ID is checked first, so when both tasks failed the ID error is the one reported.
        if (!idTask.isSuccessful()) {
            result = LazyFactory2.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.",
                    (Throwable) idTask.getException()));
        } else {
            Task tokenTask = authTokenTask;
            if (!tokenTask.isSuccessful()) {
                result = LazyFactory2.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.",
                        (Throwable) tokenTask.getException()));
            } else {
                String installationId = (String) idTask.getResult();
                String token = ((InstallationTokenResult) tokenTask.getResult()).getToken();
                try {
                    FetchResult fetchResult = client.fetch(installationId, token, fetchTime);
                    // A nonzero status is returned as a completed task without caching. Status 0
                    // first stores the fetched configs in the cache, then continues on the client
                    // executor with IndexedContinuation(20, ...).
                    result = fetchResult.status != 0
                            ? LazyFactory2.forResult(fetchResult)
                            : client.fetchedConfigsCache.put(fetchResult.fetchedConfigs).onSuccessTask(client.executor, new IndexedContinuation(20, fetchResult));
                } catch (FirebaseRemoteConfigException e) {
                    // Fetch errors come back as a failed task rather than being thrown from this
                    // callback.
                    result = LazyFactory2.forException(e);
                }
            }
        }
        return result;
    }
}
