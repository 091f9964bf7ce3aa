/*
 * An event-tracking hook that, when mode is nonzero and the JSON is non-null, writes shared
 * context into each event's JSON in place. That context covers the first-day flag, network type,
 * remote-config version and update time, session id and start position, foreground state, share
 * info, random id, permission states, locale details, playback state and first launch. Several
 * values come from static caches that this method fills lazily: the network state when it is -1,
 * the session id when it is empty, the first version code when it is 0, and the locale fields at
 * most once every five seconds. Mode 0 leaves events untouched.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Map;

import app.core.e16;

import org.json.JSONObject;

public final class AnalyticsEventListener implements EventTrackListener {

  /**
   * 0 disables enrichment; any other value enables it.
   */
  public final int mode;
  /**
   * The application context, used only for the region and network-country lookups.
   */
  public final Context context;

  public AnalyticsEventListener(Application application, int mode) {
    this.mode = mode;
    this.context = application;
  }

  // Adds the common properties to every tracked event.
  @Override
  public final void onTrackEvent(String event, JSONObject json) {
    switch(this.mode) {
      case 0:
        break;
      default:
        if(json != null) {
          try {
            json.put("is_first_day", FirstRunPrefs.isFirstDay());
            // -1 means the network state has never been read, so it is loaded before its name is
            // used.
            if(NetworkStateHelper.networkType == -1) {
              NetworkStateHelper.updateNetworkState(AppGlobals.appContext);
            }

            json.put("network_type_name", NetworkStateHelper.networkTypeName);
            json.put("firebase_version_name",
                FeatureFlags2.instance.getString("firebase_remote_version_name"));
            json.put("firebase_last_updated_time",
                FirstRunPrefs.getPrefs().getLong("firebase_remote_last_updated_time", 0L));
            AppStartTracker tracker = AppStartTracker.instance;
            // A session id is created on first use, so every later event carries the same
            // non-empty id.
            if(TextUtils.isEmpty(AppStartTracker.sessionId)) {
              AppStartTracker.generateSessionId();
            }

            json.put("app_session_id", AppStartTracker.sessionId);
            json.put("app_start_pos", AppStartTracker.startSourceDefault);
            boolean visible = ActivityHelper.isAppVisible();
            int backgroundState;
            // The result is 1 when the app is neither visible nor active, 3 whenever the process
            // is active, and 2 when the app is visible but not active. 0 is reached only if the
            // state changes between the repeated reads.
            if(!visible && !ProcessStateMonitor.instance.active.get()) {
              backgroundState = 1;
            } else if(ProcessStateMonitor.instance.active.get()) {
              backgroundState = 3;
            } else if(ActivityHelper.isAppVisible()) {
              backgroundState = 2;
            } else {
              backgroundState = 0;
            }

            json.put("app_background_state", backgroundState);
            json.put("is_app_content_showed", StartupWatchDog.mainContentVisibleTime != 0L);
            Map shareInfo = FirstRunPrefs.getShareInfo();
            json.put("share_device_id", shareInfo.get("share_device_id"));
            json.put("share_version_code", shareInfo.get("share_version_code"));
            json.put("random_id", AppPrefs.getRandomId());
            json.put("audio_storage_permission", Checks.hasAudioPermission());
            json.put("video_storage_permission", Checks.checkAndRunPermissionCallback());
            json.put("notification_permission", Checks.areNotificationsEnabled());
            if(SystemUtils.isAtLeastAndroid14()) {
              // Value 2 is set when the full video permission is held and value 1 when the Android
              // 14 user-selected visual media permission is held. For example, only partial access
              // gives 1, and both permissions give 3.
              json.put("partial_permission_status",
                  (!Checks.hasPermission(AppUtils3.getVideoPermission()) ? 0 : 2)
                  | (Checks.hasPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") ? 1 : 0));
            }

            // Splits users by random id: an id below 50 gives serial 0, and 50 or above gives 1.
            json.put("ab_test_serial", AppPrefs.getRandomId() < 50 ? 0 : 1);
            int firstVersionCode = SharedPreferencesHolder.firstVersionCode;
            // 0 marks the cache as empty, so if the stored value is itself 0, preferences are read
            // again on every event.
            if(firstVersionCode == 0) {
              firstVersionCode = SharedPreferencesHolder.getPrefs().getInt("first_app_version_code", 0);
              SharedPreferencesHolder.firstVersionCode = firstVersionCode;
            }

            json.put("init_version_code", firstVersionCode);
            long now = System.currentTimeMillis();
            long lastUpdateTime = CollectionUtils.lastUpdateTime;
            // Locale values are cached for five seconds.
            if(now - lastUpdateTime >= 5000L || lastUpdateTime <= 0L) {
              Context appContext = this.context;
              CollectionUtils.lang = e16.getLanguage();
              CollectionUtils.osLang = e16.getDefaultLocale().getLanguage();
              CollectionUtils.region = LocaleHelper.getCountry(appContext);
              CollectionUtils.locale = Locale.getDefault().toString();
              CollectionUtils.networkCountryIso = AppUtils3.getRegion(appContext);
              CollectionUtils.lastUpdateTime = System.currentTimeMillis();
            }

            json.put("lang", CollectionUtils.lang);
            json.put("os_lang", CollectionUtils.osLang);
            json.put("region", CollectionUtils.region);
            json.put("locale", CollectionUtils.locale);
            json.put("network_country_iso", CollectionUtils.networkCountryIso);
            json.put("is_playing", PlaybackMonitor.instance.playing);
            json.put("is_first_launch", e16.isFirstLaunch);
          } catch (Exception exception) {
            exception.printStackTrace();
          }
        }
        break;
    }
  }
}
