/*
 * Shows each issue's title in one row and marks the row at selectedPosition as selected. A click
 * on a row goes to a ClickDispatcher5 that is given this adapter and the row's holder.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigIssue;

import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** The feedback form's issues, one of which the user selects; -1 means none yet. */
public final class FeedbackIssueListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<FeedbackConfigIssue> items;
    public int selectedPosition = -1;
    public FormFragmentHolder issueClickListener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows show until items is set.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_issue, parent, false);
        IssueRowHolder holder = new IssueRowHolder(view);
        view.setOnClickListener(new ClickDispatcher5(2, this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IssueRowHolder row = (IssueRowHolder) holder;
        // Checks the index as well as null, so a position past the list's end binds a row with a
        // null title instead of throwing.
        FeedbackConfigIssue issue = items != null && position < items.size() ? items.get(position) : null;
        row.getTitle().setText(issue != null ? issue.getTitle() : null);
        // Set on every bind because rows are recycled: a row that showed the selected issue must
        // be cleared when it is bound to another one.
        row.itemView.setSelected(position == selectedPosition);
    }

    static final class IssueRowHolder extends IssueViewHolder {
        IssueRowHolder(View view) {
            super(view);
        }
    }
}
