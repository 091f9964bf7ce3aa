package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The requests that are running, by key. ensureLoaded gives the shared registry, set up once
 * before a tracker reads it.
 */
public final class RequestRegistry {
    public static final RequestRegistry INSTANCE = new RequestRegistry();

    public final Map<Object, Object> requests = new ConcurrentHashMap<>();

    public static RequestRegistry ensureLoaded() {
        return INSTANCE;
    }
}
