/*
 * Binds a list of ad issues to check boxes in a RecyclerView. Each issue's checked flag is read
 * and written directly, so the list itself holds the form's picks.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.feedback.model.AdIssue;

import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The ad issues of the feedback form, one check box each; checking one marks the issue as picked.
 */
public final class AdIssueAdapter extends RecyclerView.Adapter<AdIssueAdapter.Holder> {
    public final List<AdIssue> items;

    public AdIssueAdapter(List<AdIssue> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_issue, parent, false));
        holder.adapter = this;
        return holder;
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        final AdIssue issue = this.items.get(position);
        // The old listener is cleared first. Otherwise setChecked on a recycled holder would fire
        // the previous item's listener and write this item's state into that other issue.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(issue.getDescription());
        holder.checkBox.setChecked(issue.isCheck());
        // The new listener holds this position's issue, so later taps change only that issue.
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> issue.setCheck(checked));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        /** The adapter that made this holder. */
        public AdIssueAdapter adapter;
        /** The issue's text, shown by the check box itself. */
        public final android.widget.TextView titleView;

        public Holder(View view) {
            super(view);
            this.checkBox = view.findViewById(R.id.checkbox);
            // titleView points at the same check box, not at a separate view.
            this.titleView = this.checkBox;
        }
    }
}
