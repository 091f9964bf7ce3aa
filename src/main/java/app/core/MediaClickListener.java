package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Hears clicks on the media items of a list. Every method has an empty default, so a listener
 * overrides only the events that it handles.
 */
public interface MediaClickListener {
    default void onMediaClick(int position, MediaWrapper media) {
        onMediaClick(media);
    }

    default void onMediaClick(MediaWrapper media) {
    }

    default void onMediaLongClick(MediaWrapper media) {
    }

    /** The row's more button was pressed. */
    default void onMediaMoreClick(MediaWrapper media) {
    }

    default void onMediaReplaced(int position, MediaWrapper media) {
    }

    /**
     * The row's drag handle was pressed; a list that can be rearranged starts dragging it.
     */
    default void onStartDrag(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
    }
}
