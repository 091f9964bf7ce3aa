/*
 * Section provider for the playlist list. Sections are never enabled, no position is a header,
 * every position has type 1 and no position has a name. The index name for an item is the title of
 * its PlaylistItem payload. Whether the list counts as sectioned follows the fast-scroll setting
 * of the fragment's recycler view.
 */
package app.core;

import android.app.Activity;

import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;
import com.tordevio.larkplayer.module.base.widget.listview.indexable.IndexableRecyclerView;
import com.tordevio.v4.gui.fragment.MainPlaylistFragment;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem;


public final class PlaylistSectionAdapter extends SectionedAdapter implements SectionProvider {
    public final MainPlaylistFragment fragment;

    public PlaylistSectionAdapter(MainPlaylistFragment mainPlaylistFragment, Activity activity,
            MixListDiffCallback er) {
        super(activity, er);
        this.fragment = mainPlaylistFragment;
        // activity is checked only after super(activity, er) has already received it, so a null
        // activity fails here, after the base constructor has run.
        Intrinsics.checkNotNull(activity);
    }

    @Override
    public boolean isSectionEnabled() {
        return false;
    }

    @Override
    public String getSectionName(int i) {
        return null;
    }

    @Override
    public int getSectionType(int i) {
        return 1;
    }

    @Override
    public boolean isSectionHeader(int i) {
        return false;
    }

    @Override
    public boolean isSectioned() {
        ReporterRecyclerView recyclerView = fragment.getRecyclerView();
        // A recycler view that is null or is not an IndexableRecyclerView gives false.
        IndexableRecyclerView indexableView = recyclerView instanceof IndexableRecyclerView
                ? (IndexableRecyclerView) recyclerView : null;
        return indexableView != null && indexableView.fastScrollEnabled;
    }

    @Override
    public String getSectionName(ItemData itemData) {
        // A null itemData never reaches the lookup: throw null raises NullPointerException if
        // Intrinsics.throwParameterIsNullNPE returns.
        if (itemData == null) {
            Intrinsics.throwParameterIsNullNPE("data");
            throw null;
        }
        Object obj = itemData.data;
        // A payload of any other type, or a null payload, gives a null name.
        PlaylistItem playlistItem = obj instanceof PlaylistItem ? (PlaylistItem) obj : null;
        if (playlistItem != null) {
            return playlistItem.getTitle();
        } else {
            return null;
        }
    }
}
