/*
 * Holds one FoldedItemTracker created at class load, and getDefault returns that same instance on
 * each call.
 */
package app.core;

import app.core.FoldedItemTracker;

public abstract class SharedHolder {
    public static final FoldedItemTracker DEFAULT = new FoldedItemTracker();

    public static FoldedItemTracker getDefault() {
        return DEFAULT;
    }
}
