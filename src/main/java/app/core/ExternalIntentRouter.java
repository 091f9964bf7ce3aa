/*
 * Turns intents that reach the app from outside into playback and screen changes. handleShortcut
 * matches a launcher action against the four shortcut strings, brings MainActivity forward, posts
 * a tab event and starts the matching playback. isExternalMediaIntent checks for VIEW, SEND or
 * speed-adjust intents that carry media, and openMediaUri sends such a URI either to the main
 * screen as audio or to the video player. openPlaylistFromIntent plays a list of locations named
 * by a push or scan-notification intent, and calls resolvePlaylistVideo before a fresh queue
 * starts. The shortcut strings and supportedActions are set once in the static initializer.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.tordevio.larkplayer.eventbus.AudioStopEvent;
import com.tordevio.larkplayer.eventbus.MainTabEvent;
import com.tordevio.larkplayer.eventbus.VideoStopEvent;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.PlaylistWrapper;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class ExternalIntentRouter {
    public static final String shuffleShortcut;
    public static final String continuePlayShortcut;
    public static final String likedSongsShortcut;
    public static final String recentVideoShortcut;
    public static final ArrayList supportedActions;

    static {
        // Shortcut actions are the app package prefix followed by "shortcut.<Name>".
        String prefix = "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.".concat("shortcut.");
        Intrinsics.checkNotNullExpressionValue(prefix, "buildPkgString(...)");
        shuffleShortcut = prefix.concat("Shuffle");
        continuePlayShortcut = prefix.concat("ContinuePlay");
        likedSongsShortcut = prefix.concat("LikedSong");
        recentVideoShortcut = prefix.concat("RecentVideo");
        // These are the only actions isExternalMediaIntent accepts; the shortcut actions are not
        // among them.
        supportedActions = AppHelper2.newArrayListOf(new String[]{"android.intent.action.VIEW", "larkplayer.intent.action.ADJUST_SPEED", "android.intent.action.SEND"});
    }

    /**
     * Acts only when str is "playlist_video"; openPlaylistFromIntent passes the strategy_type
     * extra here, and any other value does nothing.
     */
    public static final void resolvePlaylistVideo(ComponentActivity componentActivity, String str, Intent intent) {
        if (Intrinsics.areEqual(str, "playlist_video")) {
            String stringExtra = intent.getStringExtra("playlist_label");
            if (stringExtra == null) {
                // Fall back to the first playlist that contains media.
                Iterator iterator = PlaylistManager.getPlaylists(0).iterator();
                PlaylistWrapper found = null;
                while (iterator.hasNext()) {
                    PlaylistWrapper candidate = (PlaylistWrapper) iterator.next();
                    if (!candidate.mediaList.isEmpty()) {
                        found = candidate;
                        break;
                    }
                }
                stringExtra = found != null ? found.getName() : null;
            }
            // Runs even when no label resolves, and always before any navigation.
            // The main screen shows the video tab under the playlist page.
            SystemUtils.postEvent(new MainTabEvent("Video", "videos", null));
            if (!TextUtils.isEmpty(stringExtra)) {
                NavigationUtils.openPlaylist(0, 0, componentActivity, stringExtra, "video_detail");
            }
        }
    }

    /**
     * Outside MainActivity, this starts MainActivity with from_redirect set and does not finish
     * the calling activity. Inside MainActivity nothing is started, and the flag is only written
     * into its current intent.
     */
    public static final void redirectToMainActivity(Activity activity) {
        if (!(activity instanceof MainActivity)) {
            Intent intent = new Intent();
            intent.putExtra("from_redirect", true);
            intent.setFlags(603979776);
            intent.setClass(activity, MainActivity.class);
            activity.startActivity(intent);
            return;
        }
        ((MainActivity) activity).getIntent().putExtra("from_redirect", true);
    }

    /**
     * Returns true when the action matches one of the four shortcuts, and also when the activity
     * has no intent; only an unmatched action returns false. Each match redirects first, then
     * posts its tab event, then starts its playback.
     */
    public static final boolean handleShortcut(Activity activity) {
        if (activity == null) {
            Intrinsics.throwParameterIsNullNPE("<this>");
            throw null;
        }
        boolean handled = true;
        Intent intent = activity.getIntent();
        if (intent == null) {
            return true;
        }
        String action = intent.getAction();
        if (Intrinsics.areEqual(action, shuffleShortcut)) {
            redirectToMainActivity(activity);
            postTabEvent(activity, new MainTabEvent("Music", "songs", null));
            ViewUtils.shufflePlay();
        } else if (Intrinsics.areEqual(action, continuePlayShortcut)) {
            redirectToMainActivity(activity);
            postTabEvent(activity, new MainTabEvent("Music", "songs", null));
            ViewUtils.continuePlayback();
        } else if (Intrinsics.areEqual(action, likedSongsShortcut)) {
            redirectToMainActivity(activity);
            postTabEvent(activity, new MainTabEvent("Music", "songs", null));
            String string = activity.getString(R.string.playlist_like);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The liked-songs playlist is opened by its localized name, and its id comes from a
            // PlaylistItem built around that same name.
            NavigationUtils.openPlaylist(1, 0, activity, string, PlaylistOperations.getPlaylistId(new PlaylistItem("", string, "", "", new ArrayList(), 2, 0L, 0, Boolean.FALSE, null)));
            ViewUtils.launchLikedSongsShortcut();
        } else if (Intrinsics.areEqual(action, recentVideoShortcut)) {
            redirectToMainActivity(activity);
            postTabEvent(activity, new MainTabEvent("Video", "videos", null));
            ViewUtils.launchRecentlyVideoShortcut();
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * The main screen's tabs take the event. When MainActivity itself acts on the shortcut (AppTaskRunner case 7, as it
     * starts), its tabs are not up yet: the event waits on the main thread until the start has shown them.
     */
    private static void postTabEvent(Activity activity, MainTabEvent event) {
        if (activity instanceof MainActivity) {
            MainThreadExecutor.handler.post(() -> SystemUtils.postEvent(event));
        } else {
            SystemUtils.postEvent(event);
        }
    }

    /**
     * A null intent ends in a NullPointerException. Example: VIEW with a data URI passes, SEND
     * carrying only android.intent.extra.STREAM passes, VIEW with neither fails, and any action
     * outside supportedActions fails.
     */
    public static final boolean isExternalMediaIntent(Intent intent) {
        if (intent == null) {
            Intrinsics.throwParameterIsNullNPE("<this>");
            throw null;
        }
        String action = intent.getAction();
        return action != null && CollectionsKt.contains(supportedActions, action) && (intent.getData() != null || intent.hasExtra("android.intent.extra.STREAM"));
    }

    /**
     * Returns false, with nothing started, in four cases: the playlist_label extra is blank,
     * key_source is neither a push URL nor "scan_notification", the resolved list is empty, or the
     * chosen location is blank. Otherwise it requests playback and returns true.
     */
    public static final boolean openPlaylistFromIntent(ComponentActivity componentActivity, Intent intent, boolean useLifecycleScope) {
        if (componentActivity == null) {
            Intrinsics.throwParameterIsNullNPE("<this>");
            throw null;
        }
        if (intent == null) {
            Intrinsics.throwParameterIsNullNPE("intent");
            throw null;
        }
        String stringExtra = intent.getStringExtra("playlist_label");
        if (stringExtra != null && !StringUtils.isBlank(stringExtra)) {
            String stringExtra2 = intent.getStringExtra("key_source");
            String[] strArr = null;
            if (AppHelper.isPushUrl(stringExtra2)) {
                // For a push source the label is the key for stored locations; a null result
                // leaves the array null, so the call returns false below.
                Collection loadStrategy = PlayStrategy.loadStrategy(stringExtra);
                if (loadStrategy != null) {
                    strArr = (String[]) loadStrategy.toArray(new String[0]);
                }
            } else if (Intrinsics.areEqual("scan_notification", stringExtra2)) {
                strArr = (String[]) ScanNotificationManager.getPendingUris(stringExtra).toArray(new String[0]);
            }
            if (strArr == null || !(!(strArr.length == 0))) {
                return false;
            }
            String stringExtra3 = intent.getStringExtra("play_media_location");
            // The start location is play_media_location when present and non-empty, otherwise the
            // first entry. Example: with ["a","b","c"], an extra of "b" gives index 1, and no
            // extra gives "a" and index 0. A location not in the list is still used for the media
            // lookup and the extension check.
            String str2 = stringExtra3 != null ? (stringExtra3.length() == 0 ? (String) ArrayUtils.firstOrNull(strArr) : stringExtra3) : (String) ArrayUtils.firstOrNull(strArr);
            int index = ArrayUtils.indexOf(strArr, str2);
            if (str2 == null || StringUtils.isBlank(str2)) {
                return false;
            }
            boolean isVideo = Intrinsics.areEqual(intent.getStringExtra("type"), "video");
            MediaWrapper mediaByUri = PlaylistManager.getMediaByUri(Uri.parse(str2));
            String stringExtra4 = intent.getStringExtra("strategy_type");
            MediaWrapper currentMediaWrapper;
            // The running queue is appended to instead of replaced only in one case: the source is
            // a push URL, something is queued, and the current media is audio or carries flag 4.
            // Every other case starts a fresh queue in the else branch.
            if (AppHelper.isPushUrl(stringExtra2) && !PlaybackManager2.getPlaylist().isEmpty() && (currentMediaWrapper = PlaybackManager2.getCurrentMedia()) != null && (currentMediaWrapper.isAudio() || currentMediaWrapper.hasFlag(4))) {
                if (mediaByUri != null) {
                    // Tagging the found media with flag 4 also makes the extension check below
                    // open the main screen for it.
                    mediaByUri.sourceName = stringExtra2;
                    mediaByUri.addFlag(4);
                    mediaByUri.coverPath = intent.getStringExtra("key_source_id");
                    PlaybackManager2.enqueue(AppHelper2.singletonListOf(mediaByUri), true);
                }
                // When no media matches the location, an invalid-location toast is shown and
                // PlaybackManager2 is told to play position 0.
                if (mediaByUri == null) {
                    ToastUtils.showShortToast(componentActivity.getString(R.string.invalid_location, str2));
                    PlaybackManager2.playAt(0);
                }
                ModalHandler.resetSimuDialogTimestamp();
            } else {
                // A scan-notification click clears the scan notifications, updates the badge
                // manager and logs a click event before playback starts.
                if (Intrinsics.areEqual("scan_notification", stringExtra2)) {
                    ScanNotificationManager.cancelScanNotifications();
                    ShortcutBadgeManager2.getInstance().onNotificationReceived(intent);
                    AtomicHelper.logNotificationEvent("click", intent.getStringExtra("notification_title"), intent.getStringExtra("notification_msg"), intent.getStringExtra("notification_label"));
                }
                resolvePlaylistVideo(componentActivity, stringExtra4, intent);
                // A negative index, meaning the location is absent from the list, starts playback
                // from the first entry.
                int startIndex = index < 0 ? 0 : index;
                PlaybackManager2.setShuffle(false);
                // The third argument is true only for an audio push source; the last one is true
                // only when strategy_type is "unwatch_shorts".
                PlaybackManager2.playLocations(ArrayUtils.toList(strArr), startIndex, !isVideo && AppHelper.isPushUrl(stringExtra2), stringExtra2, Intrinsics.areEqual(stringExtra4, "unwatch_shorts"));
            }
            String extension = AppUtils3.getFileExtension(str2);
            Intrinsics.checkNotNullExpressionValue(extension, "getFileExtension(...)");
            // A fixed English locale keeps the lowercasing independent of the device language, so
            // "MP3" always becomes "mp3".
            Locale locale = Locale.ENGLISH;
            String lowerCase = extension.toLowerCase(locale);
            // The main screen opens only for a listed audio extension or for found media carrying
            // flag 4; anything else returns true with playback alone.
            if (!FormatRegistry.audioExtensions.contains(lowerCase) && (mediaByUri == null || !mediaByUri.hasFlag(4))) {
                return true;
            }
            // With useLifecycleScope set, OpenMainTask runs in the activity's lifecycle scope, so
            // it is cancelled if the activity is destroyed. Otherwise MainActivity starts at once,
            // and the final flag is true only for scan-notification sources.
            if (useLifecycleScope) {
                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(componentActivity);
                AppUtils4.launchCoroutine(scope, null, 0, new LifecycleLaunchBlock(scope, new OpenMainTask(componentActivity, null), null), 3);
            } else {
                ModalHandler.resetSimuDialogTimestamp();
                NavigationUtils.startMainWithIntent(componentActivity, new Intent(componentActivity, MainActivity.class), null, null, null, Boolean.FALSE, Intrinsics.areEqual("scan_notification", stringExtra2));
            }
            return true;
        }
        return false;
    }

    /**
     * A MIME type starting with "video" always goes to the video player. Otherwise an "audio"
     * type, or an extension not in videoExtensions, goes to the main screen. Example: type
     * "audio/mpeg" reaches the main screen whatever the extension, while a null type with a URI
     * ending ".MKV" is checked as "mkv" and plays as video if that extension is listed.
     */
    public static final void openMediaUri(AppCompatActivity appCompatActivity, Uri uri, Intent intent) {
        if (appCompatActivity == null) {
            Intrinsics.throwParameterIsNullNPE("activity");
            throw null;
        }
        boolean isAudio = false;
        String type = intent.getType();
        // This source label is passed to the chosen screen. It stays "alvatix_download" only when
        // app_start_source equals the tracked start value, or when app_start_pos is the matching
        // play action ("play_audio" or "play_video").
        String str = "alvatix_download";
        if (type == null || !StringUtils.startsWith(type, "video", false)) {
            String type2 = intent.getType();
            if (type2 != null && StringUtils.startsWith(type2, "audio", false)) {
                isAudio = true;
            }
            String extension = AppUtils3.getFileExtension(uri.toString());
            Intrinsics.checkNotNullExpressionValue(extension, "getFileExtension(...)");
            Locale locale = Locale.ENGLISH;
            String lowerCase = extension.toLowerCase(locale);
            if (isAudio || !FormatRegistry.videoExtensions.contains(lowerCase)) {
                String stringExtra = intent.getStringExtra("app_start_pos");
                String stringExtra2 = intent.getStringExtra("app_start_source");
                String stringExtra3 = intent.getStringExtra("item_uri_to_play");
                if (!Intrinsics.areEqual((String) AppStartTracker.lazyValue.getValue(), stringExtra2) && !Intrinsics.areEqual("play_audio", stringExtra)) {
                    str = "external";
                }
                // A VideoStopEvent is posted only after the main screen has been asked to start.
                NavigationUtils.startMainWithExtras(appCompatActivity, intent, str, uri, stringExtra3, true);
                SystemUtils.postEvent(new VideoStopEvent(false, null, true));
                return;
            }
        }
        String stringExtra4 = intent.getStringExtra("app_start_source");
        String stringExtra5 = intent.getStringExtra("app_start_pos");
        if (!Intrinsics.areEqual((String) AppStartTracker.lazyValue.getValue(), stringExtra4) && !Intrinsics.areEqual("play_video", stringExtra5)) {
            // For video, a SEND action is labelled "out_send" and every other action "external".
            str = Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND") ? "out_send" : "external";
        }
        // DialogHolder is dismissed and an AudioStopEvent is posted before the video player
        // starts.
        DialogHolder.dismiss();
        SystemUtils.postEvent(new AudioStopEvent(true));
        NavigationUtils.startVideoPlayer(appCompatActivity, intent, uri, str, intent.getStringExtra("app_start_pos"));
    }
}
