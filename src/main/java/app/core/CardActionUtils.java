package app.core;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * What a card click asks for, and where a card list stands.
 */
public final class CardActionUtils {
    private CardActionUtils() {
    }

    /**
     * Local song cards carry no action, so a click on them plays; otherwise the action names play.
     */
    public static boolean isPlayAction(String action) {
        return TextUtils.isEmpty(action) || action.contains("play");
    }

    /**
     * The first visible position of the list, or 0 when it has no linear layout.
     */
    public static int findScrollPosition(RecyclerView recyclerView, ScrollPositionSource source) {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            return Math.max(position, 0);
        }
        return 0;
    }
}
