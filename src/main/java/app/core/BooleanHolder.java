/*
 * Immutable wrapper that carries one boolean flag, set at construction.
 */
package app.core;

public final class BooleanHolder {
    public final boolean enabled;

    public BooleanHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
