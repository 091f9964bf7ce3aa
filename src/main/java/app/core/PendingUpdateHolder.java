package app.core;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the trending component holders keep between binds: a chart play waiting for its holder,
 * the scroll state of each horizontal list (by page source, then title) and the content ids
 * already reported as exposed (by page source).
 */
public final class PendingUpdateHolder {
    public static PendingUpdate pendingUpdate;
    /** Set once a component holder exists; cleared when the page reloads. */
    public static boolean restorable;
    public static final HashMap<String, HashMap<String, Parcelable>> savedStates = new HashMap<>();
    public static final HashMap<String, List<String>> exposedIds = new HashMap<>();

    private PendingUpdateHolder() {
    }

    private static String key(String source) {
        return source == null ? "trending" : source;
    }

    public static Parcelable getSavedState(String source, String title) {
        HashMap<String, Parcelable> states = savedStates.get(key(source));
        return states == null ? null : states.get(title);
    }

    public static void saveState(String source, String title, Parcelable state) {
        if (!restorable || title == null) {
            return;
        }
        HashMap<String, Parcelable> states = savedStates.get(key(source));
        if (states == null) {
            states = new HashMap<>();
            savedStates.put(key(source), states);
        }
        states.put(title, state);
    }

    public static void markExposed(String source, String id) {
        List<String> ids = exposedIds.get(key(source));
        if (ids == null) {
            ids = new ArrayList<>();
            exposedIds.put(key(source), ids);
        }
        if (!ids.contains(id)) {
            ids.add(id);
        }
    }
}
