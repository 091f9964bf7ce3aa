package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A listener kept (weakly) in ListenerRegistry2 and the refresh registries. Every method has an
 * empty default, so a listener overrides only the events that it handles.
 */
public interface ListenerCallback {
    /** Makes the key of an audio playlist's events from the playlist's id. */
    Function1<String, String> KEY_AUDIO_PLAYLIST = listId -> "audio_playlist_" + listId;

    default void onStart() {
    }

    default void onEvent(String event, String data) {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onRefresh() {
    }

    default void onReload() {
    }

    default void notifyUpdate() {
    }
}
