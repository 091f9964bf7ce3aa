/*
 * Builder for a generated message that starts from the message instance given to its constructor.
 */
package app.core;

public final class ProgressMessageBuilder extends GeneratedMessageBuilder {
    public ProgressMessageBuilder(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
