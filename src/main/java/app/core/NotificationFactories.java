package app.core;

/** The notification factory that the playback notification uses. */
public final class NotificationFactories {
    public static final NotificationFactory defaultFactory = new NotificationFactory();

    public static NotificationFactory getDefault() {
        return defaultFactory;
    }
}
