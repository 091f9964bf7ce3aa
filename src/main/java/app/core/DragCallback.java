/*
 * Callback for a drag between two positions, with margins and direction.
 */
package app.core;

public interface DragCallback {
    boolean onSwipe(int fromPosition, int toPosition, int fromMargin, int toMargin, int direction);
}
