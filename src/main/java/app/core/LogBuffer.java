package app.core;

public final class LogBuffer extends GeneratedMessageBuilder {

    public LogBuffer() {
        super(Buffer3.getDefaultInstance());
    }

    public final void write(final String str) {
        // copy the built message before changing it
        if (built) {
            copyOnWrite();
            // Clearing built makes later writes skip copyOnWrite() until built is set again.
            built = false;
        }
        Buffer3.setValue((Buffer3) instance, str);
    }
}
