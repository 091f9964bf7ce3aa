package app.core;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.listview.indexable.IndexableRecyclerView;

/**
 * The video list of one folder. Its index follows the titles, and is built only while the list
 * shows the fast scroller.
 */
public final class VideoFolderAdapter extends SectionedAdapter {
    public final RecyclerView recyclerView;
    /** How the list is shown: "list" gives each video a full row of the grid. */
    public String layoutMode;

    public VideoFolderAdapter(Context context, RecyclerView recyclerView) {
        super(context, new MixListDiffCallback(1));
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean isSectioned() {
        return this.recyclerView instanceof IndexableRecyclerView && ((IndexableRecyclerView) this.recyclerView).fastScrollEnabled;
    }

    @Override
    public final String getSectionName(ItemData item) {
        Object data = item != null ? item.data : null;
        return data instanceof MediaWrapper ? ((MediaWrapper) data).getDisplayTitle() : null;
    }
}
