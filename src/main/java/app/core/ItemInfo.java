/*
 * Immutable holder of a PrivacyManager source, a label and an index, all set once in the
 * constructor.
 */
package app.core;

public final class ItemInfo {
    public final int index;
    public final PrivacyManager source;
    public final String label;

    public ItemInfo(PrivacyManager privacyManager, String str, int i) {
        this.index = i;
        this.source = privacyManager;
        this.label = str;
    }
}
