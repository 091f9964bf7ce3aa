package app.core;

/**
 * A listener kept (weakly) in ListenerRegistry2 and the refresh registries. Every method has an
 * empty default, so a listener overrides only the events that it handles.
 */
public interface ListenerCallback {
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
