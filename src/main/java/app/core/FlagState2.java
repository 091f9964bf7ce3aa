/*
 * Holds an index and whether it is enabled; neither can change.
 */
package app.core;

public final class FlagState2 {
    public final int index;
    public final boolean enabled;

    public FlagState2(int i, int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }
}
