package app.core;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alvatix.exoplayer.impl.VideoPlayInfo;

public final class PlayEventSaver implements Runnable {
   public final int type;
   public final VideoPlayReporter reporter;
   public final VideoPlayInfo playInfo;

   public PlayEventSaver(VideoPlayReporter reporter, VideoPlayInfo playInfo, int type) {
      this.type = type;
      this.reporter = reporter;
      this.playInfo = playInfo;
   }

   @Override
   public final void run() {
      // Type 0 (the play ended and was reported) deletes the stored play; any other type (the
      // play started) writes it into tbl_play_event.
      switch(this.type) {
      case 0:
         this.reporter.throttle.deletePlayEvent(this.playInfo);
         break;
      default:
         SQLiteOpenHelper helper = this.reporter.throttle;
         helper.getClass();
         // Plays without a video URL are never stored.
         if(!TextUtils.isEmpty(this.playInfo.videoUrl)) {
            try {
               SQLiteDatabase db = helper.getWritableDatabase();
               ContentValues values = new ContentValues();
               this.playInfo.fillContentValues(values);
               // replace overwrites a row that conflicts on a unique constraint instead of
               // failing.
               db.replace("tbl_play_event", null, values);
            } catch (SQLException e) {
               // Database errors are reported and swallowed, so run never throws them.
               e.toString();
               SystemUtils.reportError();
            }
         }
      }

   }
}
