/*
 * Builder whose resolveModel returns the first record of its wrapped instance, which must be a
 * RepeatedFieldMessage.
 */
package app.core;

public final class ProxyStateHolder extends GeneratedMessageBuilder {

    public final ProtoMessage resolveModel() {
        return ((RepeatedFieldMessage) this.instance).getFirstRecord();
    }

    public ProxyStateHolder(final GeneratedMessageBase model) {
        super(model);
    }

}
