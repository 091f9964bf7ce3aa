package app.core;

import java.util.ArrayList;

/**
 * Passes a new playback service connection on to every resumed activity that listens for it.
 */
public final class DefaultConnectionCallback implements OnServiceConnectedListener {
    @Override
    public final void onConnected() {
        // A copy is walked, since a listener may resume or pause another activity.
        for (Object activity : new ArrayList<>(MultiPlaybackServiceConnector.activeActivities)) {
            if (activity instanceof OnServiceConnectedListener) {
                ((OnServiceConnectedListener) activity).onConnected();
            }
        }
    }
}
