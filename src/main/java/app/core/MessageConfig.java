package app.core;

/** Settings of the app's own messages (change logs, feature news, reminders). */
public final class MessageConfig {
}
