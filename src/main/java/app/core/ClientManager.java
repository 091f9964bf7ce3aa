package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the API clients that are in use, by their key.
 */
public final class ClientManager {
    public final Map clientMap = new ConcurrentHashMap(5, 0.75f, 1);
}
