/*
 * Sets Firebase Analytics user properties, builds the Remote Config defaults and makes a one-time
 * remote request for NDAU ad reporting. The static block initializes FirebaseApp and resolves the
 * JSON API service before any method runs. initFirebase is the main entry: it calls
 * fetchRemoteConfig, stores merged XML defaults plus a region gdpr flag in ConfigReader's defaults
 * cache, and may request a second fetch. fetchRemoteConfig writes the device-wide user properties
 * once, guarded by hasReportedSession, pushes UTM values when the referrer source changes, and
 * forwards the request to the session provider. reportNdauAds registers this object with
 * ListenerRegistry when offline, and run() retries it once a network is available.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.data.remote.JsonApiService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wandoujia.udid.UDIDUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class AnalyticsReporter implements Action {

    /**
     * Set to true inside the synchronized block of fetchRemoteConfig after the first batch of user
     * properties is written, so later calls skip that batch for the rest of the process.
     */
    public static boolean hasReportedSession;
    /**
     * Set by reportNdauAds as soon as it finds a network. After that, run() no longer calls it.
     */
    public static boolean ndauReported;
    /**
     * The last referrer source pushed as user properties. It starts null, so the first
     * updateUtmParams call pushes values unless the campaign's from field is also null.
     */
    public static ReferrerSource utmSource;
    /**
     * Lazily created general preferences, read through getPrefs. They hold the
     * firebase_need_report_ndau_ads flag.
     */
    public static final SynchronizedLazy prefs = LazyFactory2.create(PreferenceProvider.GENERAL_PREFS);
    /**
     * Lazily created session provider, cast to RemoteConfigCallback when fetchRemoteConfig
     * forwards a request.
     */
    public static final SynchronizedLazy barCallback = LazyFactory2.create(PreferenceProvider.SESSION_PROVIDER);
    public static final AnalyticsReporter INSTANCE = new AnalyticsReporter();
    /**
     * Assigned once in the static block. reportNdauAds still checks it for null before use.
     */
    public static final JsonApiService jsonApiService;

    static {
        // FirebaseApp is initialized before any FirebaseAnalytics call made by this class.
        FirebaseApp.initializeApp(LarkPlayerApplication.instance);
        // The service is taken from the application's "DaggerService" system service. A null
        // result throws, so class initialization fails instead of leaving the field null.
        JsonApiService service = (JsonApiService) ((AppComponent2) (ServiceContext) LarkPlayerApplication.instance.getSystemService("DaggerService")).jsonApiServiceProvider.get();
        if (service == null) {
            Checks.throwParameterIsNull("<set-?>");
            throw null;
        }
        jsonApiService = service;
    }

    public static SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }

    /** Pushes the install referrer as user properties when it changed; returns whether it did. */
    public static boolean updateUtmParams(LarkPlayerApplication application) {
        UtmInfo unknownParams = CampaignTracker.unknownParams;
        CampaignTracker instance = CampaignTracker.getInstance(application);
        UtmInfo utmInfo = instance.getPrimaryCampaign();
        // The sources are compared by reference. Example: if the stored source and the campaign's
        // source are the same object, no property is written and the method returns false.
        if (utmInfo.from != utmSource) {
            FirebaseAnalytics.getInstance(application).setUserProperty("utm_source", utmInfo.utmSource);
            FirebaseAnalytics.getInstance(application).setUserProperty("utm_medium", utmInfo.utmMedium);
            FirebaseAnalytics.getInstance(application).setUserProperty("utm_campaign", utmInfo.utmCampaign);
            FirebaseAnalytics.getInstance(application).setUserProperty("utm_term", utmInfo.utmTerm);
            FirebaseAnalytics.getInstance(application).setUserProperty("utm_content", utmInfo.utmContent);
            // Remembering the source makes the next call with the same source return false without
            // writing again.
            utmSource = utmInfo.from;

            return true;
        }

        return false;
    }

    /**
     * This is the Action callback used after reportNdauAds registers this object. It only retries
     * when a network is connected and the report has not yet started.
     */
    @Override
    public void run() {
        LarkPlayerApplication application = LarkPlayerApplication.instance;
        if (NetworkStateHelper.isNetworkConnected(application)) {
            if (!ndauReported) {
                reportNdauAds();
            }
        }
    }

    public final void reportNdauAds() {
        LarkPlayerApplication application = LarkPlayerApplication.instance;
        if (!NetworkStateHelper.isNetworkConnected(application)) {
            // When offline, the method returns before ndauReported is set, so a later run() can
            // still make the report.
            ListenerRegistry.instance.addListener(this);
            return;
        }
        // The flag is set before the checks below. Even when a check ends the method early, run()
        // will not try again in this process.
        ndauReported = true;
        // The preference defaults to true. It is cleared permanently by either of the two checks
        // that follow.
        if (!getPrefs().getBoolean("firebase_need_report_ndau_ads", true)) {
            return;
        }
        UtmInfo unknownParams = CampaignTracker.unknownParams;
        Checks.checkNotNull(application);
        CampaignTracker instance = CampaignTracker.getInstance(application);
        UtmInfo utmInfo = instance.getPrimaryCampaign();
        // When the campaign's utm_source matches the value held in CampaignTracker.lazyPrefs, the
        // flag is cleared and nothing is sent.
        if (StringUtils.equalsIgnoreCase(utmInfo.utmSource, (String) CampaignTracker.lazyPrefs.getValue(), true)) {
            getPrefs().edit().putBoolean("firebase_need_report_ndau_ads", false).apply();
            return;
        }
        SharedPreferences prefs = FirstRunPrefs.getPrefs();
        long firstDay = prefs.getLong("key_first_day", 0L);
        // key_first_day defaults to 0 when it is unset. If DateUtils.daysBetween reports more than
        // 3 days, the flag is cleared and nothing is sent.
        if (DateUtils.daysBetween(System.currentTimeMillis(), firstDay) > 3) {
            getPrefs().edit().putBoolean("firebase_need_report_ndau_ads", false).apply();
            return;
        }
        // The action carries the application and the campaign, and is wrapped in the handler that
        // receives a successful response.
        ActionFunction softwareAdsAction = new ActionFunction(0, application, utmInfo);
        JsonApiService jsonApiService1 = jsonApiService;
        if (jsonApiService1 == null) {
            Checks.throwUninitialized("jsonApiService");
            throw null;
        }
        // The request runs on the IO scheduler. CallbackObserver gets the result and
        // ComponentDispatcher(0) gets any error.
        Observable stream = jsonApiService1.getSensorsInfo().subscribeOn(SchedulerProvider.get().io);
        ClickActionHandler handler = new ClickActionHandler(3, softwareAdsAction);
        stream.subscribe(new CallbackObserver(0, handler), new ComponentDispatcher(0));
    }

    /**
     * j is passed on to onConfigRequest. When z is false the request is always forwarded. When z
     * is true it is forwarded only if user properties or UTM values were written in this call.
     * Example: a second call with z true and an unchanged referrer forwards nothing.
     */
    public final void fetchRemoteConfig(SyncConfig syncConfig, long j, boolean z) {
        LarkPlayerApplication application = LarkPlayerApplication.instance;
        Checks.checkNotNullExpressionValue(application, "getAppContext(...)");
        boolean utmChanged = false;
        // Locking on this object keeps two concurrent callers from both writing the first batch of
        // properties.
        synchronized (this) {
            if (!hasReportedSession) {
                FirebaseAnalytics.getInstance(application).setUserProperty("random_id", String.valueOf(AppPrefs.getRandomId()));
                FirebaseAnalytics.getInstance(application).setUserProperty("version_code", String.valueOf(AppVersionUtils.getVersionCode(application)));
                FirebaseAnalytics.getInstance(application).setUserProperty("udid", UDIDUtil.getUDID(application));
                FirebaseAnalytics.getInstance(application).setUserProperty("channel", AppPrefs.getFirstChannel());
                FirebaseAnalytics.getInstance(application).setUserProperty("pkg_type", "gp");
                FirebaseAnalytics.getInstance(application).setUserProperty("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
                FirebaseAnalytics.getInstance(application).setUserProperty("user_brand", !TextUtils.isEmpty(Build.BRAND) ? Build.BRAND : "");
                FirebaseAnalytics.getInstance(application).setUserProperty("screen_size", String.valueOf(LazyFactory2.getScreenSize()));
                // days_of_use is the number of whole days since key_first_day, or 0 when it is
                // unset. Example: a first day 36 hours ago gives 1.
                long firstDay = FirstRunPrefs.getPrefs().getLong("key_first_day", 0L);
                FirebaseAnalytics.getInstance(application).setUserProperty("days_of_use",
                        String.valueOf(firstDay != 0L ? TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstDay) : 0L));
                hasReportedSession = true;
                utmChanged = true;
            }
            // updateUtmParams is the left operand, so it runs on every call, even when the first
            // batch was just written.
            if (updateUtmParams(application) || utmChanged) { utmChanged = true; } else { utmChanged = false; }
        }
        if (utmChanged || !z) {
            ((RemoteConfigCallback) barCallback.getValue()).onConfigRequest(j, syncConfig);
        }
    }

    public final void initFirebase(Context context) {
        if (context == null) {
            Checks.throwParameterIsNull("application");
            throw null;
        }
        // The first argument is 0 in debug test mode and 3600 otherwise. The other arguments are
        // passed as they are.
        SyncConfig config = new SyncConfig(AppPrefs.isDebugTestMode() ? 0L : 3600L, false, false, 0, null, 0L, null, 254);
        // z is false here, so this request is always forwarded to the callback.
        fetchRemoteConfig(config, 0L, false);
        ConfigReader instance = ConfigReader.getInstance();
        Checks.checkNotNullExpressionValue(instance, "getInstance(...)");
        // The country code selects the extra defaults file: BR and CN use remote_config_extra_br,
        // and every other value uses remote_config_extra_defaults.
        String countryCode = LazyFactory2.getRegion(context);
        Map map = new LinkedHashMap();
        Map loadDefaults = LazyFactory2.loadDefaultsFromXml(context, R.xml.remote_config_defaults);
        Map loadDefaultsByCountryCode;
        if (Checks.areEqual("BR", countryCode) || Checks.areEqual("CN", countryCode)) {
            loadDefaultsByCountryCode = LazyFactory2.loadDefaultsFromXml(context, R.xml.remote_config_extra_br);
        } else {
            loadDefaultsByCountryCode = LazyFactory2.loadDefaultsFromXml(context, R.xml.remote_config_extra_defaults);
        }
        // This region comes from a different helper than countryCode. Each listed code adds
        // gdpr_enable=true, and falling through to the empty default does nothing more.
        String region = AppUtils3.getRegion(context);
        if (region != null) {
            switch (region) {
                case "AT":
                case "BE":
                case "BG":
                case "CY":
                case "CZ":
                case "DE":
                case "DK":
                case "EE":
                case "ES":
                case "FI":
                case "FR":
                case "GB":
                case "GR":
                case "HR":
                case "HU":
                case "IE":
                case "IS":
                case "IT":
                case "LI":
                case "LT":
                case "LU":
                case "LV":
                case "MT":
                case "NL":
                case "NO":
                case "PL":
                case "PT":
                case "RO":
                case "SE":
                case "SI":
                case "SK":
                    map.put("gdpr_enable", true);
                default:
            }
        }
        // The map is filled in insertion order: the gdpr flag, then the base defaults, then the
        // extra defaults. A later putAll overwrites earlier keys, so a gdpr_enable key in either
        // XML file would replace the region flag.
        map.putAll(loadDefaults);
        map.putAll(loadDefaultsByCountryCode);
        HashMap defaultCfg = new HashMap();
        // Every value is turned into a String. A byte[] is decoded with the platform default
        // charset, and any other value uses toString.
        for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                defaultCfg.put((String) entry.getKey(), new String((byte[]) value));
            } else {
                defaultCfg.put((String) entry.getKey(), value.toString());
            }
        }

        ConfigMap config2 = null;
        try {
            Date defaultLastFetchTime = ConfigMap.DEFAULT_DATE;
            new JSONObject();
            Date defaultLastFetchTime2 = ConfigMap.DEFAULT_DATE;
            JSONArray defaultPropsToActivate = new JSONArray();
            JSONObject jSONObject2 = new JSONObject();
            JSONObject jSONObject = new JSONObject(defaultCfg);
            // The defaults JSON is paired with DEFAULT_DATE, an empty array and an empty object to
            // form the container.
            config2 = new ConfigMap(jSONObject, defaultLastFetchTime2, defaultPropsToActivate, jSONObject2);
        } catch (JSONException e) {
            // On a JSON failure config2 stays null, and no defaults are stored.
            com.google.android.gms.tasks.Tasks.forResult(null);
        }
        // Defaults are only stored when the container could be built.
        if (config2 != null) {
            // The container goes into the defaults cache. MultiRoleDispatcher(1) runs when the
            // write succeeds.
            instance.defaultsCache.put(config2).onSuccessTask(new MultiRoleDispatcher(1));
        }
        // The extra fetch logic below runs only in the main process.
        if (AppUtils4.isMainProcess(context)) {
            // A forced refresh or a changed version code sets the fetch count to 3.
            if (Checks.forceRefresh || Checks.lastVersionCode != AppUtils3.getVersionCode(context)) {
                AppHelper.saveFetchCount(3);
            }
            int i = FirstRunPrefs.getPrefs().getInt("firebase_config_fetch_count", 0);
            // Only counts from 1 to 3 trigger a second fetch, with a zero interval and j of 60000.
            // Example: a count of 3 fetches, while 0 or 4 does not.
            if (1 <= i && i < 4) {
                fetchRemoteConfig(new SyncConfig(0L, false, false, 0, null, 0L, new AppHelper(i), 124), 60000L, false);
            }
        }
        try {
            // Any exception from the instance-id request is caught, so initFirebase still returns
            // normally.
            FirebaseAnalytics.getInstance(context).getAppInstanceId().addOnCompleteListener(new FcmTokenHandler());
        } catch (Exception e2) {
            String message = e2.getMessage();
            SystemUtils.isDebugLoggerEnabled();
        }
    }
}
