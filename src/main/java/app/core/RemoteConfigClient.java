package app.core;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.concurrent.Executor;

/**
 * The remote config fetch client: the executor that fetches run on and the cache of fetched
 * configs, both the fetch handler's. Its result codes, by position, are read before a fetch
 * starts; no code is mapped yet.
 */
public final class RemoteConfigClient {
    public static final int[] codes = new int[0];

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;

    public RemoteConfigClient(ConfigFetchHandler fetchHandler) {
        this.executor = fetchHandler.executor;
        this.fetchedConfigsCache = fetchHandler.fetchedConfigsCache;
    }

    /** Asks the config server for the configs; there is no config server here, so it fails. */
    public final FetchResult fetch(String installationId, String installationToken, Date fetchTime) throws FirebaseRemoteConfigException {
        throw new FirebaseRemoteConfigClientException("The config server can't be reached.");
    }
}
