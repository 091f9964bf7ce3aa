// Stand-in for the SensorsData analytics SDK's entry point (the SDK's published AAR is an empty shell): the
// shared instance takes the app's events and screen views and keeps the settings and identities that it is
// given; with no SDK and no analytics server here it sends no event.
package com.sensorsdata.analytics.android.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.deeplink.SensorsDataDeepLinkCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAPI implements ISensorsDataAPI {
    private static final SensorsDataAPI sharedInstance = new SensorsDataAPI();

    /** The kinds of event that the SDK can track by itself. */
    public enum AutoTrackEventType {
        APP_START(1), APP_END(2), APP_CLICK(4), APP_VIEW_SCREEN(8);

        public final int eventValue;

        AutoTrackEventType(int eventValue) {
            this.eventValue = eventValue;
        }
    }

    private String anonymousId = UUID.randomUUID().toString();
    private String loginId;
    private String serverUrl;
    private String cookie;
    private JSONObject superProperties = new JSONObject();
    private SensorsDataDynamicSuperProperties dynamicSuperProperties;
    private SensorsDataTrackEventCallBack trackEventCallBack;
    private SensorsDataDeepLinkCallback deepLinkCallback;
    private int flushInterval = 15 * 1000;
    private int flushBulkSize = 100;
    private long maxCacheSize = 32L * 1024 * 1024;
    private int sessionIntervalTime = 30 * 1000;
    private boolean logEnabled;
    private boolean networkRequestEnabled = true;
    private boolean trackScreenOrientation;
    private String screenOrientation;
    private boolean trackFragmentAppViewScreen;
    private double[] gpsLocation;
    private String lastScreenUrl;
    private JSONObject lastScreenTrackProperties;
    private final Set autoTrackTypes = new HashSet();
    private final Set ignoredActivities = new HashSet();
    private final Set autoTrackFragments = new HashSet();
    private final Set ignoredFragments = new HashSet();
    private final Set heatMapActivities = new HashSet();
    private final Set visualizedActivities = new HashSet();
    private final List ignoredViewTypes = new ArrayList();
    private final Map<String, Long> timers = new HashMap<>();

    public static SensorsDataAPI sharedInstance() {
        return sharedInstance;
    }

    @Override
    public void addHeatMapActivities(List list) {
        heatMapActivities.addAll(list);
    }

    @Override
    public void addHeatMapActivity(Class cls) {
        heatMapActivities.add(cls);
    }

    @Override
    public void addVisualizedAutoTrackActivities(List list) {
        visualizedActivities.addAll(list);
    }

    @Override
    public void addVisualizedAutoTrackActivity(Class cls) {
        visualizedActivities.add(cls);
    }

    @Override
    public void clearGPSLocation() {
        gpsLocation = null;
    }

    @Override
    public void clearLastScreenUrl() {
        lastScreenUrl = null;
    }

    @Override
    public void clearReferrerWhenAppEnd() {
    }

    @Override
    public void clearSuperProperties() {
        superProperties = new JSONObject();
    }

    @Override
    public void clearTrackTimer() {
        timers.clear();
    }

    @Override
    public void deleteAll() {
    }

    @Override
    public void disableAutoTrack(List list) {
        autoTrackTypes.removeAll(list);
    }

    @Override
    public void enableAutoTrack(List list) {
        autoTrackTypes.addAll(list);
    }

    @Override
    public void enableAutoTrackFragment(Class cls) {
        autoTrackFragments.add(cls);
    }

    @Override
    public void enableAutoTrackFragments(List list) {
        autoTrackFragments.addAll(list);
    }

    @Override
    public void enableDataCollect() {
    }

    @Override
    public void enableDeepLinkInstallSource(boolean z) {
    }

    @Override
    public void enableLog(boolean z) {
        logEnabled = z;
    }

    @Override
    public void enableNetworkRequest(boolean z) {
        networkRequestEnabled = z;
    }

    @Override
    public void enableTrackScreenOrientation(boolean z) {
        trackScreenOrientation = z;
    }

    @Override
    public void flush() {
    }

    @Override
    public void flushScheduled() {
    }

    @Override
    public void flushSync() {
    }

    @Override
    public String getAnonymousId() {
        return anonymousId;
    }

    @Override
    public String getCookie(boolean z) {
        if (cookie == null || !z) {
            return cookie;
        }
        try {
            return URLDecoder.decode(cookie, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return cookie;
        }
    }

    @Override
    public String getDistinctId() {
        return loginId != null ? loginId : anonymousId;
    }

    @Override
    public int getFlushBulkSize() {
        return flushBulkSize;
    }

    @Override
    public int getFlushInterval() {
        return flushInterval;
    }

    @Override
    public List getIgnoredViewTypeList() {
        return ignoredViewTypes;
    }

    @Override
    public JSONObject getLastScreenTrackProperties() {
        return lastScreenTrackProperties;
    }

    @Override
    public String getLastScreenUrl() {
        return lastScreenUrl;
    }

    @Override
    public String getLoginId() {
        return loginId;
    }

    @Override
    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    @Override
    public JSONObject getPresetProperties() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$lib", "Android");
            properties.put("$os", "Android");
            properties.put("$os_version", Build.VERSION.RELEASE);
            properties.put("$manufacturer", Build.MANUFACTURER);
            properties.put("$model", Build.MODEL);
        } catch (JSONException ignored) {
        }
        return properties;
    }

    @Override
    public String getScreenOrientation() {
        return trackScreenOrientation ? screenOrientation : null;
    }

    @Override
    public String getServerUrl() {
        return serverUrl;
    }

    @Override
    public int getSessionIntervalTime() {
        return sessionIntervalTime;
    }

    @Override
    public JSONObject getSuperProperties() {
        try {
            return new JSONObject(superProperties.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public void identify(String str) {
        anonymousId = str;
    }

    @Override
    public void ignoreAutoTrackActivities(List list) {
        ignoredActivities.addAll(list);
    }

    @Override
    public void ignoreAutoTrackActivity(Class cls) {
        ignoredActivities.add(cls);
    }

    @Override
    public void ignoreAutoTrackFragment(Class cls) {
        ignoredFragments.add(cls);
    }

    @Override
    public void ignoreAutoTrackFragments(List list) {
        ignoredFragments.addAll(list);
    }

    @Override
    public void ignoreView(View view) {
    }

    @Override
    public void ignoreViewType(Class cls) {
        ignoredViewTypes.add(cls);
    }

    @Override
    public boolean isActivityAutoTrackAppClickIgnored(Class cls) {
        return ignoredActivities.contains(cls);
    }

    @Override
    public boolean isActivityAutoTrackAppViewScreenIgnored(Class cls) {
        return ignoredActivities.contains(cls);
    }

    @Override
    public boolean isAutoTrackEnabled() {
        return !autoTrackTypes.isEmpty();
    }

    @Override
    public boolean isAutoTrackEventTypeIgnored(SensorsDataAPI.AutoTrackEventType autoTrackEventType) {
        return !autoTrackTypes.contains(autoTrackEventType);
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public boolean isFragmentAutoTrackAppViewScreen(Class cls) {
        return trackFragmentAppViewScreen && !ignoredFragments.contains(cls) && (autoTrackFragments.isEmpty() || autoTrackFragments.contains(cls));
    }

    @Override
    public boolean isHeatMapActivity(Class cls) {
        return heatMapActivities.contains(cls);
    }

    @Override
    public boolean isHeatMapEnabled() {
        return false;
    }

    @Override
    public boolean isNetworkRequestEnable() {
        return networkRequestEnabled;
    }

    @Override
    public boolean isTrackFragmentAppViewScreenEnabled() {
        return trackFragmentAppViewScreen;
    }

    @Override
    public boolean isVisualizedAutoTrackActivity(Class cls) {
        return visualizedActivities.contains(cls);
    }

    @Override
    public boolean isVisualizedAutoTrackEnabled() {
        return false;
    }

    @Override
    public void itemDelete(String str, String str2) {
    }

    @Override
    public void itemSet(String str, String str2, JSONObject jSONObject) {
    }

    @Override
    public void login(String str) {
        loginId = str;
    }

    @Override
    public void logout() {
        loginId = null;
    }

    @Override
    public void profileAppend(String str, String str2) {
    }

    @Override
    public void profileDelete() {
    }

    @Override
    public void profileIncrement(Map map) {
    }

    @Override
    public void profilePushId(String str, String str2) {
    }

    @Override
    public void profileSet(JSONObject jSONObject) {
    }

    @Override
    public void profileSetOnce(JSONObject jSONObject) {
    }

    @Override
    public void profileUnset(String str) {
    }

    @Override
    public void profileUnsetPushId(String str) {
    }

    @Override
    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties sensorsDataDynamicSuperProperties) {
        dynamicSuperProperties = sensorsDataDynamicSuperProperties;
    }

    @Override
    public void registerSuperProperties(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            try {
                superProperties.put(name, jSONObject.get(name));
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void removeTimer(String str) {
        timers.remove(str);
    }

    @Override
    public void resetAnonymousId() {
        anonymousId = UUID.randomUUID().toString();
    }

    @Override
    public void resumeAutoTrackActivities(List list) {
        ignoredActivities.removeAll(list);
    }

    @Override
    public void resumeAutoTrackActivity(Class cls) {
        ignoredActivities.remove(cls);
    }

    @Override
    public void resumeIgnoredAutoTrackFragment(Class cls) {
        ignoredFragments.remove(cls);
    }

    @Override
    public void resumeIgnoredAutoTrackFragments(List list) {
        ignoredFragments.removeAll(list);
    }

    @Override
    public void resumeTrackScreenOrientation() {
        trackScreenOrientation = true;
    }

    @Override
    public void setCookie(String str, boolean z) {
        if (str == null || !z) {
            cookie = str;
            return;
        }
        try {
            cookie = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            cookie = str;
        }
    }

    @Override
    public void setDeepLinkCallback(SensorsDataDeepLinkCallback sensorsDataDeepLinkCallback) {
        deepLinkCallback = sensorsDataDeepLinkCallback;
    }

    @Override
    public void setFlushBulkSize(int i) {
        flushBulkSize = Math.max(50, i);
    }

    @Override
    public void setFlushInterval(int i) {
        flushInterval = Math.max(5000, i);
    }

    @Override
    public void setFlushNetworkPolicy(int i) {
    }

    @Override
    public void setGPSLocation(double d, double d2) {
        gpsLocation = new double[]{d, d2};
    }

    @Override
    public void setMaxCacheSize(long j) {
        maxCacheSize = Math.max(16L * 1024 * 1024, j);
    }

    @Override
    public void setServerUrl(String str) {
        serverUrl = str;
    }

    @Override
    public void setSessionIntervalTime(int i) {
        if (i >= 10 * 1000 && i <= 5 * 60 * 1000) {
            sessionIntervalTime = i;
        }
    }

    @Override
    public void setTrackEventCallBack(SensorsDataTrackEventCallBack sensorsDataTrackEventCallBack) {
        trackEventCallBack = sensorsDataTrackEventCallBack;
    }

    @Override
    public void setViewActivity(View view, Activity activity) {
    }

    @Override
    public void setViewFragmentName(View view, String str) {
    }

    @Override
    public void setViewID(View view, String str) {
    }

    @Override
    public void setViewProperties(View view, JSONObject jSONObject) {
    }

    @Override
    public void showUpWebView(WebView webView, boolean z) {
    }

    @Override
    public void showUpX5WebView(Object obj, JSONObject jSONObject, boolean z, boolean z2) {
    }

    @Override
    public void startTrackThread() {
    }

    @Override
    public void stopTrackScreenOrientation() {
        trackScreenOrientation = false;
    }

    @Override
    public void stopTrackThread() {
    }

    @Override
    public void track(String str, JSONObject jSONObject) {
    }

    @Override
    public void trackAppInstall(JSONObject jSONObject, boolean z) {
    }

    @Override
    public void trackChannelEvent(String str) {
    }

    @Override
    public void trackDeepLinkLaunch(String str) {
    }

    @Override
    public void trackEventFromH5(String str, boolean z) {
    }

    @Override
    public void trackFragmentAppViewScreen() {
        trackFragmentAppViewScreen = true;
    }

    @Override
    public void trackInstallation(String str, JSONObject jSONObject, boolean z) {
    }

    @Override
    public void trackTimer(String str, TimeUnit timeUnit) {
        timers.put(str, SystemClock.elapsedRealtime());
    }

    @Override
    public void trackTimerEnd(String str, JSONObject jSONObject) {
        timers.remove(str);
    }

    @Override
    public void trackTimerPause(String str) {
    }

    @Override
    public void trackTimerResume(String str) {
    }

    @Override
    public String trackTimerStart(String str) {
        timers.put(str, SystemClock.elapsedRealtime());
        return str;
    }

    @Override
    public void trackViewAppClick(View view) {
    }

    @Override
    public void trackViewScreen(String str, JSONObject jSONObject) {
        lastScreenUrl = str;
        lastScreenTrackProperties = jSONObject;
    }

    @Override
    public void unregisterSuperProperty(String str) {
        superProperties.remove(str);
    }

    @Override
    public void disableAutoTrack(SensorsDataAPI.AutoTrackEventType autoTrackEventType) {
        autoTrackTypes.remove(autoTrackEventType);
    }

    @Override
    public void ignoreView(View view, boolean z) {
    }

    @Override
    public boolean isAutoTrackEventTypeIgnored(int i) {
        for (Object type : autoTrackTypes) {
            if (((AutoTrackEventType) type).eventValue == i) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void login(String str, JSONObject jSONObject) {
        loginId = str;
    }

    @Override
    public void profileAppend(String str, Set set) {
    }

    @Override
    public void profileIncrement(String str, Number number) {
    }

    @Override
    public void profileSet(String str, Object obj) {
    }

    @Override
    public void profileSetOnce(String str, Object obj) {
    }

    @Override
    public void setGPSLocation(double d, double d2, String str) {
        gpsLocation = new double[]{d, d2};
    }

    @Override
    public void setServerUrl(String str, boolean z) {
        serverUrl = str;
    }

    @Override
    public void setViewID(Dialog dialog, String str) {
    }

    @Override
    public void showUpWebView(WebView webView, boolean z, boolean z2) {
    }

    @Override
    public void showUpX5WebView(Object obj, boolean z) {
    }

    @Override
    public void track(String str) {
    }

    @Override
    public void trackAppInstall(JSONObject jSONObject) {
    }

    @Override
    public void trackChannelEvent(String str, JSONObject jSONObject) {
    }

    @Override
    public void trackDeepLinkLaunch(String str, String str2) {
    }

    @Override
    public void trackEventFromH5(String str) {
    }

    @Override
    public void trackInstallation(String str, JSONObject jSONObject) {
    }

    @Override
    public void trackTimerEnd(String str) {
        timers.remove(str);
    }

    @Override
    public void trackViewAppClick(View view, JSONObject jSONObject) {
    }

    @Override
    public void trackViewScreen(Activity activity) {
    }

    @Override
    public void setViewID(Object obj, String str) {
    }

    @Override
    public void showUpWebView(WebView webView, JSONObject jSONObject, boolean z, boolean z2) {
    }

    @Override
    public void showUpX5WebView(Object obj) {
    }

    @Override
    public void trackAppInstall() {
    }

    @Override
    public void trackInstallation(String str) {
    }

    @Override
    public void trackViewScreen(Object obj) {
    }

    @Override
    public void showUpWebView(WebView webView, boolean z, JSONObject jSONObject) {
    }
}
