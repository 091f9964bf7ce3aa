package app.core;

/** The message settings in force, made once when messages are first written. */
public final class MessageDefaults {
    public static final MessageConfig config = new MessageConfig();
}
