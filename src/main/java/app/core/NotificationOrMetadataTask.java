/*
 * Runs one of two deferred jobs chosen by type, with two inputs whose meaning depends on it. Type
 * 0 takes a PlaybackNotificationManager and a MediaWrapper and returns the PendingIntent a
 * notification tap should fire: either an activity launch through RedirectActivity or a broadcast
 * asking to switch to video. Any other type takes AudioMetadata and a MediaMetadataRetriever,
 * fills the metadata fields, looks up a MediaStore content URI when none is set, notifies the
 * metadata object and returns null.
 */
package app.core;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.tordevio.larkplayer.main.RedirectActivity;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationOrMetadataTask implements Function0 {
    /**
     * Selects the branch in invoke: 0 for the notification intent, any other value for metadata
     * loading.
     */
    public final int type;
    public final Object input1;
    public final Object input2;

    public NotificationOrMetadataTask(int type, Object first, Object second) {
        this.type = type;
        this.input1 = first;
        this.input2 = second;
    }

    @Override
    public final Object invoke() {
        int broadcastFlags;
        int activityFlags;
        int type = this.type;
        Object second = this.input2;
        Object first = this.input1;
        switch (type) {
            case 0:
                PlaybackNotificationManager playbackNotificationManager = (PlaybackNotificationManager) first;
                MediaWrapper mediaWrapper = (MediaWrapper) second;
                playbackNotificationManager.getClass();
                Objects.toString(mediaWrapper);
                SystemUtils.isDebugLoggerEnabled();
                PlaybackCallback playBackCallback = playbackNotificationManager.callback;
                TrackSelectionHelper videoState = ((PlaybackManager) playBackCallback).videoState;
                PendingIntent pendingIntent = null;
                // The app is opened unless the video state is muted; when not muted it still falls
                // back to the app if track switching is unavailable, there is no media, the media
                // has flag 4 or the manager reports a new source. Example: not muted, can switch
                // track, media present without flag 4 and not a new source gives the
                // switch-to-video broadcast instead.
                if (!videoState.isMuted && (!videoState.canSwitchTrack() || mediaWrapper == null || mediaWrapper.hasFlag(4) || ((PlaybackManager) playBackCallback).isNewSource())) {
                    Intent intent = new Intent(playbackNotificationManager.context, RedirectActivity.class);
                    boolean extra1 = true;
                    // With no media the redirect goes to the main screen, otherwise to the audio
                    // player; the same null check sets has_media_when_app_start.
                    if (mediaWrapper == null) {
                        intent.putExtra("extra_direct_to_main", true);
                    } else {
                        intent.putExtra("extra_direct_to_audioplayer", true);
                    }
                    intent.putExtra("app_start_pos", "notification_bar");
                    if (mediaWrapper == null) {
                        extra1 = false;
                    }
                    intent.putExtra("has_media_when_app_start", extra1);
                    // key_source records whether the focus handler's alert had triggered, so
                    // alertTriggered true gives "notification_bar_headphone_access" and false
                    // gives "notification_bar".
                    String keySource = "notification_bar_headphone_access";
                    if (!((PlaybackManager) playbackNotificationManager.callback).focusHandler.alertTriggered) {
                        keySource = "notification_bar";
                    }
                    intent.putExtra("key_source", keySource);
                    if (Checks.hasPersonalRadio(playBackCallback)) {
                        intent.putExtra("player_tag", "tag_personal_fm");
                    }
                    Context context = playbackNotificationManager.context;
                    // A null context throws UninitializedPropertyAccessException naming "context"
                    // instead of building the intent; the throw null after it is never reached.
                    if (context != null) {
                        intent.setPackage(context.getPackageName());
                        Context targetContext = playbackNotificationManager.context;
                        if (targetContext != null) {
                            // Below API 31 only FLAG_UPDATE_CURRENT is set; from API 31
                            // FLAG_IMMUTABLE is added, since that level requires every
                            // PendingIntent to declare its mutability.
                            if (Build.VERSION.SDK_INT < 31) {
                                activityFlags = 134217728;
                            } else {
                                activityFlags = 167772160;
                            }
                            // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing
                            // PendingIntent is reused with its extras replaced by these.
                            pendingIntent = PendingIntent.getActivity(targetContext, 0, intent, activityFlags);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else {
                    // Uses the same package restriction, null-context handling and flag choice as
                    // the activity branch, but is delivered as a broadcast.
                    Intent intent = new Intent(PlaybackRemoteControlHandler.actionSwitchToVideo);
                    Context context = playbackNotificationManager.context;
                    if (context != null) {
                        intent.setPackage(context.getPackageName());
                        Context targetContext = playbackNotificationManager.context;
                        if (targetContext != null) {
                            if (Build.VERSION.SDK_INT < 31) {
                                broadcastFlags = 134217728;
                            } else {
                                broadcastFlags = 167772160;
                            }
                            pendingIntent = PendingIntent.getBroadcast(targetContext, 0, intent, broadcastFlags);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                return pendingIntent;
            default:
                // Each numeric key is a MediaMetadataRetriever constant; a key the file lacks
                // leaves null in the matching field.
                AudioMetadata metadata = (AudioMetadata) first;
                MediaMetadataRetriever mediaMetadataRetriever = (MediaMetadataRetriever) second;
                metadata.getClass();
                metadata.duration = mediaMetadataRetriever.extractMetadata(9);
                metadata.artist = mediaMetadataRetriever.extractMetadata(2);
                metadata.album = mediaMetadataRetriever.extractMetadata(1);
                metadata.title = mediaMetadataRetriever.extractMetadata(7);
                metadata.trackCount = mediaMetadataRetriever.extractMetadata(10);
                metadata.genre = mediaMetadataRetriever.extractMetadata(6);
                // Only fills uri when absent: finds the external audio row whose _data column
                // equals the path and appends its _id to the content URI; with no match uri stays
                // null.
                if (metadata.uri == null) {
                    String[] queryArgs = {metadata.path};
                    ContentResolver contentResolver = AppGlobals.appContext.getContentResolver();
                    String[] projection = {"_id"};
                    Uri uri = null;
                    Cursor cursor = null;
                    try {
                        Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        cursor = contentResolver.query(contentUri, projection, "_data = ?", queryArgs, null);
                        // query may return null, so the cursor is checked before reading, and only
                        // the first matching row is used.
                        if (cursor != null && cursor.moveToNext()) {
                            uri = ContentUris.withAppendedId(contentUri, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                        }
                    } finally {
                        // Closing in finally runs even if query or getColumnIndexOrThrow throws.
                        IoUtils.closeQuietly(cursor);
                    }
                    if (uri != null) {
                        metadata.uri = uri.toString();
                    }
                }
                // Called whether or not a URI was found.
                metadata.onMetadataLoaded();
                return null;
        }
    }
}
