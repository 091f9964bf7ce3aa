package app.core;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags and swipes list rows as the given callback allows, with the library's touch helper doing
 * the gestures and animation.
 */
public final class DragCallback2 extends ItemTouchHelper {
    public final ScrollDeltaCalculator callback;

    public DragCallback2(ScrollDeltaCalculator callback) {
        super(new Bridge(callback));
        this.callback = callback;
    }

    /** Hands the touch helper's questions and moves to the project's callback. */
    static final class Bridge extends ItemTouchHelper.Callback {
        final ScrollDeltaCalculator callback;

        Bridge(ScrollDeltaCalculator callback) {
            this.callback = callback;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return callback.getMovementFlags(recyclerView, viewHolder);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return callback.isLongPressDragEnabled();
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            callback.onMove(recyclerView, viewHolder, target);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            callback.onSwiped(viewHolder);
        }
    }
}
