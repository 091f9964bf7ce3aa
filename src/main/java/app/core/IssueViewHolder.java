package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigIssueItem;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * A row of the feedback form for one issue field: its title and the item it shows.
 */
public abstract class IssueViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public FeedbackConfigIssueItem itemData;

    public IssueViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.title);
    }

    public final TextView getTitle() {
        return this.title;
    }

    public final FeedbackConfigIssueItem getItemData() {
        return this.itemData;
    }

    public final void setItemData(FeedbackConfigIssueItem item) {
        this.itemData = item;
    }
}
