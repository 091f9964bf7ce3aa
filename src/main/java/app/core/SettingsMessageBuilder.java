/*
 * Builder for generated messages that hands its message straight to GeneratedMessageBuilder.
 */
package app.core;

public final class SettingsMessageBuilder extends GeneratedMessageBuilder {
    public SettingsMessageBuilder(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
