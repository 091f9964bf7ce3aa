package app.core;

/**
 * A receiver of dispatched events. The dispatchers call the one callback their kind names; every
 * callback has an empty default, so a receiver overrides only the events that it handles.
 */
public interface EventSink {
    default void dispatch() {
    }

    default void release() {
    }

    default void notifyPrimary() {
    }

    default void notifySecondary() {
    }

    default void onPrimaryEvent() {
    }

    default void onPrimaryEventDetail() {
    }

    default void onSecondaryEvent() {
    }

    default void onSecondaryEventDetail() {
    }

    default void onSessionEvent(Object session, int code, long position) {
    }

    default void onEntryChanged(int value, Object owner) {
    }

    default void onClosed() {
    }

    default void onReady() {
    }

    default void onDone() {
    }

    default void onItemAdded(Object owner, Object argument) {
    }

    default void onArgument(Object argument) {
    }

    default void onLoaded() {
    }

    default void onRemoved() {
    }

    default void onRestored() {
    }

    default void onReleased() {
    }

    default void onStarted() {
    }

    default void onStopped() {
    }

    default void onCleared() {
    }

    default void onPlaybackReleased() {
    }
}
