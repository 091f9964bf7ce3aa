package app.core;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordevio.larkplayer.module.feedback.model.FileSelectItem;

import java.io.File;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * One cell of the feedback file row: a picked file's preview with its remove button, or, with no
 * item, the trailing add cell.
 */
public final class FileSelectViewHolder extends RecyclerView.ViewHolder {
    public final ImageView cover;
    public final ImageView delete;
    public FileSelectItem item;
    public final FileSelectAdapter adapter;

    public FileSelectViewHolder(View itemView, FileSelectAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.cover = (ImageView) itemView.findViewById(R.id.iv_cover);
        this.delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        itemView.setOnClickListener(new FileSelectClickListener(this, adapter, 0));
        this.delete.setOnClickListener(new FileSelectClickListener(this, adapter, 1));
    }

    public final void bind(FileSelectItem item) {
        this.item = item;
        if (item == null) {
            Glide.with(this.cover).clear(this.cover);
            this.cover.setImageResource(R.drawable.ic_add);
            this.cover.setSelected(this.adapter.showRequired);
            this.delete.setVisibility(View.GONE);
        } else {
            // A picked file is kept by its content uri; a plain path is loaded as a file.
            String path = item.getPath();
            Object source = path.contains("://") ? Uri.parse(path) : new File(path);
            Glide.with(this.cover).load(source).placeholder(R.drawable.ic_feedback_file_cover).centerCrop().into(this.cover);
            this.delete.setVisibility(View.VISIBLE);
        }
    }
}
