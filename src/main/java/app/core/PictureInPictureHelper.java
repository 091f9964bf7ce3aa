/*
 * Static one-call wrappers around platform APIs for picture-in-picture playback and notifications.
 * They build RemoteActions whose title and content description are the same label, and they create
 * and configure a PictureInPictureParams builder. They also enter picture-in-picture on the video
 * activity, start a foreground service and delete three fixed notification channels. Each method
 * forwards its arguments unchanged, so the platform's API-level requirements for these classes
 * fall on callers.
 */
package app.core;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.util.Rational;

import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;

public abstract class PictureInPictureHelper {
   public static RemoteAction createPlayAction(Icon icon, PendingIntent intent) {
      return new RemoteAction(icon, "Play", "Play", intent);
   }

   public static void deleteActionsChannel(NotificationManager manager) {
      manager.deleteNotificationChannel("intercom_actions_channel");
   }

   public static RemoteAction createNextAction(Icon icon, PendingIntent intent) {
      return new RemoteAction(icon, "Next", "Next", intent);
   }

   public static PictureInPictureParams.Builder newPipParamsBuilder() {
      return new PictureInPictureParams.Builder();
   }

   public static RemoteAction createPreviousAction(Icon icon, PendingIntent intent) {
      return new RemoteAction(icon, "Previous", "Previous", intent);
   }

   public static void noop() {
   }

   public static void deleteChatRepliesChannel(NotificationManager manager) {
      manager.deleteNotificationChannel("intercom_chat_replies_channel");
   }

   public static void setAspectRatio(PictureInPictureParams.Builder builder, Rational rational) {
      builder.setAspectRatio(rational);
   }

   public static void startForegroundService(Context context, Intent intent) {
      context.startForegroundService(intent);
   }

   public static void enterPip(VideoPlayerActivity activity, PictureInPictureParams params) {
      // The boolean result of enterPictureInPictureMode is discarded, so callers cannot see a
      // refused request.
      activity.enterPictureInPictureMode(params);
   }

   public static RemoteAction createPauseAction(Icon icon, PendingIntent intent) {
      return new RemoteAction(icon, "Pause", "Pause", intent);
   }

   public static void deleteNewChatsChannel(NotificationManager manager) {
      manager.deleteNotificationChannel("intercom_new_chats_channel");
   }
}
