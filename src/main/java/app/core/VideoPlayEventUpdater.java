/*
 * Runs as a coroutine body that stores the playing state of one recorded video play in SQLite. It
 * sets playing_flag to 1 or 0 on the tbl_play_event rows matching the info's video URL and
 * start-play time. create copies the captured info, flag and reporter into a new instance for the
 * given continuation. invoke builds such an instance and runs its body at once. A SQLException is
 * swallowed, so a failed write leaves the row unchanged and does not reach the caller.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvatix.exoplayer.impl.VideoPlayInfo;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class VideoPlayEventUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {
    public final VideoPlayInfo $info;
    public final boolean $isPlaying;
    public final VideoPlayReporter this$0;

    public VideoPlayEventUpdater(VideoPlayInfo videoPlayInfo, boolean z, VideoPlayReporter videoPlayReporter, Continuation continuation) {
        super(2, continuation);
        this.$info = videoPlayInfo;
        this.$isPlaying = z;
        this.this$0 = videoPlayReporter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke can run it directly and return Unit instead of its
        // result.
        VideoPlayEventUpdater updater = (VideoPlayEventUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoPlayEventUpdater(this.$info, this.$isPlaying, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value is a failure result, this rethrows it before any database work.
        KotlinChecks.throwOnFailure(obj);
        SystemUtils.isDebugLoggerEnabled();
        VideoPlayReporter videoPlayReporter = this.this$0;
        VideoPlayInfo videoPlayInfo = this.$info;
        boolean z = this.$isPlaying;
        SQLiteOpenHelper sQLiteOpenHelper = videoPlayReporter.throttle;
        int i = z ? 1 : 0;
        // If the reporter has no open helper, the body throws NullPointerException instead of
        // returning.
        if (sQLiteOpenHelper == null) {
            throw null;
        }
        // A null info means no write, but the body still completes with Unit.
        if (videoPlayInfo != null) {
            try {
                // Opening the database can fail too. Its SQLiteException is a subclass of
                // SQLException, so the catch below covers it.
                SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("playing_flag", Integer.valueOf(i));
                // The start time is turned into text to match the whereArgs form. Matching no rows
                // is not an error, and the returned row count is ignored.
                writableDatabase.update("tbl_play_event", contentValues, "video_url=? AND trigger_time=?", new String[]{videoPlayInfo.videoUrl, String.valueOf(videoPlayInfo.startPlayTime)});
            } catch (SQLException e) {
                e.toString();
                SystemUtils.isDebugLoggerEnabled();
            }
        }
        return Unit.INSTANCE;
    }
}
