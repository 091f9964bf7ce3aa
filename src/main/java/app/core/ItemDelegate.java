/*
 * Reads the name, count and enabled flag from the wrapped message on the builder side. Each getter
 * casts the instance to ItemMessage, so the instance must be that type or the getter throws
 * ClassCastException.
 */
package app.core;

public final class ItemDelegate extends GeneratedMessageBuilder {
    public ItemDelegate(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }

    public final String getName() {
        return ((ItemMessage) this.instance).getName();
    }

    public final int getCount() {
        return ((ItemMessage) this.instance).getCount();
    }

    public final boolean isEnabled() {
        return ((ItemMessage) this.instance).isEnabled();
    }
}
