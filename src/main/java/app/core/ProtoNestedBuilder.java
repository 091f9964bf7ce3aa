/*
 * Builder for ProtoNested that starts from the default instance passed in, as
 * ProtoNested.dynamicMethod supplies it.
 */
package app.core;

/** Builder of ProtoNested. */
public final class ProtoNestedBuilder extends GeneratedMessageBuilder {
    public ProtoNestedBuilder(ProtoNested defaultInstance) {
        super(defaultInstance);
    }
}
