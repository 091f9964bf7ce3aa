package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.feature.player.PlaybackService;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * App-wide preferences of the playback process and version helpers. preferences is set by the
 * playback service when it is created; until then preferencesReady is false and readers fall
 * back to defaults.
 */
public final class AppVersionUtils {
    public static PrefsEditor preferences;
    public static volatile boolean preferencesReady;
    /** Cache of the playback state, kept apart from the user's settings. */
    public static SharedPreferences playbackStatePreferences;
    /** Whether the last saved queue was the audio queue. */
    public static boolean audioMode;
    /** Position of the playing media last reported by the player, in ms. */
    public static volatile long lastPosition;

    private AppVersionUtils() {
    }

    /**
     * The app server's address, a setting (R.string.api_base_url); the staging server's
     * (R.string.api_staging_base_url) while the "key_switch_host_staging" switch is on.
     */
    public static String getBaseUrl() {
        Context context = AppGlobals.getAppContext();
        boolean staging = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("key_switch_host_staging", false);
        return context.getString(staging ? R.string.api_staging_base_url : R.string.api_base_url);
    }

    /** The app server's address entered on the developer screen; null until one is entered. */
    public static volatile String testApiHost;

    /** The app server's address: the one entered on the developer screen, else getBaseUrl(). */
    public static String getApiHost() {
        String host = testApiHost;
        return host != null ? host : getBaseUrl();
    }

    /** The address of the page requests: the app server's. */
    public static String getDefaultUrl() {
        return getBaseUrl();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferencesReady && preferences != null ? preferences.getBoolean(key, defValue) : defValue;
    }

    /** The saved position in the song (music) or the video, 0 when none was saved. */
    public static long getSavedPosition(boolean isMusic) {
        if (!preferencesReady || preferences == null) return 0L;
        return preferences.getLong(isMusic ? "position_in_song" : "position_in_media", 0L);
    }

    /** Puts the serialized play info on the editor, for the caller's single apply(). */
    public static SharedPreferences.Editor putPlaylistJson(SharedPreferences.Editor editor, String json) {
        editor.putString("current_playinfo", json);
        return editor;
    }

    public static void recordPosition(long position) {
        lastPosition = position;
    }

    /** Seeks the service's player without a seek report. Does nothing while no service runs. */
    public static void seekPlayer(long positionMs) {
        PlaybackService service = PlaybackService.instance;
        if (service == null || service.playbackDelegate == null) return;
        PlaybackController2 controller = service.playbackDelegate.controller;
        if (controller != null && controller.playerController != null) {
            controller.playerController.seekQuietly(positionMs);
        }
    }

    /** Whether audio plays in shuffle mode (play mode 0), where the shuffle algorithm applies. */
    public static boolean isEnabled() {
        return PlaybackManager2.getPlayMode(false) == 0;
    }

    public static boolean isMobileNetwork() {
        ConnectivityManager cm = (ConnectivityManager) LarkPlayerApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** Headset plugs and noisy events are not acted on during a phone or VoIP call. */
    public static boolean shouldSkipHeadsetEvents(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return false;
        int mode = am.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }

    /** Remote commands are not acted on during a phone or VoIP call either. */
    public static boolean isBlocked(Context context) {
        return shouldSkipHeadsetEvents(context);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /** Whether playback started from the activity goes on now: only while the activity is in the foreground. */
    public static boolean shouldAutoPlay(androidx.lifecycle.LifecycleOwner activity) {
        return activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }
}
