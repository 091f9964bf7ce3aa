/*
 * Feeds a RecyclerView from ListRow entries, each holding a view type and an untyped content
 * object. onCreateViewHolder maps type 1 to a video-folder grid item, type 2 to a file-manage
 * card, and every other type to a title row. onBindViewHolder then branches on the holder's class
 * and casts the row content, skipping the bind when the content is not the expected type. The
 * items list must be set, normally through setItems, before the adapter is attached, since
 * getItemCount reads it directly.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MediaFolderAdapter extends RecyclerView.Adapter {

    public ArrayList<ListRow> items;
    public Context context;

    /** Replaces the rows in full and redraws the list. */
    public final void setItems(List<ListRow> rows) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // setItems is called again.
        this.items = new ArrayList<>(rows);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // This value is the type argument that onCreateViewHolder later receives for the row.
        return ((ListRow) this.items.get(i)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String titleText;
        // Type-1 rows expect a MediaFolderItem; any other content leaves the recycled holder
        // showing its previous data.
        if (holder instanceof MediaGridViewHolder) {
            Object content = ((ListRow) this.items.get(i)).content;
            MediaFolderItem mediaFolderItem;
            if (content instanceof MediaFolderItem) {
                mediaFolderItem = (MediaFolderItem) content;
            } else {
                mediaFolderItem = null;
            }
            if (mediaFolderItem != null) {
                MediaGridViewHolder mediaGridViewHolder = (MediaGridViewHolder) holder;
                mediaGridViewHolder.getTitle().setText(mediaFolderItem.name);
                ImageView ivTag = mediaGridViewHolder.getIvTag();
                String path = mediaFolderItem.file.getPath();
                DebugLog.loadThumbnail(ivTag, path, R.drawable.ic_video_folder_default);
                // The subtitle shows the folder's item count as plain digits, for example 12
                // becomes "12".
                mediaGridViewHolder.getSubtitle().setText(String.valueOf(mediaFolderItem.num));
                mediaGridViewHolder.setMediaData(mediaFolderItem);
                // The click listener is set again on every bind because holders are recycled
                // across rows.
                holder.itemView.setOnClickListener(new ClickDispatcher5(9, this, mediaFolderItem));
            }
        } else if (holder instanceof FolderTitleViewHolder) {
            FolderTitleViewHolder titleHolder = (FolderTitleViewHolder) holder;
            Object titleContent = ((ListRow) this.items.get(i)).content;
            if (titleContent instanceof String) {
                titleText = (String) titleContent;
            } else {
                titleText = null;
            }
            if (titleText != null) {
                titleHolder.title.setText(titleText);
            }
        } else {
            // Holders for other types, such as the type-2 card, get the raw row content only if
            // they implement Callback.
            Callback callback;
            if (holder instanceof Callback) {
                callback = (Callback) holder;
            } else {
                callback = null;
            }
            if (callback != null) {
                callback.onResult(((ListRow) this.items.get(i)).content);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        // The context is kept in a field so the type-1 branch and later binds use the parent's
        // context.
        this.context = viewGroup.getContext();
        // For example, type 0, type 3 or any unknown type falls through to the title layout.
        if (i != 1) {
            if (i != 2) {
                View view = LayoutInflater.from(this.context).inflate(R.layout.folder_title, viewGroup, false);
                holder = new FolderTitleViewHolder(view);
            } else {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.music_file_manage_found_item, viewGroup, false);
                holder = new CardViewHolder2(view, true);
            }
        } else {
            ViewCache primaryPool = InflatedViewCache.primaryPool;
            Context context2 = this.context;
            LayoutInflater inflater = LayoutInflater.from(context2);
            // Type-1 views come from InflatedViewCache.obtainView rather than a direct inflate.
            holder = new MediaGridViewHolder(InflatedViewCache.obtainView(R.layout.folder_item_video_folders, inflater, viewGroup));
        }
        return holder;
    }
}
