/*
 * Runs one of two read queries against media_push_record_table on the shared MediaDatabase, chosen
 * by queryType: 0 returns the push_time of the row with the highest custom_id, and any other value
 * counts the rows pushed since the start of today. Both queries return 0 when the readable
 * database is null, no row matches or an exception is logged, and both close their cursor in
 * finally. invoke lets the two constants act as no-argument functions.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import kotlin.jvm.internal.Lambda;

public final class MediaPushRecordQuery extends Lambda implements NoArgFunction {
   public static final MediaPushRecordQuery lastPushTimeQuery = new MediaPushRecordQuery(0);
   public static final MediaPushRecordQuery todayPushCountQuery = new MediaPushRecordQuery(1);
   public final int queryType;

   public MediaPushRecordQuery(int queryType) {
      super(0);
      this.queryType = queryType;
   }

   private static Long queryLastPushTime() {
      MediaDatabase playlistDatabase = MediaDatabase.getInstance();
      long lastPushTime = 0L;
      // Locks on the MediaDatabase instance, so these reads cannot interleave with other code that
      // synchronizes on the same object.
      synchronized (playlistDatabase) {
         Cursor cursor = null;
         try {
            SQLiteDatabase database = playlistDatabase.getReadableDb();
            if (database != null) {
               // Sorted by custom_id descending with limit 1, so the result is the push_time of
               // the newest-inserted row, not necessarily the largest push_time.
               cursor = database.query("media_push_record_table", new String[]{"push_time"}, null, null, null, null, "custom_id DESC", "1");
               if (cursor != null && cursor.moveToNext()) {
                  lastPushTime = AppUtils4.getLongOrZero(cursor, "push_time");
               }
            }
         } catch (Exception e) {
            SystemUtils.logException(new RuntimeException("queryLastMediaPushRecordTime exception:" + e.getMessage(), e));
         } finally {
            AppHelper2.closeQuietly(cursor);
         }
      }

      return lastPushTime;
   }

   private static Long queryPushCountToday() {
      MediaDatabase playlistDatabase = MediaDatabase.getInstance();
      long todayPushCount = 0L;
      synchronized (playlistDatabase) {
         Cursor cursor = null;
         try {
            long todayStartTime = AppHelper2.getTodayStartMillis();
            SQLiteDatabase database = playlistDatabase.getReadableDb();
            if (database != null) {
               StringBuilder builder = new StringBuilder();
               builder.append("SELECT * FROM media_push_record_table WHERE push_time BETWEEN ");
               builder.append(todayStartTime);
               builder.append(" AND ");
               // BETWEEN is inclusive at both ends and 86400000 ms is 24 hours, so a row stamped
               // exactly at the next day's start is also counted.
               builder.append(todayStartTime + 86400000L);
               cursor = database.rawQuery(builder.toString(), null);
               if (cursor != null) {
                  todayPushCount = cursor.getCount();
               }
            }
         } catch (Exception e) {
            SystemUtils.logException(new RuntimeException("queryPushCountToday exception:" + e.getMessage(), e));
         } finally {
            AppHelper2.closeQuietly(cursor);
         }
      }

      return todayPushCount;
   }

   public final Long queryValue() {
      switch (queryType) {
         case 0:
            return queryLastPushTime();
         default:
            return queryPushCountToday();
      }
   }

   @Override
   public final Object invoke() {
      return queryValue();
   }
}
