package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.base.widget.scrollbar.RecyclerViewScrollBar;

/**
 * Keeps a {@link RecyclerViewScrollBar} in step with its list: each scroll lays the bar out again,
 * which moves the handle, and shows the bar until it hides itself after a pause.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerViewScrollBar scrollBar;

    public ScrollListener(RecyclerViewScrollBar scrollBar) {
        this.scrollBar = scrollBar;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx == 0 && dy == 0) {
            return;
        }
        scrollBar.requestLayout();
        scrollBar.resetAutoHide();
    }
}
