/*
 * Holds one title row of the folder list and keeps its title TextView, so the text can be set
 * without searching the view each time.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * A title row of the folder list (layout folder_title).
 */
public final class FolderTitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public FolderTitleViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.title);
    }
}
