package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.tordevio.larkplayer.media.PlaylistWrapper;

import java.util.ArrayList;

/**
 * Stores what PlaylistManager.addToPlaylist has just changed: the playlist's row in playlist_table
 * (made when missing) and the new medias in playlist_media_table, in place of the old ones when
 * replace is set. A playlist that got new medias also keeps its new create time, so it moves up
 * among the newest playlists.
 */
public final class PlaylistWriteTask implements Runnable {
    public final PlaylistWrapper playlist;
    public final boolean hasNewMedia;
    public final boolean replace;
    public final String name;
    public final ArrayList medias;

    public PlaylistWriteTask(PlaylistWrapper playlist, boolean hasNewMedia, boolean replace, String name, ArrayList medias) {
        this.playlist = playlist;
        this.hasNewMedia = hasNewMedia;
        this.replace = replace;
        this.name = name;
        this.medias = medias;
    }

    @Override
    public void run() {
        MediaDatabase database = MediaDatabase.getInstance();
        synchronized (database) {
            SQLiteDatabase db = database.getWritableDb();
            if (db == null) {
                return;
            }
            try {
                if (!database.playlistExists(name)) {
                    ContentValues values = new ContentValues();
                    values.put("name", name);
                    values.put("create_time", playlist.getDateAdded());
                    values.put("playlist_type", playlist.getId());
                    db.insertOrThrow("playlist_table", null, values);
                }
                if (replace) {
                    db.delete("playlist_media_table", "playlist_name=?", new String[] { name });
                }
            } catch (Exception e) {
                SystemUtils.reportCaughtException(e);
            }
            database.addMediasToPlaylist(name, medias);
            if (hasNewMedia) {
                database.updatePlaylistCreateTime(playlist);
            }
        }
        ListenerRegistry2.postEvent(name, name);
    }
}
