package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordevio.larkplayer.feature.card.fragment.MixedListFragment;

/**
 * The card list's linear layout manager, made for its fragment with the given orientation.
 */
public final class MixedListLayoutManager extends LinearLayoutManager {
    public final MixedListFragment fragment;

    public MixedListLayoutManager(MixedListFragment fragment, int orientation) {
        super(fragment.getContext(), orientation, false);
        this.fragment = fragment;
    }
}
