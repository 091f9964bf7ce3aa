package app.core;

/** Notification ids by key: the same key gives the same id in every process. */
public final class NotificationIds {
    private NotificationIds() {
    }

    public static int idOf(String key) {
        return key.hashCode();
    }
}
