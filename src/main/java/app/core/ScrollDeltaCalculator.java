package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Decides which moves a list row allows when it is dragged or swiped, and is told of each move.
 * Flags hold the swipe directions in bits 8-15 and the drag directions in bits 16-23.
 */
public abstract class ScrollDeltaCalculator {
    public static final int RELATIVE_DIR_FLAGS = 0x303030;
    public static final int ABS_HORIZONTAL_DIR_FLAGS = 0xc0c0c;

    public static int makeFlag(int actionState, int directions) {
        return directions << (actionState * 8);
    }

    public static int makeMovementFlags(int dragFlags, int swipeFlags) {
        // Idle state gets both, so a row that can move either way reports it before any gesture.
        return makeFlag(0, swipeFlags | dragFlags) | makeFlag(1, swipeFlags) | makeFlag(2, dragFlags);
    }

    /**
     * Turns START (16) and END (32) into LEFT (4) and RIGHT (8) for the given layout direction;
     * 1 is right-to-left.
     */
    public static int convertToAbsoluteDirection(int flags, int layoutDirection) {
        int masked = flags & RELATIVE_DIR_FLAGS;
        if (masked == 0) {
            return flags;
        }
        flags &= ~masked;
        if (layoutDirection == 0) {
            return flags | (masked >> 2);
        }
        return flags | ((masked >> 1) & ~RELATIVE_DIR_FLAGS) | (((masked >> 1) & RELATIVE_DIR_FLAGS) >> 2);
    }

    public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    public boolean isLongPressDragEnabled() {
        return true;
    }

    public abstract void onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    public abstract void onSwiped(RecyclerView.ViewHolder viewHolder);
}
