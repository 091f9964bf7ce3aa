/*
 * Keeps the playing-list sheet in step with list updates. A null or non-empty list refreshes the
 * count, goes to the adapter and scrolls the list to the current playback index. An empty list
 * closes the sheet.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.v4.gui.fragment.PlayingListFragment;

import java.util.List;

public final class PlayingListObserver extends ListObserverBase {
    public final PlayingListFragment fragment;
    public final PlayingListAdapter adapter;

    public PlayingListObserver(PlayingListFragment playingListFragment, PlayingListAdapter playingListAdapter) {
        this.fragment = playingListFragment;
        this.adapter = playingListAdapter;
    }

    @Override
    public final void onListChanged(List list) {
        // Only a list of size zero takes the dismiss path; null is passed on to the adapter like
        // any other list.
        if (list == null || list.size() != 0) {
            int defaultMode = PlayingListFragment.DEFAULT_MODE;
            this.fragment.updateCount();
            this.adapter.submitList(list, false);
            RecyclerView recyclerView = this.fragment.playingList;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(PlaybackManager2.getCurrentIndex());
                return;
            }
            return;
        }
        // The isAdded check avoids dismissing a fragment that is no longer attached.
        if (this.fragment.isAdded()) {
            this.fragment.dismissSheet();
        }
    }

    @Override
    public final void onLoadStateChanged(int state) {
        // Only load state 2 forces a full adapter redraw; any other state is ignored.
        if (state == 2) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
