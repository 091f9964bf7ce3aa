/*
 * Collects media found by scanning and posts one new-media notification for audio and one for
 * video. addMediaList sorts file: URIs into pending audio or video lists by extension. It mirrors
 * each URI in preferences under an audio_ or video_ prefixed key, skips URIs already pending or
 * dismissed, and restarts a two-second delayed run of clearRunnable. showScanNotification builds
 * the notification text and intents from the pending list and hands the builder to a Glide bitmap
 * target. cancelScanNotifications stops the scan service's foreground state, moves pending URIs to
 * the dismissed lists, wipes the stored keys and cancels both notifications. All lists and
 * counters are static and are changed while holding the class lock.
 */
package app.core;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.main.RedirectActivity;
import com.tordevio.larkplayer.media.MediaScanNotificationManager$MediaScanNotificationReceiver;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.media_library_v2.MediaScanService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class ScanNotificationManager {
    /**
     * Audio and video each get their own notification id, so they can be shown and cancelled
     * separately.
     */
    public static final int audioNotificationId = NotificationIds.idOf("audio_scan_notification_id");
    public static final int videoNotificationId = NotificationIds.idOf("video_scan_notification_id");
    /**
     * Holds one boolean entry per pending URI, keyed as "audio_" + uri or "video_" + uri.
     * getPendingUris reads these back when the in-memory list is empty.
     */
    public static final PrefsEditor scanPrefs = AppUtils2.getPrefs(LarkPlayerApplication.instance, "sp_scan_notification_url");
    public static final ArrayList pendingAudioUris = new ArrayList();
    public static int pendingAudioCount = 0;
    public static final ArrayList pendingVideoUris = new ArrayList();
    public static int pendingVideoCount = 0;
    /**
     * URIs moved here by cancelScanNotifications are skipped by addMediaList, so files from a
     * cancelled batch are not announced again.
     */
    public static final ArrayList dismissedAudioUris = new ArrayList();
    public static final ArrayList dismissedVideoUris = new ArrayList();
    /**
     * Goes up for each newly pending URI and down for each removed one.
     */
    public static int newAudioCount = 0;
    public static int newVideoCount = 0;
    /**
     * Debounce delay of 2000 ms between the last added batch and the run of clearRunnable.
     */
    public static final long delayMillis = TimeUnit.SECONDS.toMillis(2L);
    public static ScanServiceConnection scanService;
    /**
     * Remembers which channel importance was used last. Its previous value is passed when the
     * low-importance channel is ensured.
     */
    public static boolean useHighImportance = true;
    public static final PushTaskRunnable clearRunnable = new PushTaskRunnable(5);

    /**
     * Returns true only if every URI is a readable local file or has a URI permission. A null or
     * empty list returns false. For example, a list holding one existing, readable file path
     * continues past the file check and returns true.
     */
    public static boolean allUrisReadable(ArrayList arrayList) {
        if (arrayList != null && !arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Uri uri = Uri.parse((String) it.next());
                if (uri != null) {
                    try {
                        String path = uri.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            // A path that exists and is readable skips the permission check;
                            // anything else falls through to it.
                            if (file.exists() && file.canRead()) {
                                continue;
                            }
                        }
                    } catch (Throwable error) {
                        // An error while reading the path is reported, and the URI still gets the
                        // permission check rather than failing at once.
                        SystemUtils.reportCaughtException(error);
                    }
                }
                if (!AppUtils3.hasUriPermission(uri, AppGlobals.appContext)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static void cancelScanNotifications() {
        MediaScanService service;
        ScanServiceConnection holder = scanService;
        // Only a connected service with a live instance is taken out of the foreground.
        if (holder != null && (service = holder.service) != null) {
            // The service is marked as not scanning before leaving the foreground.
            service.scanning = false;
            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    TimeUtils2.stopForegroundService(service);
                } else {
                    service.stopForeground(true);
                }
            } catch (Throwable error) {
                SystemUtils.reportCaughtException(error);
            }
        }
        scanService = null;
        // Removes a pending delayed run so it cannot fire after the state is reset.
        AppGlobals.mainHandler.removeCallbacks(clearRunnable);
        synchronized (ScanNotificationManager.class) {
            // Pending URIs are copied to the dismissed lists before they are cleared. This is what
            // keeps re-found files from triggering a new notification.
            dismissedAudioUris.addAll(pendingAudioUris);
            dismissedVideoUris.addAll(pendingVideoUris);
            pendingAudioUris.clear();
            pendingVideoUris.clear();
            // Clearing the editor removes every stored key, both audio_ and video_ ones, in one
            // apply.
            scanPrefs.editor.clear();
            scanPrefs.apply();
            pendingAudioCount = 0;
            pendingVideoCount = 0;
        }
        NotificationManager notificationManager = (NotificationManager) LarkPlayerApplication.instance.getApplicationContext().getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancel(audioNotificationId);
            notificationManager.cancel(videoNotificationId);
        }
    }

    /**
     * Ties the intent to this app's package and attaches the title, message, label and creation
     * time in milliseconds.
     */
    public static void putNotifyExtras(Intent intent, String title, String message, String label) {
        intent.setPackage(LarkPlayerApplication.instance.getPackageName());
        intent.putExtra("notification_title", title);
        intent.putExtra("notification_msg", message);
        intent.putExtra("notification_label", label);
        intent.putExtra("extra_notify_create_time", System.currentTimeMillis());
    }

    /**
     * Both branches open RedirectActivity with the same flags, source and label. Only the action
     * differs: a permission request when needsPermission is true, the normal click action
     * otherwise.
     */
    public static Intent buildClickIntent(Context context, boolean needsPermission, String title, String message, String label) {
        if (needsPermission) {
            Intent intent = new Intent("partial_video_permission");
            putNotifyExtras(intent, title, message, label);
            return intent.setClass(context, RedirectActivity.class).setFlags(335544320).putExtra("key_source", "scan_notification").putExtra("playlist_label", label);
        }
        Intent clickIntent = new Intent("com.tordevio.larkplayer.media.NOTIFICATION_CLICK");
        putNotifyExtras(clickIntent, title, message, label);
        return clickIntent.setClass(context, RedirectActivity.class).setFlags(335544320).putExtra("key_source", "scan_notification").putExtra("playlist_label", label);
    }

    /**
     * "audio_scan" selects audio, and any other label selects video. A non-empty in-memory list is
     * returned as the live list itself.
     */
    public static ArrayList getPendingUris(String label) {
        String keyPrefix;
        ArrayList uris;
        if ("audio_scan".equals(label)) {
            uris = pendingAudioUris;
        } else {
            uris = pendingVideoUris;
        }
        // Fall back to the persisted URIs when nothing is held in memory.
        if (uris.isEmpty()) {
            if ("audio_scan".equals(label)) {
                keyPrefix = "audio_";
            } else {
                keyPrefix = "video_";
            }
            Map all = scanPrefs.getAll();
            uris = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) all).entrySet()) {
                String key = (String) entry.getKey();
                if (key.startsWith(keyPrefix)) {
                    uris.add(key.substring(keyPrefix.length()));
                }
            }
        }
        return uris;
    }

    /**
     * Wraps a single item so it follows exactly the same path as a batch.
     */
    public static synchronized void addMedia(MediaWrapper mediaWrapper) {
        synchronized (ScanNotificationManager.class) {
            addMediaList(Collections.singletonList(mediaWrapper));
        }
    }

    public static synchronized void addMediaList(List list) {
        synchronized (ScanNotificationManager.class) {
            // A null or empty list returns without restarting the delay timer.
            if (list != null) {
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        String uri = ((MediaWrapper) it.next()).getOrLoadUri().toString();
                        // Only non-empty file: URIs are considered; other schemes are ignored.
                        if (!TextUtils.isEmpty(uri) && uri.startsWith("file:")) {
                            // Lowercasing with the English locale makes "MP3" match "mp3" whatever
                            // the device locale.
                            String extension = AppUtils3.getFileExtension(uri).toLowerCase(Locale.ENGLISH);
                            // Audio is tried first. The video branch runs only when the audio test
                            // fails, whether because the extension is not audio or because the URI
                            // is already pending or dismissed.
                            if (FormatRegistry.audioExtensions.contains(extension) && !pendingAudioUris.contains(uri) && !dismissedAudioUris.contains(uri)) {
                                pendingAudioUris.add(uri);
                                // Each URI is stored and applied at once, so the stored keys track
                                // the pending list entry by entry.
                                scanPrefs.putBoolean("audio_" + uri, true);
                                scanPrefs.apply();
                                newAudioCount++;
                            } else {
                                if (FormatRegistry.videoExtensions.contains(extension) && !pendingVideoUris.contains(uri) && !dismissedVideoUris.contains(uri)) {
                                    pendingVideoUris.add(uri);
                                    scanPrefs.putBoolean("video_" + uri, true);
                                    scanPrefs.apply();
                                    newVideoCount++;
                                }
                            }
                        }
                    }
                    Handler handler = AppGlobals.mainHandler;
                    PushTaskRunnable runnable = clearRunnable;
                    // Removing before posting restarts the two-second timer on every batch. For
                    // example, batches at 0 s and 1.5 s run clearRunnable once, at 3.5 s.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, delayMillis);
                    return;
                }
            }
        }
    }

    /**
     * Unlike adding, there is no file: check here. A URI is removed only while it is pending and
     * not dismissed, and the delay timer is left untouched.
     */
    public static synchronized void removeMediaList(List list) {
        synchronized (ScanNotificationManager.class) {
            if (list != null) {
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        String uri = ((MediaWrapper) it.next()).getOrLoadUri().toString();
                        String extension = AppUtils3.getFileExtension(uri).toLowerCase(Locale.ENGLISH);
                        if (FormatRegistry.audioExtensions.contains(extension) && pendingAudioUris.contains(uri) && !dismissedAudioUris.contains(uri)) {
                            pendingAudioUris.remove(uri);
                            scanPrefs.remove("audio_" + uri);
                            scanPrefs.apply();
                            newAudioCount--;
                        } else {
                            if (FormatRegistry.videoExtensions.contains(extension) && pendingVideoUris.contains(uri) && !dismissedVideoUris.contains(uri)) {
                                pendingVideoUris.remove(uri);
                                scanPrefs.remove("video_" + uri);
                                scanPrefs.apply();
                                newVideoCount--;
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * When high importance is allowed, the high-importance channel is used with defaults and
     * raised priority. Otherwise the low channel is used with sound and vibration cleared, silent
     * set and normal priority.
     */
    public static void applyChannelImportance(Context context, NotificationCompat.Builder builder) {
        String channelId;
        if (ActivityHelper.isHighImportanceAllowed()) {
            channelId = NotificationChannelType.NEW_MEDIAS_ADDED_IMPORTANCE_HIGH.ensureChannel(context, true);
            useHighImportance = true;
            builder.setDefaults(4);
            builder.setPriority(2);
        } else {
            // Passes the previous useHighImportance value before it is set to false.
            channelId = NotificationChannelType.NEW_MEDIAS_ADDED_IMPORTANCE_LOW.ensureChannel(context, useHighImportance);
            useHighImportance = false;
            builder.setSound((android.net.Uri) null);
            builder.setVibrate((long[]) null);
            builder.setSilent(true);
            builder.setPriority(0);
        }
        builder.setChannelId(channelId);
    }

    // mediaType 1 is audio, 2 is video.
    public static synchronized void showScanNotification(int mediaType) {
        String title;
        boolean isFirstBatch;
        synchronized (ScanNotificationManager.class) {
            // Any other media type is ignored.
            if (mediaType != 1 && mediaType != 2) {
                return;
            }
            // For video, the scan is marked in progress once the first scan has finished. If it
            // has not finished yet, the state is refreshed and checked once more.
            if (mediaType == 2) {
                MediaScanManager mediaScanManager = MediaScanManager.INSTANCE;
                AtomicBoolean firstScanFinished = MediaScanManager.firstScanFinished;
                if (!firstScanFinished.get()) {
                    MediaScanManager.updateFirstScanState();
                    if (firstScanFinished.get()) {
                        MediaScanManager.getScanInProgress().set(true);
                        SystemUtils.isDebugLoggerEnabled();
                    }
                } else {
                    MediaScanManager.getScanInProgress().set(true);
                    SystemUtils.isDebugLoggerEnabled();
                }
            }
            // A batch counts as first when the counter for its media type is zero.
            if (mediaType == 1 && pendingAudioCount == 0) {
                isFirstBatch = true;
            } else {
                isFirstBatch = mediaType == 2 && pendingVideoCount == 0;
            }
            Context applicationContext = LarkPlayerApplication.instance.getApplicationContext();
            if (applicationContext == null) {
                NullChecks.throwParameterNull("context");
                throw null;
            }
            // Nothing is shown when the user turned off "new_songs_notification" in the default
            // preferences file; missing means on.
            if (!((DaggerApplication) applicationContext.getApplicationContext().getSystemService("DaggerService")).preferenceStore().open(applicationContext.getPackageName() + "_preferences").prefs.getBoolean("new_songs_notification", true)) {
                return;
            }
            // Motorola devices on API 24 only produce an error report; the notification is still
            // built.
            if (Build.VERSION.SDK_INT == 24 && (Build.MANUFACTURER.toLowerCase().contains("motorola") || Build.BRAND.toLowerCase().contains("motorola"))) {
                SystemUtils.reportErrorWithKey("media scan notification intercept:", "scan", new UnsupportedOperationException("motorolais in the blacklist"));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext);
            applyChannelImportance(applicationContext, builder);
            ArrayList uris = mediaType == 1 ? pendingAudioUris : pendingVideoUris;
            // A permission prompt is needed only for video, under partial media access, when some
            // pending URI is not readable.
            boolean needsPermission = mediaType == 2 && SystemUtils.hasPartialMediaAccess() && !allUrisReadable(uris);
            if (mediaType == 1) {
                // The plural title uses the pending count. For example, 3 pending songs picks the
                // plural form with 3.
                title = applicationContext.getResources().getQuantityString(R.plurals.new_songs_title_new, uris.size(), Integer.valueOf(uris.size()));
            } else {
                title = needsPermission ? applicationContext.getResources().getQuantityString(R.plurals.new_videos_found, uris.size(), Integer.valueOf(uris.size())) : applicationContext.getResources().getQuantityString(R.plurals.new_videos_title_new, uris.size(), Integer.valueOf(uris.size()));
            }
            builder.setContentTitle(title);
            ArrayList fileNames = new ArrayList();
            // Walks from the newest URI back over at most 5 entries and stops at the first one
            // with a last path segment. fileNames therefore holds at most that one name, e.g.
            // "b.mp3" for [a.mp3, b.mp3].
            for (int index = 0; index < uris.size() && index < 5; index++) {
                Uri parsed = Uri.parse((String) uris.get((uris.size() - 1) - index));
                if (!(parsed == null || TextUtils.isEmpty(parsed.getLastPathSegment()))) {
                    fileNames.add(parsed.getLastPathSegment());
                    break;
                }
            }
            String message;
            // The permission text replaces the file name when access must be granted first.
            if (needsPermission) {
                message = applicationContext.getString(R.string.allow_the_permission_to_play);
            } else {
                message = SystemUtils.joinWithSeparator(", ", fileNames);
            }
            builder.setContentText(message);
            String label = "audio_scan";
            if (mediaType != 1) {
                label = "video_scan";
            }
            Intent clickIntent = buildClickIntent(applicationContext, needsPermission, title, message, label);
            if (clickIntent == null) {
                NullChecks.throwParameterNull("intent");
                throw null;
            }
            clickIntent.setPackage(applicationContext.getPackageName());
            // Using mediaType as the request code keeps the audio and video PendingIntents apart.
            builder.setContentIntent(PendingIntent.getActivity(applicationContext, mediaType, clickIntent, CoreUtils.pendingIntentFlags()));
            // Dismissing the notification broadcasts to the scan receiver with the same extras as
            // the click.
            Intent intent = new Intent("com.tordevio.larkplayer.media.NOTIFICATION_DELETE");
            putNotifyExtras(intent, title, message, label);
            intent.setClass(applicationContext, MediaScanNotificationManager$MediaScanNotificationReceiver.class);
            builder.setDeleteIntent(CoreUtils.broadcastPendingIntent(applicationContext, mediaType, intent));
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.drawable.ic_stat_larkplayer);
            builder.setColor(ContextCompat.getColor(applicationContext, com.bratevia.base.R.color.night_brand_main));
            Object cover = null;
            if (mediaType == 1) {
                // Pick the cover from the ten most recently found songs.
                ArrayList recentMedia = new ArrayList();
                // Walks newest-first and breaks once position falls below size - 10, so at most
                // the ten newest songs are used. For example, with 15 URIs it takes positions 14
                // down to 5.
                for (int position = pendingAudioUris.size() - 1; position >= 0; position--) {
                    ArrayList audioUris = pendingAudioUris;
                    if (position < audioUris.size() - 10) {
                        break;
                    }
                    recentMedia.add(MediaWrapperUtils.mediaFromUri(Uri.parse((String) audioUris.get(position))));
                }
                cover = MediaWrapperUtils.pickListCover(recentMedia);
            } else {
                // For video, the newest URI string itself is the cover handed to Glide; an empty
                // list leaves it null.
                int lastIndex = pendingVideoUris.size() - 1;
                if (!pendingVideoUris.isEmpty() && lastIndex >= 0) {
                    cover = pendingVideoUris.get(lastIndex);
                }
            }
            // The square icon is one fifth of the screen width.
            int iconSize = ScreenUtils.getScreenWidth(applicationContext) / 5;
            com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(applicationContext).asBitmap().load(cover).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).priority(com.bumptech.glide.Priority.IMMEDIATE);
            // This method never posts the notification itself; the builder and all notification
            // data go to this Glide target, which receives the loaded bitmap.
            MediaScanOwner commonNotification = new MediaScanOwner(iconSize, iconSize, builder, mediaType, applicationContext, isFirstBatch, title, message, label);
            request.into(commonNotification);
        }
    }
}
