package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Told about changes of the media library and about clicks on its media.
 */
public interface MediaLibraryListener extends Action {
    /** A notice from ListenerRegistry asks for a refresh. */
    @Override
    default void run() {
        onRefresh();
    }

    default void onRefresh() {
    }

    default void onCardClick() {
    }

    default void onPlaylistUpdated() {
    }

    default void onHolderChanged(RecyclerView.ViewHolder holder) {
    }

    void onMediaListChanged();

    void onMediaClick(MediaWrapper mediaWrapper);

    void onMediaLongClick(MediaWrapper mediaWrapper);

    void onMediaDismissed();

    void onMediaChanged(int index, MediaWrapper mediaWrapper);

    void onMediaRemoved(int index, MediaWrapper mediaWrapper);
}
