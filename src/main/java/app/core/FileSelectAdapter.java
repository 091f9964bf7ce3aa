package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.feedback.model.FileSelectItem;

import java.util.ArrayList;
import java.util.Collection;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The files picked for a feedback, followed by one cell that adds another.
 */
public final class FileSelectAdapter extends RecyclerView.Adapter<FileSelectViewHolder> {
    public final ArrayList<FileSelectItem> items = new ArrayList<>();
    public FileSelectListener selectionListener;
    /** A file is required: the add cell shows itself selected. */
    public boolean showRequired;

    /** The paths of the files shown. */
    public final Collection<String> getFiles() {
        ArrayList<String> paths = new ArrayList<>();
        for (FileSelectItem item : this.items) {
            paths.add(item.getPath());
        }
        return paths;
    }

    /** Shows the given file paths in place of the current items. */
    public final void setFiles(Collection<String> paths) {
        this.items.clear();
        for (String path : paths) {
            this.items.add(new FileSelectItem(path, null));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size() + 1;
    }

    @Override
    public final FileSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_select, parent, false), this);
    }

    @Override
    public final void onBindViewHolder(FileSelectViewHolder holder, int position) {
        holder.bind(position < this.items.size() ? this.items.get(position) : null);
    }
}
