/*
 * Builder that hands its message base straight to the superclass.
 */
package app.core;

public final class ProxyConfig extends GeneratedMessageBuilder {
    public ProxyConfig(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
