package androidx.recyclerview.widget;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Reaches the scroll listener list of a RecyclerView, which the library keeps private.
 */
public final class RecyclerViewAccess {
    private RecyclerViewAccess() {
    }

    /** Whether the holder is one that the list ignores, which the library keeps package-private. */
    public static boolean shouldIgnore(RecyclerView.ViewHolder holder) {
        return holder.shouldIgnore();
    }

    public static ArrayList getScrollListeners(RecyclerView recyclerView) {
        try {
            Field field = RecyclerView.class.getDeclaredField("mScrollListeners");
            field.setAccessible(true);
            return (ArrayList) field.get(recyclerView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
