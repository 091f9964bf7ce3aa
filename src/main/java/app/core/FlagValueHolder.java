/*
 * Plain mutable holder pairing a flag and an index with any value.
 */
package app.core;

public final class FlagValueHolder {
    public boolean enabled;
    public int index;
    public Object value;
}
