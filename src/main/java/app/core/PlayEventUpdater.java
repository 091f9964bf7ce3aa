/*
 * A suspend lambda that writes how long a video played into the tbl_play_event SQLite table and
 * yields the number of rows changed, as a Long. The database helper comes from the owning
 * VideoPlayReporter, and the row is found by the video URL and its start time. invoke makes a
 * fresh copy through create and returns whatever invokeSuspend returns.
 */
package app.core;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvatix.exoplayer.impl.VideoPlayInfo;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class PlayEventUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VideoPlayReporter owner;
    public final VideoPlayInfo info;
    public final long playedTime;

    public PlayEventUpdater(VideoPlayReporter videoPlayReporter, VideoPlayInfo videoPlayInfo, long playedTime, Continuation continuation) {
        super(2, continuation);
        this.owner = videoPlayReporter;
        this.info = videoPlayInfo;
        this.playedTime = playedTime;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlayEventUpdater) create((HasPlaybackConfig) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayEventUpdater(owner, info, playedTime, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        // The open helper is taken from the owner's throttle field when the lambda runs, not when
        // it is built.
        SQLiteOpenHelper dbHelper = owner.throttle;
        VideoPlayInfo playInfo = info;
        long updatedRows = 0L;
        // A null play info skips the database entirely and yields 0.
        if (playInfo != null) {
            try {
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("played_time", Long.valueOf(playedTime));
                // played_time is set only on rows whose video_url and trigger_time match the
                // info's URL and startPlayTime, with startPlayTime passed as decimal text. No
                // match gives 0 rows; nothing is inserted.
                updatedRows = writableDatabase.update("tbl_play_event", values, "video_url=? AND trigger_time=?",
                        new String[]{playInfo.videoUrl, String.valueOf(playInfo.startPlayTime)});
            } catch (SQLException e) {
                // An SQLException is swallowed, so callers see 0 changed rows rather than an
                // error.
                e.toString();
                SystemUtils.isDebugLoggerEnabled();
            }
        }
        return new Long(updatedRows);
    }
}
