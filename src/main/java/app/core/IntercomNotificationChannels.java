/*
 * Static helpers that build Intercom notification channels with fixed ids for new chats, chat
 * replies and actions. Other helpers turn off vibration or lights on a given channel, or run a
 * ContentResolver query with a Bundle of query arguments.
 */
package app.core;

import android.app.NotificationChannel;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public abstract class IntercomNotificationChannels {

  public static NotificationChannel createNewChatsChannel(
      String channelName) {
    // Importance 4 is NotificationManager.IMPORTANCE_HIGH, which every channel here uses.
    return new NotificationChannel(
        "intercom_new_chats_channel",
        channelName,
        4);
  }

  public static NotificationChannel createChatRepliesChannel(
      String channelName) {
    return new NotificationChannel(
        "intercom_chat_replies_channel",
        channelName,
        4);
  }

  public static NotificationChannel createActionsChannel(String channelName) {
    return new NotificationChannel(
        "intercom_actions_channel",
        channelName,
        4);
  }

  public static void disableVibration(NotificationChannel notificationChannel) {
    notificationChannel.enableVibration(false);
  }

  public static void disableLights(NotificationChannel notificationChannel) {
    notificationChannel.enableLights(false);
  }

  public static Cursor queryContent(ContentResolver resolver,
      Uri uri, String[] projection, Bundle bundle) {
    // Uses the Bundle form of query, passing null as the cancellation signal.
    return resolver.query(uri, projection, bundle, null);
  }
}
