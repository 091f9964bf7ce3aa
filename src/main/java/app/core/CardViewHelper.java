package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposure tracking for a card list: while started, the visible cards are checked (UpdateTask 13)
 * on start and each time scrolling comes to rest.
 */
public final class CardViewHelper {
    public final Object list;
    public final UpdateTask exposureCheck = new UpdateTask(13, this);
    public boolean started;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeCallbacks(exposureCheck);
                recyclerView.post(exposureCheck);
            }
        }
    };

    public CardViewHelper(RecyclerView recyclerView) {
        this.list = recyclerView;
    }

    public final void start() {
        if (started) {
            return;
        }
        started = true;
        RecyclerView recyclerView = (RecyclerView) list;
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.post(exposureCheck);
    }

    /** Checks the visible cards again once the list has laid out, while started. */
    public final void refresh() {
        if (!started) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) list;
        recyclerView.removeCallbacks(exposureCheck);
        recyclerView.post(exposureCheck);
    }

    public final void stop() {
        started = false;
        RecyclerView recyclerView = (RecyclerView) list;
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.removeCallbacks(exposureCheck);
    }
}
