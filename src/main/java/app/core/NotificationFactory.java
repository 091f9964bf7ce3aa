package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.functions.Function0;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Builds the playback notification on the player channel: cover, title and artist, the content
 * intent, and previous / play-pause / next / close actions that RemoteControlClientReceiver hands
 * to the playback service. The media style, when given, shows the first three actions collapsed.
 */
public class NotificationFactory {

    public NotificationCompat.Builder create(Context context, PlaybackCallback callback, NotificationContent content,
            Function0 contentIntent, androidx.media.app.NotificationCompat.MediaStyle style) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationChannelType.PLAYER_SERVICE.getChannelId(context))
                .setSmallIcon(R.drawable.ic_stat_larkplayer)
                .setContentTitle(content.title)
                .setContentText(content.artist)
                .setLargeIcon(content.cover)
                .setTicker(content.ticker)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setShowWhen(false)
                .setOnlyAlertOnce(true)
                .setOngoing(content.playing)
                .setContentIntent((PendingIntent) contentIntent.invoke())
                .addAction(R.drawable.ic_last_song, context.getString(R.string.notification_previous),
                        actionIntent(context, PlaybackRemoteControlHandler.actionBackward))
                .addAction(content.playing ? R.drawable.ic_pause : R.drawable.ic_play,
                        context.getString(content.playing ? R.string.pause : R.string.play),
                        actionIntent(context, PlaybackRemoteControlHandler.actionPlayPause))
                .addAction(R.drawable.ic_next_song, context.getString(R.string.notification_next),
                        actionIntent(context, PlaybackRemoteControlHandler.actionForward))
                .addAction(R.drawable.ic_close, context.getString(R.string.notification_close),
                        actionIntent(context, PlaybackRemoteControlHandler.actionStop));
        if (style != null) {
            builder.setStyle(style.setShowActionsInCompactView(0, 1, 2));
        }
        return builder;
    }

    /**
     * A broadcast inside the app's package, tagged as coming from the notification. The playback
     * service registers RemoteControlClientReceiver for these actions at run time; the manifest
     * declares no receiver, so a broadcast naming its class would reach none.
     */
    public static PendingIntent actionIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("position_source", "notification");
        int flags = Build.VERSION.SDK_INT < 31 ? PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getBroadcast(context, action.hashCode(), intent, flags);
    }
}
