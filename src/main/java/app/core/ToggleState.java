/*
 * Mutable holder for a primitive enabled flag and a nullable pending Boolean.
 */
package app.core;

final public class ToggleState {
    public boolean enabled;
    public Boolean pending;
}
