/*
 * Builds an ItemListMessage through list edits that pass the builder's current instance to static
 * ItemListMessage methods. Each edit first checks the built flag. If it is set, the edit calls
 * copyOnWrite and clears the flag before changing the instance, so only the first edit after a
 * build makes that call.
 */
package app.core;

import java.util.List;

public final class ModelBuilder extends GeneratedMessageBuilder {
    public ModelBuilder() {
        super(ItemListMessage.defaultInstance());
    }

    public final void addAllItems(List list) {
        // After copyOnWrite runs, built is reset so the next edit in the same round goes straight
        // to the instance. Every other edit method repeats this step.
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        ItemListMessage.addAllItems((ItemListMessage) this.instance, list);
    }

    public final void setAllItems(List list) {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        ItemListMessage.setAllItems((ItemListMessage) this.instance, list);
    }

    public final void clearItems() {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        ItemListMessage.clearItems((ItemListMessage) this.instance);
    }

    public final void clearAll() {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        ItemListMessage.clearAll((ItemListMessage) this.instance);
    }

    public final void removeItemAt(int i) {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        // The index is passed through unchanged, so its range check is left to ItemListMessage.
        ItemListMessage.removeItemAt((ItemListMessage) this.instance, i);
    }

    public final void removeItemAtIndex(int i) {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        ItemListMessage.removeItemAtIndex((ItemListMessage) this.instance, i);
    }
}
