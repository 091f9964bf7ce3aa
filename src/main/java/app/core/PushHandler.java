package app.core;

/**
 * Shows one kind of push. A handler that cannot show its kind says so through isAvailable.
 */
public interface PushHandler {
    default boolean isAvailable() {
        return true;
    }

    /** Builds and posts the notification; true when one was shown. */
    default boolean showNotification() {
        return false;
    }

    /** The data that the notification's image is loaded from, or null for none. */
    default Object createExtraData() {
        return null;
    }
}
