/*
 * Reads the last metrics upload time in two stages selected by kind. Kind 1 takes a
 * SQLiteDatabase, runs the query and hands the cursor to EventStore.processCursor together with a
 * kind 2 reader carrying the same timestamp. Any other kind takes a Cursor, reads column 0 of its
 * first row and pairs that value with the timestamp. get returns the timestamp.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LastUploadTimeReader implements PlaybackConfig, ResultFunction {

    public final int kind;
    public final long timestampMs;

    public LastUploadTimeReader(long timestampMs, int kind) {
        this.kind = kind;
        this.timestampMs = timestampMs;
    }

    @Override
    public final Object apply(Object object) {
        long timestampMs = this.timestampMs;
        switch(this.kind) {
            case 1: {
                SQLiteDatabase database = (SQLiteDatabase)object;
                int state = EventStore.DEFAULT_STATE;
                // The nested reader keeps timestampMs, so the resulting LongPair holds the stored
                // upload time first and this timestamp second.
                return (LongPair)EventStore.processCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new LastUploadTimeReader(timestampMs, 2));
            }
            default: {
                Cursor cursor = (Cursor)object;
                int state = EventStore.DEFAULT_STATE;
                // A fresh cursor sits before its first row, so one moveToNext reaches the single
                // row the LIMIT 1 query returns. This relies on the state table having a row.
                cursor.moveToNext();
                long lastUploadMs = cursor.getLong(0);
                return new LongPair(lastUploadMs, timestampMs);
            }
        }
    }

    @Override
    public final long get() {
        return this.timestampMs;
    }

}
