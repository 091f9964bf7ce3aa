/*
 * Shows the change log as a list: the ListAdapter diffs each submitted list with the given
 * callback, each row inflates change_log_item into a ChangeLogItemBinding, and binding a row hands
 * that binding the ChangeLog at its position.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.message.data.ChangeLog;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The change log list: one change_log_item row (version, date, content) per ChangeLog.
 */
public final class ChangeLogAdapter extends ListAdapter<Object, ChangeLogAdapter.Holder> {

    /**
     * The callback decides which items are the same and whether their contents changed; it must
     * cope with the ChangeLog items that onBindViewHolder casts to.
     */
    public ChangeLogAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, since the RecyclerView attaches the row itself.
        return new Holder(new ChangeLogItemBinding(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.change_log_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Every item must be a ChangeLog, or this cast throws ClassCastException.
        holder.binding.changeLog = (ChangeLog) getItem(position);
        holder.binding.invalidateAll();
        // Runs the bindings now instead of on the next frame, so the row holds this entry's text
        // before it is measured and drawn.
        holder.binding.executePendingBindings();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ChangeLogItemBinding binding;

        public Holder(ChangeLogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
