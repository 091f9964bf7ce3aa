/*
 * Static one-call wrappers around framework APIs for audio focus requests, canvas clipping, the
 * configuration color mode and a notification channel with a fixed id. The class holds no state,
 * and init does nothing.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class SdkCompat {
   public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest request) {
      manager.abandonAudioFocusRequest(request);
   }

   public static void clipOutRect(Canvas canvas, RectF rect) {
      canvas.clipOutRect(rect);
   }

   public static AudioFocusRequest.Builder newAudioFocusBuilder(int focusGain) {
      return new AudioFocusRequest.Builder(focusGain);
   }

   public static AudioFocusRequest.Builder audioFocusBuilderFrom(AudioFocusRequest request) {
      return new AudioFocusRequest.Builder(request);
   }

   public static void setColorMode(Configuration configuration, int colorMode) {
      configuration.colorMode = colorMode;
   }

   public static void init() {
   }

   public static NotificationChannel createFallbackChannel(String name) {
      // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT. The id matches the one that
      // getFallbackChannel looks up.
      return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
   }

   public static NotificationChannel getFallbackChannel(NotificationManager manager) {
      // Returns null when no channel with that id has been created.
      return manager.getNotificationChannel("fcm_fallback_notification_channel");
   }
}
