package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;

/**
 * Database work on a list of media, run on the database executor. Kind 2 takes the media out of
 * the play history.
 */
public final class MediaListRunnable implements Runnable {
    public final int kind;
    public final List<?> medias;

    public MediaListRunnable(int kind, List<?> medias) {
        this.kind = kind;
        this.medias = medias;
    }

    @Override
    public final void run() {
        MediaDatabase mediaDatabase = MediaDatabase.getInstance();
        synchronized (mediaDatabase) {
            SQLiteDatabase writableDb = mediaDatabase.getWritableDb();
            if (writableDb == null) {
                return;
            }
            for (Object item : this.medias) {
                Uri uri = item instanceof MediaWrapper ? ((MediaWrapper) item).getOrLoadUri() : null;
                if (uri != null) {
                    writableDb.delete("history_table", "_id=?", new String[]{uri.toString()});
                }
            }
        }
    }
}
