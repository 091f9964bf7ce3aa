package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Saves an edited title: sets it on the media and writes the title column of its row. Runs on the
 * caller's thread, so callers switch to IO first.
 */
public final class SaveMediaInfoTask {
    public final MediaWrapper media;
    public final String title;

    public SaveMediaInfoTask(MediaWrapper media, String title) {
        this.media = media;
        this.title = title;
    }

    public final void invoke() {
        media.setTitle(title);
        PlaylistManager.updateMediaFields(media, new String[]{"title"});
    }
}
