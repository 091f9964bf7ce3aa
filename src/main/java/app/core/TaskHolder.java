/*
 * Holds one PlayerStateListener3, fixed at construction in a final field.
 */
package app.core;

public final class TaskHolder {
    public final PlayerStateListener3 source;

    public TaskHolder(PlayerStateListener3 contract) {
        this.source = contract;
    }
}
