/*
 * Runs one of several startup jobs, chosen by the taskId given at construction. Task 0 hands task
 * 1 to a one-thread executor, and task 1 calls ProfileInstaller.writeProfile. Task 2 syncs
 * user-profile values to analytics, and task 3 queues an IdleInitializer on the current thread's
 * message queue. Task 4 opens a set of preference files, and any other id notifies
 * ListenerRegistry. Both fields are final, so an instance repeats the same job each time it runs.
 * Task 0 is the only one that starts another task, and task 2 keeps AppPrefs keys recording what
 * it last sent.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.tordevio.larkplayer.feature.fcm.FcmInstanceIdService;
import androidx.profileinstaller.ProfileInstaller;

import com.tordevio.larkplayer.provider.MMKVPreferencesInitializationProvider;
import com.alvatix.base.receiver.ConnectivityChangedReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class StartupTask implements Runnable {
    public final Context context;
    /**
     * Fixed at construction; run switches on it every time, and ids other than 0 to 4, negatives
     * included, take the default branch.
     */
    public final int taskId;

    public StartupTask(final Context context, final int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        final Context context = this.context;
        switch (taskId) {
            case 0:
                // With a core size of 0 and a keep-alive of 0, the single worker thread is created
                // for this one task and exits once the queue drains. The profile write therefore
                // runs off the caller's thread without leaving a pool behind.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(context, 1));
                return;

            case 1:
                // Task 0 routes here on a background thread; posting task 1 directly runs it on
                // the caller's thread.
                ProfileInstaller.writeProfile(context);
                return;

            case 2:
                SimpleDateFormat dateFormat = DateFormatHolder.format;
                // Stays false if reading the flag throws, so a failed read sends the code down the
                // first-time branch.
                boolean profileSetOnce = false;
                try {
                    profileSetOnce = ((PrefsEditor)AppPrefs.getPrefs()).prefs.getBoolean("profile_set_once", false);
                } catch (Exception e) {
                    SystemUtils.reportCaughtException(e);
                }
                // On this path the two DateFormatHolder init calls run instead of the per-field
                // change checks below.
                if (!profileSetOnce) {
                    DateFormatHolder.initProfileOnce(context);
                    DateFormatHolder.initProfileDefaults(context);
                } else {
                    // Only values that changed since the last upload are added to the profile
                    try {
                        // Collects every changed field; it is sent in a single profileSet call at
                        // the end, even when no field changed and it stays empty.
                        JSONObject object = new JSONObject();
                        // Formats the current time with the shared DateFormatHolder pattern; the
                        // string is built even when the day check below skips it.
                        String lastUseTime = DateFormatHolder.format.format(new Date());
                        // Sent only when daysBetween is nonzero between now and the stored upload
                        // time, which defaults to 0L when never written; the stored time then
                        // moves to now.
                        if (DateUtils.daysBetween(System.currentTimeMillis(),
                                ((PrefsEditor)AppPrefs.getPrefs()).prefs.getLong("key_last_use_upload_time", 0L)) != 0) {
                            object.put("last_use_time", lastUseTime);
                            AppPrefs.setLong(System.currentTimeMillis(), "key_last_use_upload_time");
                            // Each changed field below also gets its own UserLogUpdate /
                            // cold_start event. setProperty takes the value first and the key
                            // second, so data_source is android.
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "UserLogUpdate";
                            event.setAction("cold_start");
                            event.setProperty("android", "data_source");
                            event.setProperty(lastUseTime, "last_use_time");
                            event.report();
                        }
                        int favoriteCount = PlaylistManager.getFavoriteMedia().size();
                        // Needs both a change and a nonzero day gap since this count's own upload
                        // time. Example: stored 3, now 5, and daysBetween gives 1, so 5 is sent
                        // and stored with the current time. If daysBetween gives 0, nothing is
                        // sent and 3 stays stored until a later start.
                        if (AppPrefs.getIntPref("key_song_favorite_count") != favoriteCount && DateUtils.daysBetween(System.currentTimeMillis(),
                                ((PrefsEditor)AppPrefs.getPrefs()).prefs.getLong("key_favorite_count_upload_time", 0L)) != 0) {
                            object.put("song_favorite_count", favoriteCount);
                            AppPrefs.setInt(favoriteCount, "key_song_favorite_count");
                            AppPrefs.setLong(System.currentTimeMillis(), "key_favorite_count_upload_time");
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "UserLogUpdate";
                            event.setAction("cold_start");
                            event.setProperty("android", "data_source");
                            event.setProperty(Integer.valueOf(favoriteCount), "song_favorite_count");
                            event.report();
                        }
                        // Same change-plus-day-gap rule as the favourite count, with separate
                        // count and timestamp keys.
                        int playlistCount = PlaylistManager.getPlaylists(-1).size();
                        if (AppPrefs.getIntPref("key_playlist_create_count") != playlistCount && DateUtils.daysBetween(System.currentTimeMillis(),
                                ((PrefsEditor)AppPrefs.getPrefs()).prefs.getLong("key_playlist_count_upload_time", 0L)) != 0) {
                            object.put("playlist_create_count", playlistCount);
                            AppPrefs.setInt(playlistCount, "key_playlist_create_count");
                            AppPrefs.setLong(System.currentTimeMillis(), "key_playlist_count_upload_time");
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "UserLogUpdate";
                            event.setAction("cold_start");
                            event.setProperty("android", "data_source");
                            event.setProperty(Integer.valueOf(playlistCount), "playlist_create_count");
                            event.report();
                        }
                        int playCount = AppPrefs.getSongPlayCount();
                        if (AppPrefs.getIntPref("key_play_count") != playCount && DateUtils.daysBetween(System.currentTimeMillis(),
                                ((PrefsEditor)AppPrefs.getPrefs()).prefs.getLong("key_play_count_upload_time", 0L)) != 0) {
                            object.put("song_play_count", playCount);
                            AppPrefs.setInt(playCount, "key_play_count");
                            AppPrefs.setLong(System.currentTimeMillis(), "key_play_count_upload_time");
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "UserLogUpdate";
                            event.setAction("cold_start");
                            event.setProperty("android", "data_source");
                            event.setProperty(Integer.valueOf(playCount), "song_play_count");
                            event.report();
                        }
                        // From here on, fields are sent whenever they differ from the stored copy,
                        // with no day gap; CoreUtils.areEqual compares the stored and current
                        // values.
                        String region = AppUtils3.getRegion(context);
                        if (!CoreUtils.areEqual(AppPrefs.getStringPref("key_region"), region)) {
                            object.put("region", region);
                            AppPrefs.setString("key_region", region);
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "UserLogUpdate";
                            event.setAction("cold_start");
                            event.setProperty("android", "data_source");
                            event.setProperty(region, "region");
                            event.report();
                        }
                        String language = CoreUtils.getAppLanguage();
                        if (!CoreUtils.areEqual(AppPrefs.getStringPref("key_language"), language)) {
                            object.put("lang", language);
                            AppPrefs.setString("key_language", language);
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "UserLogUpdate";
                            event.setAction("cold_start");
                            event.setProperty("android", "data_source");
                            event.setProperty(language, "lang");
                            event.report();
                        }
                        // Stored and compared as the text true or false; a result of 0 from the
                        // availability check counts as available.
                        String gmsAvailable = String.valueOf(FcmInstanceIdService.getPlayServicesAvailability(context) == 0);
                        if (!CoreUtils.areEqual(AppPrefs.getStringPref("key_gms_available"), gmsAvailable)) {
                            object.put("gms_available", gmsAvailable);
                            AppPrefs.setString("key_gms_available", gmsAvailable);
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "UserLogUpdate";
                            event.setAction("cold_start");
                            event.setProperty("android", "data_source");
                            event.setProperty(gmsAvailable, "gms_available");
                            event.report();
                        }
                        boolean notificationPermission = PermissionUtils.hasNotificationPermission();
                        // The stored flag defaults to false, so a first run without the permission
                        // records nothing, while a first run with it sends true.
                        if (!CoreUtils.areEqual(((PrefsEditor)AppPrefs.getPrefs()).prefs.getBoolean("key_notification_permission", false), notificationPermission)) {
                            object.put("notification_permission", notificationPermission);
                            AppPrefs.setBoolean("key_notification_permission", notificationPermission);
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "UserLogUpdate";
                            event.setAction("cold_start");
                            event.setProperty("android", "data_source");
                            event.setProperty(Boolean.valueOf(notificationPermission), "notification_permission");
                            event.report();
                        }
                        String networkCountryIso = DeviceInfo.getNetworkCountryIso(context);
                        if (!CoreUtils.areEqual(AppPrefs.getStringPref("network_country_iso"), networkCountryIso)) {
                            object.put("network_country_iso", networkCountryIso);
                            AppPrefs.setString("network_country_iso", networkCountryIso);
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "UserLogUpdate";
                            event.setAction("cold_start");
                            event.setProperty("android", "data_source");
                            event.setProperty(networkCountryIso, "network_country_iso");
                            event.report();
                        }
                        String osLanguage = CoreUtils.getSystemLocale().getLanguage();
                        if (!CoreUtils.areEqual(AppPrefs.getStringPref("key_os_language_code"), osLanguage)) {
                            object.put("os_lang", osLanguage);
                            AppPrefs.setString("key_os_language_code", osLanguage);
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "UserLogUpdate";
                            event.setAction("cold_start");
                            event.setProperty("android", "data_source");
                            event.setProperty(osLanguage, "os_lang");
                            event.report();
                        }
                        String androidId = AppVersions.getAndroidId(context);
                        if (!CoreUtils.areEqual(AppPrefs.getStringPref("key_android_id"), androidId)) {
                            object.put("android_id", androidId);
                            AppPrefs.setString("key_android_id", androidId);
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "UserLogUpdate";
                            event.setAction("cold_start");
                            event.setProperty("android", "data_source");
                            event.setProperty(androidId, "android_id");
                            event.report();
                        }
                        int glesVersion = DeviceInfo.getGlesVersion(context);
                        if (AppPrefs.getIntPref("key_gles_version") != glesVersion) {
                            object.put("gles_version", glesVersion);
                            AppPrefs.setInt(glesVersion, "key_gles_version");
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "UserLogUpdate";
                            event.setAction("cold_start");
                            event.setProperty("android", "data_source");
                            event.setProperty(Integer.valueOf(glesVersion), "gles_version");
                            event.report();
                        }
                        int savedPlaybackStatus = AppPrefs.getIntPref("key_simultaneous_playback_status");
                        int playbackStatus = AppPrefs.getPlaybackSimultaneously();
                        // Negative statuses are neither sent nor stored, so this code never writes
                        // a negative value under this key. This field goes into the JSON only and
                        // reports no event.
                        if (playbackStatus >= 0 && playbackStatus != savedPlaybackStatus) {
                            object.put("simultaneous_playback_status", playbackStatus);
                            AppPrefs.setInt(playbackStatus, "key_simultaneous_playback_status");
                        }
                        // Skipped below API 23, and a null result from SystemUtils is skipped as
                        // well.
                        if (Build.VERSION.SDK_INT >= 23) {
                            Boolean ignoringBatteryOptimizations = SystemUtils.isIgnoringBatteryOptimizations(context);
                            // The contains check makes a first value of false count as new;
                            // without it, getBoolean would return its default false and hide that
                            // value.
                            if (ignoringBatteryOptimizations != null && (!((PrefsEditor)AppPrefs.getPrefs()).prefs
                                    .contains("key_ignoring_battery_optimizations") || !CoreUtils.areEqual(ignoringBatteryOptimizations,
                                    ((PrefsEditor)AppPrefs.getPrefs()).prefs.getBoolean("key_ignoring_battery_optimizations", false)))) {
                                // Unboxed only after the null check above.
                                object.put("ignoring_battery_optimizations", ignoringBatteryOptimizations.booleanValue());
                                AppPrefs.setBoolean("key_ignoring_battery_optimizations", ignoringBatteryOptimizations);
                            }
                        }
                        String savedFeatures = AppPrefs.getStringPref("key_installed_features");
                        String installedFeatures = FeatureRegistry.getInstalledFeatures();
                        // Null or empty results are ignored, so an empty feature string never
                        // replaces the stored one; no event is reported for this field.
                        if (installedFeatures != null && installedFeatures.length() != 0 && !CoreUtils.areEqual(installedFeatures, savedFeatures)) {
                            object.put("installed_features", installedFeatures);
                            AppPrefs.setString("key_installed_features", installedFeatures);
                        }
                        Analytics2.getInstance().profileSet(object);
                        SystemUtils.onProfileSet();
                    } catch (Exception e) {
                        // Any exception ends the block here, so later fields are skipped and
                        // profileSet is not called. Prefs already written above keep their new
                        // values, so those fields are not seen as changed on the next start.
                        DateFormatHolder.reportError("updateCommonProfileIfNeed", e);
                    }
                }
                // Runs on every pass through task 2, on either branch, and sits outside the try,
                // so an exception here propagates out of run. It sends storage_permission straight
                // to profileSet rather than through the JSON object, and its event uses the action
                // storage_permission_change.
                boolean storagePermission = PermissionUtils.checkAndRunPermissionCallback();
                // Defaults to false, so a first run without storage permission records nothing.
                if (!CoreUtils.areEqual(((PrefsEditor)AppPrefs.getPrefs()).prefs.getBoolean("key_storage_permission", false), storagePermission)) {
                    Analytics2.getInstance().profileSet("storage_permission", storagePermission);
                    AppPrefs.setBoolean("key_storage_permission", storagePermission);
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "UserLogUpdate";
                    event.setAction("storage_permission_change");
                    event.setProperty("android", "data_source");
                    event.setProperty(PermissionUtils.checkAndRunPermissionCallback(), "storage_permission");
                    event.report();
                }
                return;

            case 3:
                SimpleDateFormat dateFormat2 = DateFormatHolder.format;
                // Looper.myQueue needs the calling thread to have a Looper; the IdleInitializer
                // runs when that queue next runs out of pending messages.
                Looper.myQueue().addIdleHandler(new IdleInitializer(context));
                return;

            case 4:
                int defaultValue = MMKVPreferencesInitializationProvider.defaultValue;
                // Opens these preference files ahead of their first use
                context.getSharedPreferences("com.google.firebase.crashlytics", 0);
                context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                context.getSharedPreferences("com.facebook.sdk.USER_SETTINGS", 0);
                context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0);
                context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0);
                context.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
                context.getSharedPreferences("SafeModeSpUtils", 0);
                context.getSharedPreferences("com.tordevio.larkvideo", 0);
                context.getSharedPreferences("com.sensorsdata.analytics.android.sdk.SensorsDataAPI", 0);
                context.getSharedPreferences("sensorsdata", 0);
                context.getSharedPreferences("com.tordevio.larkplayer_preferences", 0);
                context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                context.getSharedPreferences("com.facebook.ads.FEATURE_CONFIG", 0);
                context.getSharedPreferences("lark_ads_config", 0);
                context.getSharedPreferences("user_preference", 0);
                context.getSharedPreferences("ProcessExitReasonSp", 0);
                context.getSharedPreferences("com.bratevia.base", 0);
                context.getSharedPreferences("guide_preference", 0);
                context.getSharedPreferences("pref_badger_info", 0);
                context.getSharedPreferences("active_config", 0);
                return;

            default:
                int receiverFlag = ConnectivityChangedReceiver.receiverFlag;
                // Every id not handled above ends here and fans out through the shared
                // ListenerRegistry instance.
                ListenerRegistry.instance.notifyListeners();
                return;
        }
    }
}
