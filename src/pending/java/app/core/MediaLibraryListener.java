package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Told about changes of the media library and about clicks on its media.
 */
public interface MediaLibraryListener {
    void onMediaListChanged();

    void onMediaClick(MediaWrapper mediaWrapper);

    void onMediaLongClick(MediaWrapper mediaWrapper);

    void onMediaDismissed();

    void onMediaChanged(int index, MediaWrapper mediaWrapper);

    void onMediaRemoved(int index, MediaWrapper mediaWrapper);
}
