package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the recommendation lists of this process by position source ("songs_recommend"), and
 * whether their exposure was reported: exposureState 1 once it was.
 */
public final class RecommendRepository {
    public static final Map<String, Object> recommendCache = new ConcurrentHashMap<>();
    public static volatile int exposureState;

    private RecommendRepository() {
    }
}
