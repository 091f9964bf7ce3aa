/*
 * Two static helpers: the ICU UTC time zone, and leaving foreground for a media scan service.
 */
package app.core;

import android.icu.util.TimeZone;

import com.tordevio.larkplayer.media_library_v2.MediaScanService;

public abstract class TimeUtils2 {
   public static TimeZone getUtcTimeZone() {
      return TimeZone.getTimeZone("UTC");
   }

   public static void stopForegroundService(MediaScanService service) {
      // Flag 1 is Service.STOP_FOREGROUND_REMOVE, so the foreground notification is removed as
      // well.
      service.stopForeground(1);
   }
}
