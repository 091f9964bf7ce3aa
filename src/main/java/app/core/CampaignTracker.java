/*
 * Tracks install campaign (UTM) parameters for each referrer source. The constructor reloads each
 * source's saved utm_* values from the "com.bratevia.base" preferences into an in-memory TreeMap.
 * storeReferrer parses a new referrer query string, puts the result in that map, writes it back
 * under the same source-prefixed keys, logs an analytics event, then notifies listeners and starts
 * a remote config fetch. getPrimaryCampaign reads the first map entry and falls back to a fixed
 * unknown record. loadRecord and saveRecord separately persist the state and raw string of the
 * last Install Referrer fetch, and getInstance hands out one shared tracker.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.tordevio.larkplayer.config.CampaignParamChangedEvent;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CampaignTracker {

    /**
     * Application context, so the long-lived singleton holds no Activity; every later preferences
     * lookup goes through it.
     */
    public final Context appContext;
    /** The same application context, under the name that the referrer client uses. */
    public final Context context;
    /**
     * Campaigns keyed by ReferrerSource, at most one per source; the order comes from
     * ComparatorWrapper2(3) and decides which entry getPrimaryCampaign returns.
     */
    public final TreeMap campaigns;

    /**
     * Volatile so that the unlocked read in getInstance sees a fully built tracker published by
     * another thread.
     */
    public static volatile CampaignTracker instance;

    /**
     * Returned by getPrimaryCampaign when no campaign is known, so that method never returns null.
     */
    public static final UtmInfo unknownParams = new UtmInfo(ReferrerSource.UNKNOWN, "__unknown__", "", "", "", "");
    public static final Lazy lazyPrefs = LazyKt.lazy(DefaultCampaignSource.INSTANCE);

    public CampaignTracker(Context context) {
        campaigns = new TreeMap<>(new ComparatorWrapper2(3));
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        appContext = applicationContext;
        this.context = applicationContext;

        // A stored record counts only if its utm_source is non-empty; the other four fields are
        // read as they are and may be null.
        for (ReferrerSource source : ReferrerSource.values()) {
            PrefsEditor prefs = AppUtils2.getPrefs(context, "com.bratevia.base");
            // Keys are built from the source's prefix plus the field name, so each source keeps
            // its own five keys; storeReferrer writes these same keys.
            String sourceKey = prefKey("utm_source", source);
            MMKV mmkv = prefs.mmkv;
            UtmInfo saved = null;
            String utmSource = mmkv.getString(sourceKey, (String) null);
            if (!TextUtils.isEmpty(utmSource)) {
                Intrinsics.checkNotNull(utmSource);
                String utmMedium = mmkv.getString(prefKey("utm_medium", source), (String) null);
                String utmCampaign = mmkv.getString(prefKey("utm_campaign", source), (String) null);
                String utmContent = mmkv.getString(prefKey("utm_content", source), (String) null);
                String utmTerm = mmkv.getString(prefKey("utm_term", source), (String) null);
                saved = new UtmInfo(source, utmSource, utmMedium, utmCampaign, utmContent, utmTerm);
            }

            Objects.toString(saved);
            SystemUtils.isDebugLoggerEnabled();
            if (saved != null) {
                // Sources with nothing saved stay absent from the map rather than mapped to null.
                campaigns.put(source, saved);
            }
        }
    }

    /** The stored Install Referrer fetch when none was stored yet: not fetched. */
    public static final ReferrerRecord DEFAULT_RECORD = new ReferrerRecord(ReferrerState.NOT_FETCHED, null);

    /** The one tracker of the process, built on first use from the application context. */
    public static CampaignTracker getInstance(Context context) {
        CampaignTracker tracker = instance;
        if (tracker == null) {
            // The second check inside the lock stops two threads that both saw null from building
            // two trackers.
            synchronized (CampaignTracker.class) {
                tracker = instance;
                if (tracker == null) {
                    tracker = new CampaignTracker(context);
                    instance = tracker;
                }
            }
        }
        return tracker;
    }

    /** The last Install Referrer fetch, or DEFAULT_RECORD when none was stored. */
    public final ReferrerRecord loadRecord() {
        PrefsEditor prefs = AppUtils2.getPrefs(appContext, "com.bratevia.base");
        // With no stored value the state code defaults to DEFAULT_RECORD's, so a fresh install
        // reads as not fetched with a null referrer.
        ReferrerState state = ReferrerState.of(prefs.getInt("install_referrer_state", DEFAULT_RECORD.state.code));
        return new ReferrerRecord(state, prefs.getString("install_referrer", null));
    }

    public final void saveRecord(ReferrerRecord record) {
        PrefsEditor prefs = AppUtils2.getPrefs(appContext, "com.bratevia.base");
        prefs.putInt("install_referrer_state", record.state.code);
        prefs.putString("install_referrer", record.referrer);
        prefs.apply();
    }

    public static String prefKey(String key, ReferrerSource source) {
        return StringFormats.appendAndBuild(new StringBuilder(), source.prefix, key);
    }

    /**
     * Splits on '&' and then each pair on '='; the name is kept raw, only the value is
     * percent-decoded, and text after a second '=' is dropped. Example: "utm_source=a%20b&x" gives
     * {utm_source="a b", x=""}. A repeated name keeps its last value.
     */
    public static HashMap parseQuery(String query) {
        HashMap result = new HashMap<>();

        for (String pair : (String[]) new Regex("&").split(query, 0).toArray(new String[0])) {
            String[] parts = (String[]) new Regex("=").split(pair, 0).toArray(new String[0]);
            if (parts.length != 0) {
                String name = parts[0];
                String decoded;
                if (parts.length > 1) {
                    decoded = Uri.decode(parts[1]);
                } else {
                    decoded = "";
                }

                Intrinsics.checkNotNull(decoded);
                result.put(name, decoded);
            }
        }

        return result;
    }

    /**
     * Returns the first entry in the comparator's order, or unknownParams when the map is empty.
     */
    public final UtmInfo getPrimaryCampaign() {
        Map.Entry entry = campaigns.firstEntry();
        UtmInfo value;
        if (entry != null) {
            value = (UtmInfo) entry.getValue();
        } else {
            value = null;
        }
        return value == null ? unknownParams : value;
    }

    public final void storeReferrer(String referrer, ReferrerSource source) {
        source.toString();
        SystemUtils.isDebugLoggerEnabled();
        // Null or empty referrers are ignored entirely, and stored campaigns stay untouched.
        if (referrer != null && referrer.length() > 0) {
            HashMap params = parseQuery(referrer);
            CharSequence gclid = (CharSequence) params.get("gclid");
            String utmSource;
            // A non-blank gclid overrides any utm_source: "gclid=x&utm_source=y" stores the
            // utm_source "google_ads".
            if (gclid != null && !StringsKt.isBlank(gclid)) {
                utmSource = "google_ads";
            } else {
                utmSource = (String) params.get("utm_source");
                if (utmSource == null) {
                    utmSource = "";
                }
            }

            UtmInfo data = null;
            UtmInfo parsed;
            // Without a source value no campaign is built, and the referrer is dropped.
            if (!TextUtils.isEmpty(utmSource)) {
                parsed = new UtmInfo(source, utmSource, (String) params.get("utm_medium"), (String) params.get("utm_campaign"),
                        (String) params.get("utm_content"), (String) params.get("utm_term"));
            } else {
                parsed = null;
            }

            if (parsed != null) {
                // Facebook referrers only count when they come from Facebook ads
                if (source != ReferrerSource.GP_FACEBOOK || Intrinsics.areEqual("facebook_ads", parsed.utmSource)) {
                    data = parsed;
                }

                if (data != null) {
                    data.toString();
                    SystemUtils.isDebugLoggerEnabled();
                    // Replaces any earlier campaign of the same source in memory; the stored keys
                    // below are overwritten too.
                    campaigns.put(source, data);
                    String utmTerm = data.utmTerm;
                    // from is always the source passed in, because parsed was built with it.
                    ReferrerSource from = data.from;

                    // For Firebase referrers utm_term is itself parsed as a query string, e.g.
                    // "share_device_id=d1&share_version_code=7"; both values go into
                    // FirstRunPrefs, and a missing one is written as null.
                    if (ReferrerSource.FIREBASE == from && utmTerm != null && !StringsKt.isBlank(utmTerm)) {
                        HashMap termParams = parseQuery(utmTerm);
                        SynchronizedLazy firstRunLazy = FirstRunPrefs.lazyPrefs;
                        String shareDeviceId = (String) termParams.get("share_device_id");
                        String shareVersionCode = (String) termParams.get("share_version_code");
                        SharedPreferences.Editor editor = FirstRunPrefs.getPrefs().edit();
                        editor.putString("share_device_id", shareDeviceId);
                        editor.putString("share_version_code", shareVersionCode);
                        editor.apply();
                    }

                    // Writes the same five source-prefixed keys that the constructor reads, so
                    // this campaign comes back on the next launch.
                    PrefsEditor prefs = AppUtils2.getPrefs(appContext, "com.bratevia.base");
                    String sourceKey = prefKey("utm_source", from);
                    String savedSource = data.utmSource;
                    prefs.putString(sourceKey, savedSource);
                    String mediumKey = prefKey("utm_medium", from);
                    String utmMedium = data.utmMedium;
                    prefs.putString(mediumKey, utmMedium);
                    String campaignKey = prefKey("utm_campaign", from);
                    String utmCampaign = data.utmCampaign;
                    prefs.putString(campaignKey, utmCampaign);
                    String contentKey = prefKey("utm_content", from);
                    String utmContent = data.utmContent;
                    prefs.putString(contentKey, utmContent);
                    prefs.putString(prefKey("utm_term", from), utmTerm);
                    prefs.apply();
                    // The event carries the five UTM fields, the source name and the raw referrer.
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "InstallReferrer";
                    event.setProperty(savedSource, "gp_utm_source");
                    event.setProperty(utmCampaign, "gp_utm_campaign");
                    event.setProperty(utmMedium, "gp_utm_medium");
                    event.setProperty(utmTerm, "gp_utm_term");
                    event.setProperty(utmContent, "gp_utm_content");
                    event.setProperty(from.name(), "utm_storage_from");
                    event.setProperty(referrer, "utm_referrer");
                    Analytics2.getInstance().send(event);
                    // Posted only after the map and preferences hold the new campaign, so anything
                    // this event prompts to read campaigns gets the new values.
                    SystemUtils.postEvent(new CampaignParamChangedEvent());
                    AnalyticsReporter.INSTANCE.fetchRemoteConfig(new SyncConfig(0L, false, false, 0, null, 0L, null, 252), 0L, true);
                }
            }
        }
    }
}
