package app.core;

import androidx.collection.ArrayMap;
import androidx.transition.TransitionAccess;

import java.util.ArrayList;

/** The transition manager's shared state: the scene roots waiting for their transition, and the transitions running per root. */
public final class SceneTransitionManager {
    public static final ArrayList pendingTransitions = TransitionAccess.getPendingTransitions();

    private SceneTransitionManager() {
    }

    public static ArrayMap getRunningTransitions() {
        return TransitionAccess.getRunningTransitions();
    }
}
