package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.media.MediaWrapper;

/** A card that shows media: its list's lifecycle and the playback changes that it follows. */
public interface MediaCardListener {

    void release();

    void resetRecycler();

    void onMediaPlayed(MediaWrapper media);

    void onMediaPaused(MediaWrapper media);

    void onMediaAdded(int index, MediaWrapper media);

    void bindMedia(int position, MediaWrapper data);

    void onViewRecycled(RecyclerView.ViewHolder holder);

    void unregisterEvents();
}
