/*
 * Builder that sets the name on its ConfigMessage instance.
 */
package app.core;

public final class TextSink extends GeneratedMessageBuilder {
    public TextSink(GeneratedMessageBase base) {
        super(base);
    }

    public final void append(String str) {
        if (built) {
            // A built instance is copied before the change, so the earlier build stays unchanged.
            copyOnWrite();
            built = false;
        }

        ConfigMessage.setName((ConfigMessage) instance, str);
    }
}
