package app.core;

import android.database.sqlite.SQLiteDatabase;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;

/**
 * A database removal run on MediaDatabase.executor: kind 0 deletes the rows of the given media,
 * kind 1 deletes the given playlists by name.
 */
public final class RemoveCallbackArgs implements Runnable {
    public final int kind;
    public final List list;

    public RemoveCallbackArgs(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void run() {
        MediaDatabase database = MediaDatabase.getInstance();
        if (this.kind == 1) {
            for (Object name : this.list) {
                database.deletePlaylist((String) name);
            }
            return;
        }
        synchronized (database) {
            SQLiteDatabase db = database.getWritableDb();
            if (db == null) {
                return;
            }
            for (Object item : this.list) {
                database.removeMedias(((MediaWrapper) item).getOrLoadUri(), db);
            }
        }
    }
}
