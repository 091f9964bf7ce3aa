package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.feature.card.fragment.MixedListFragment;

/**
 * kind 1: a MixedListFragment's list, which checks for more pages as it scrolls. kind 4: wraps
 * another scroll listener and forwards to it. Other kinds (a grid card's inner list) do nothing.
 */
public final class CardItemListener extends BaseScrollListener {
    public final int kind;
    public final Object target;

    public CardItemListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind == 4) {
            ((RecyclerView.OnScrollListener) target).onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind == 1) {
            ((MixedListFragment) target).scheduleLoadMoreCheck();
        } else if (kind == 4) {
            ((RecyclerView.OnScrollListener) target).onScrolled(recyclerView, dx, dy);
        }
    }
}
