/*
 * An interface that reports two states of an item: whether it is enabled and whether it is
 * visible.
 */
package app.core;

public interface Toggleable {
    boolean isEnabledState();

    boolean isVisibleState();
}
