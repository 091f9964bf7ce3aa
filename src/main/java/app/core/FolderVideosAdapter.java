/*
 * Grid adapter for folder videos built on BaseComponent3: it creates MediaItemViewHolder3 holders
 * around the folder_videos_grid_item layout and binds each holder to the entry at its position in
 * items.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class FolderVideosAdapter extends BaseComponent3 {
    @Override
    public final void bindItem(MediaViewHolder holder, int position) {
        if (holder == null) {
            NullChecks.throwParameterIsNull("holder");
            throw null;
        }

        // The position indexes straight into items, so it must lie within the list's bounds.
        holder.bind(items.get(position));
    }

    @Override
    public final MediaViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            NullChecks.throwParameterIsNull("parent");
            throw null;
        }

        ViewCache cache = InflatedViewCache.primaryPool;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        NullChecks.checkExpressionNotNull(inflater, "from(...)");

        // The view is obtained through InflatedViewCache.obtainView with the parent's own inflater
        // instead of a direct inflate call.
        return new MediaItemViewHolder3(
                InflatedViewCache.obtainView(R.layout.folder_videos_grid_item, inflater, parent)
        );
    }
}
