/*
 * Grid adapter for share targets that adds one trailing footer cell after the list items.
 * Positions 0 to size-1 bind their ShareTarget with the item layout, and position size binds null
 * with the list layout. A span lookup is installed when the RecyclerView uses a GridLayoutManager.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.feature.share.ShareFragment;

import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ShareGridAdapter extends RecyclerView.Adapter {
    public ShareActionListener actionListener;
    public final ShareFragment shareFragment;
    public final Context context;
    public final List items;
    public final int viewTypeFooter = 1;
    public final int viewTypeItem = 2;

    public ShareGridAdapter(ShareFragment shareFragment, FragmentActivity activity, List list) {
        super();
        // Null arguments fail at once through NullChecks rather than later inside RecyclerView
        // callbacks.
        if (list == null) {
            NullChecks.throwParameterIsNull("list");
            throw null;
        } else {
            this.shareFragment = shareFragment;
            this.context = activity;
            this.items = list;
        }
    }

    @Override
    public final int getItemCount() {
        // One extra cell is added for the footer; three items give four cells.
        return items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the position just past the last item is the footer, so with three items position 3
        // returns viewTypeFooter.
        return position == items.size() ? viewTypeFooter : viewTypeItem;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            NullChecks.throwParameterIsNull("recyclerView");
            throw null;
        } else {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Other layout managers are left as they are; only a grid gets the span lookup, which
            // receives this adapter and the manager.
            if (!(layoutManager instanceof GridLayoutManager)) {
                layoutManager = null;
            }

            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            if (gridLayoutManager != null) {
                gridLayoutManager.setSpanSizeLookup(new ShareSpanSizeLookup(this, gridLayoutManager, 0));
            }

        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            NullChecks.throwParameterIsNull("holder");
            throw null;
        } else {
            ShareViewHolder viewHolder = (ShareViewHolder) holder;
            if (position == items.size()) {
                // The footer holder is bound with null instead of an item.
                viewHolder.bind((ShareTarget) null);
            } else {
                viewHolder.bind((ShareTarget) items.get(position));
            }

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            NullChecks.throwParameterIsNull("parent");
            throw null;
        } else {
            // Any view type other than the item type, which can only be the footer, inflates
            // share_list_item.
            int layout = viewTypeItem == viewType ? R.layout.share_grid_item : R.layout.share_list_item;
            View view = LayoutInflater.from(context).inflate(layout, parent, false);
            NullChecks.checkNotNullExpressionValue(view, "inflate(...)");
            return new ShareViewHolder(this, view);
        }
    }
}
