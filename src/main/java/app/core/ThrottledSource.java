package app.core;

import android.content.Context;
import android.database.Cursor;

import com.alvatix.exoplayer.impl.VideoPlayInfo;

import rx.Observable;
import rx.Subscriber;

/**
 * Sends the play_stop events that plays left unsent when the process ended: each play still
 * stored in the play-event table is read back, reported through the stop reporter (with the crash
 * that ended the process, when one was recorded), removed from the table and emitted.
 */
public final class ThrottledSource implements Observable.OnSubscribe<VideoPlayInfo> {
    public final DatabaseHelper database;
    public final RangeListener stopReporter;

    public ThrottledSource(DatabaseHelper database, RangeListener stopReporter) {
        this.database = database;
        this.stopReporter = stopReporter;
    }

    @Override
    public final void call(Subscriber<? super VideoPlayInfo> subscriber) {
        try {
            Context appContext = AppGlobals.appContext;
            String crashInfo = AppUtils2.getPreferences(appContext).getString("key_uncaught_crash_info", null);
            Cursor cursor = this.database.getReadableDatabase().query("tbl_play_event", null, null, null, null, null, "trigger_time");
            try {
                while (cursor.moveToNext()) {
                    VideoPlayInfo info = new VideoPlayInfo(cursor);
                    this.stopReporter.onRangeChanged(info, crashInfo, null, null);
                    this.database.deletePlayEvent(info);
                    subscriber.onNext(info);
                }
            } finally {
                cursor.close();
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
