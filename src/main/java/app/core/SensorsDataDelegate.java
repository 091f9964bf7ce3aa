/*
 * Implements the Sensors Data ISensorsDataAPI interface by passing every call, with its arguments
 * and return value unchanged, to the SensorsDataAPI instance held in sensorsApi. The class is
 * abstract and never sets that field itself, so it must be assigned before the first call; until
 * then every method throws NullPointerException. Each method reads the field at call time, so
 * reassigning it sends all later calls to the new instance. Every method is final, so subclasses
 * can add members but cannot change the forwarding.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.ISensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.deeplink.SensorsDataDeepLinkCallback;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class SensorsDataDelegate implements ISensorsDataAPI {
    /**
     * This is the one SDK instance that every method below reaches. It is public and not final, so
     * any code holding this object can replace it, and a call reaches whatever instance the field
     * holds at the moment it runs.
     */
    public SensorsDataAPI sensorsApi;

    @Override
    public final void addHeatMapActivities(List list) {
        this.sensorsApi.addHeatMapActivities(list);
    }

    @Override
    public final void addHeatMapActivity(Class cls) {
        this.sensorsApi.addHeatMapActivity(cls);
    }

    @Override
    public final void addVisualizedAutoTrackActivities(List list) {
        this.sensorsApi.addVisualizedAutoTrackActivities(list);
    }

    @Override
    public final void addVisualizedAutoTrackActivity(Class cls) {
        this.sensorsApi.addVisualizedAutoTrackActivity(cls);
    }

    @Override
    public final void clearGPSLocation() {
        // Counterpart of both setGPSLocation overloads further down. No coordinates are kept here,
        // so this affects only the instance sensorsApi holds now.
        this.sensorsApi.clearGPSLocation();
    }

    @Override
    public final void clearLastScreenUrl() {
        this.sensorsApi.clearLastScreenUrl();
    }

    @Override
    public final void clearReferrerWhenAppEnd() {
        this.sensorsApi.clearReferrerWhenAppEnd();
    }

    @Override
    public final void clearSuperProperties() {
        // Works with registerSuperProperties, registerDynamicSuperProperties and
        // unregisterSuperProperty below. getSuperProperties returns the SDK's JSONObject with no
        // copy made in this class.
        this.sensorsApi.clearSuperProperties();
    }

    @Override
    public final void clearTrackTimer() {
        // Covers the timers reached through trackTimer, trackTimerStart and the pause, resume and
        // end methods. This class keeps no timer state of its own.
        this.sensorsApi.clearTrackTimer();
    }

    @Override
    public final void deleteAll() {
        this.sensorsApi.deleteAll();
    }

    @Override
    public final void disableAutoTrack(List list) {
        // One of two disableAutoTrack overloads: this one takes a List, the other takes a single
        // AutoTrackEventType. Java picks between them by the argument's static type, so a bare
        // null argument does not compile without a cast, because both parameters are reference
        // types.
        this.sensorsApi.disableAutoTrack(list);
    }

    @Override
    public final void enableAutoTrack(List list) {
        this.sensorsApi.enableAutoTrack(list);
    }

    @Override
    public final void enableAutoTrackFragment(Class cls) {
        this.sensorsApi.enableAutoTrackFragment(cls);
    }

    @Override
    public final void enableAutoTrackFragments(List list) {
        this.sensorsApi.enableAutoTrackFragments(list);
    }

    @Override
    public final void enableDataCollect() {
        // Forwarded with no local flag, so whether collection or network requests are enabled is
        // known only to sensorsApi. isNetworkRequestEnable reads the same instance back.
        this.sensorsApi.enableDataCollect();
    }

    @Override
    public final void enableDeepLinkInstallSource(boolean z) {
        this.sensorsApi.enableDeepLinkInstallSource(z);
    }

    @Override
    public final void enableLog(boolean z) {
        this.sensorsApi.enableLog(z);
    }

    @Override
    public final void enableNetworkRequest(boolean z) {
        this.sensorsApi.enableNetworkRequest(z);
    }

    @Override
    public final void enableTrackScreenOrientation(boolean z) {
        this.sensorsApi.enableTrackScreenOrientation(z);
    }

    @Override
    public final void flush() {
        // flush, flushScheduled and flushSync go to three distinct SDK calls. This class adds no
        // threading, batching or ordering, so each one behaves exactly as the SDK method of the
        // same name.
        this.sensorsApi.flush();
    }

    @Override
    public final void flushScheduled() {
        this.sensorsApi.flushScheduled();
    }

    @Override
    public final void flushSync() {
        this.sensorsApi.flushSync();
    }

    @Override
    public final String getAnonymousId() {
        // This getter and the ones after it return the SDK's value unchanged and query sensorsApi
        // again on every call. Nothing is cached, so a null or updated value reaches the caller
        // directly.
        return this.sensorsApi.getAnonymousId();
    }

    @Override
    public final String getCookie(boolean z) {
        return this.sensorsApi.getCookie(z);
    }

    @Override
    public final String getDistinctId() {
        return this.sensorsApi.getDistinctId();
    }

    @Override
    public final int getFlushBulkSize() {
        // Paired with setFlushBulkSize. Values pass through here unchecked, so any range rule for
        // bulk size, flush interval, session interval or cache size is whatever the SDK applies.
        return this.sensorsApi.getFlushBulkSize();
    }

    @Override
    public final int getFlushInterval() {
        return this.sensorsApi.getFlushInterval();
    }

    @Override
    public final List getIgnoredViewTypeList() {
        return this.sensorsApi.getIgnoredViewTypeList();
    }

    @Override
    public final JSONObject getLastScreenTrackProperties() {
        return this.sensorsApi.getLastScreenTrackProperties();
    }

    @Override
    public final String getLastScreenUrl() {
        return this.sensorsApi.getLastScreenUrl();
    }

    @Override
    public final String getLoginId() {
        return this.sensorsApi.getLoginId();
    }

    @Override
    public final long getMaxCacheSize() {
        return this.sensorsApi.getMaxCacheSize();
    }

    @Override
    public final JSONObject getPresetProperties() {
        return this.sensorsApi.getPresetProperties();
    }

    @Override
    public final String getScreenOrientation() {
        return this.sensorsApi.getScreenOrientation();
    }

    @Override
    public final String getServerUrl() {
        // Reads back from the SDK rather than from any value kept here. Both setServerUrl
        // overloads feed the same instance.
        return this.sensorsApi.getServerUrl();
    }

    @Override
    public final int getSessionIntervalTime() {
        return this.sensorsApi.getSessionIntervalTime();
    }

    @Override
    public final JSONObject getSuperProperties() {
        return this.sensorsApi.getSuperProperties();
    }

    @Override
    public final void identify(String str) {
        // identify, login, logout and resetAnonymousId forward to sensorsApi, and so do the
        // getters for the distinct, login and anonymous ids. If the field is reassigned between a
        // set and a get, the get answers from a different instance.
        this.sensorsApi.identify(str);
    }

    @Override
    public final void ignoreAutoTrackActivities(List list) {
        this.sensorsApi.ignoreAutoTrackActivities(list);
    }

    @Override
    public final void ignoreAutoTrackActivity(Class cls) {
        this.sensorsApi.ignoreAutoTrackActivity(cls);
    }

    @Override
    public final void ignoreAutoTrackFragment(Class cls) {
        this.sensorsApi.ignoreAutoTrackFragment(cls);
    }

    @Override
    public final void ignoreAutoTrackFragments(List list) {
        this.sensorsApi.ignoreAutoTrackFragments(list);
    }

    @Override
    public final void ignoreView(View view) {
        // The other ignoreView overload adds a boolean. A call with only a View always binds to
        // this one.
        this.sensorsApi.ignoreView(view);
    }

    @Override
    public final void ignoreViewType(Class cls) {
        this.sensorsApi.ignoreViewType(cls);
    }

    @Override
    public final boolean isActivityAutoTrackAppClickIgnored(Class cls) {
        return this.sensorsApi.isActivityAutoTrackAppClickIgnored(cls);
    }

    @Override
    public final boolean isActivityAutoTrackAppViewScreenIgnored(Class cls) {
        return this.sensorsApi.isActivityAutoTrackAppViewScreenIgnored(cls);
    }

    @Override
    public final boolean isAutoTrackEnabled() {
        return this.sensorsApi.isAutoTrackEnabled();
    }

    @Override
    public final boolean isAutoTrackEventTypeIgnored(SensorsDataAPI.AutoTrackEventType autoTrackEventType) {
        // Overloaded with an int version near the end. An enum constant binds here and an int
        // literal binds there, and neither converts to the other.
        return this.sensorsApi.isAutoTrackEventTypeIgnored(autoTrackEventType);
    }

    @Override
    public final boolean isDebugMode() {
        return this.sensorsApi.isDebugMode();
    }

    @Override
    public final boolean isFragmentAutoTrackAppViewScreen(Class cls) {
        return this.sensorsApi.isFragmentAutoTrackAppViewScreen(cls);
    }

    @Override
    public final boolean isHeatMapActivity(Class cls) {
        return this.sensorsApi.isHeatMapActivity(cls);
    }

    @Override
    public final boolean isHeatMapEnabled() {
        return this.sensorsApi.isHeatMapEnabled();
    }

    @Override
    public final boolean isNetworkRequestEnable() {
        return this.sensorsApi.isNetworkRequestEnable();
    }

    @Override
    public final boolean isTrackFragmentAppViewScreenEnabled() {
        return this.sensorsApi.isTrackFragmentAppViewScreenEnabled();
    }

    @Override
    public final boolean isVisualizedAutoTrackActivity(Class cls) {
        return this.sensorsApi.isVisualizedAutoTrackActivity(cls);
    }

    @Override
    public final boolean isVisualizedAutoTrackEnabled() {
        return this.sensorsApi.isVisualizedAutoTrackEnabled();
    }

    @Override
    public final void itemDelete(String str, String str2) {
        // itemSet and itemDelete forward their two leading String arguments in the same order. The
        // compiler cannot catch swapped arguments because both are String.
        this.sensorsApi.itemDelete(str, str2);
    }

    @Override
    public final void itemSet(String str, String str2, JSONObject jSONObject) {
        this.sensorsApi.itemSet(str, str2, jSONObject);
    }

    @Override
    public final void login(String str) {
        // login also has an overload that takes a JSONObject. A call through that one reaches the
        // SDK's two-argument login even when the JSONObject is null, never this one-argument form.
        this.sensorsApi.login(str);
    }

    @Override
    public final void logout() {
        this.sensorsApi.logout();
    }

    @Override
    public final void profileAppend(String str, String str2) {
        // A single String value binds here and a Set binds to the overload below. As with
        // profileIncrement, profileSet and profileSetOnce, the choice is made at compile time from
        // the declared argument types.
        this.sensorsApi.profileAppend(str, str2);
    }

    @Override
    public final void profileDelete() {
        this.sensorsApi.profileDelete();
    }

    @Override
    public final void profileIncrement(Map map) {
        // profileIncrement(Map) and profileIncrement(String, Number) differ in arity, so the shape
        // of the call alone decides which SDK method runs. Numbers pass through with no conversion
        // here.
        this.sensorsApi.profileIncrement(map);
    }

    @Override
    public final void profilePushId(String str, String str2) {
        this.sensorsApi.profilePushId(str, str2);
    }

    @Override
    public final void profileSet(JSONObject jSONObject) {
        // A lone JSONObject binds here. profileSet(String, Object) below takes a key and any
        // value, so a JSONObject passed as that value goes to the two-argument form instead.
        this.sensorsApi.profileSet(jSONObject);
    }

    @Override
    public final void profileSetOnce(JSONObject jSONObject) {
        this.sensorsApi.profileSetOnce(jSONObject);
    }

    @Override
    public final void profileUnset(String str) {
        this.sensorsApi.profileUnset(str);
    }

    @Override
    public final void profileUnsetPushId(String str) {
        this.sensorsApi.profileUnsetPushId(str);
    }

    @Override
    public final void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties sensorsDataDynamicSuperProperties) {
        this.sensorsApi.registerDynamicSuperProperties(sensorsDataDynamicSuperProperties);
    }

    @Override
    public final void registerSuperProperties(JSONObject jSONObject) {
        // The caller's JSONObject reference is handed on as it is, with no copy made in this
        // class.
        this.sensorsApi.registerSuperProperties(jSONObject);
    }

    @Override
    public final void removeTimer(String str) {
        this.sensorsApi.removeTimer(str);
    }

    @Override
    public final void resetAnonymousId() {
        this.sensorsApi.resetAnonymousId();
    }

    @Override
    public final void resumeAutoTrackActivities(List list) {
        this.sensorsApi.resumeAutoTrackActivities(list);
    }

    @Override
    public final void resumeAutoTrackActivity(Class cls) {
        this.sensorsApi.resumeAutoTrackActivity(cls);
    }

    @Override
    public final void resumeIgnoredAutoTrackFragment(Class cls) {
        this.sensorsApi.resumeIgnoredAutoTrackFragment(cls);
    }

    @Override
    public final void resumeIgnoredAutoTrackFragments(List list) {
        this.sensorsApi.resumeIgnoredAutoTrackFragments(list);
    }

    @Override
    public final void resumeTrackScreenOrientation() {
        this.sensorsApi.resumeTrackScreenOrientation();
    }

    @Override
    public final void setCookie(String str, boolean z) {
        // The boolean in setCookie and getCookie is forwarded untouched; this class does not
        // interpret it.
        this.sensorsApi.setCookie(str, z);
    }

    @Override
    public final void setDeepLinkCallback(SensorsDataDeepLinkCallback sensorsDataDeepLinkCallback) {
        this.sensorsApi.setDeepLinkCallback(sensorsDataDeepLinkCallback);
    }

    @Override
    public final void setFlushBulkSize(int i) {
        this.sensorsApi.setFlushBulkSize(i);
    }

    @Override
    public final void setFlushInterval(int i) {
        this.sensorsApi.setFlushInterval(i);
    }

    @Override
    public final void setFlushNetworkPolicy(int i) {
        this.sensorsApi.setFlushNetworkPolicy(i);
    }

    @Override
    public final void setGPSLocation(double d, double d2) {
        // The two-argument and three-argument setGPSLocation overloads go to the matching SDK
        // overloads. The double coordinates pass through with no range checks here.
        this.sensorsApi.setGPSLocation(d, d2);
    }

    @Override
    public final void setMaxCacheSize(long j) {
        this.sensorsApi.setMaxCacheSize(j);
    }

    @Override
    public final void setServerUrl(String str) {
        // A call with only a URL binds here. The variant with a trailing boolean is further down.
        this.sensorsApi.setServerUrl(str);
    }

    @Override
    public final void setSessionIntervalTime(int i) {
        this.sensorsApi.setSessionIntervalTime(i);
    }

    @Override
    public final void setTrackEventCallBack(SensorsDataTrackEventCallBack sensorsDataTrackEventCallBack) {
        this.sensorsApi.setTrackEventCallBack(sensorsDataTrackEventCallBack);
    }

    @Override
    public final void setViewActivity(View view, Activity activity) {
        this.sensorsApi.setViewActivity(view, activity);
    }

    @Override
    public final void setViewFragmentName(View view, String str) {
        this.sensorsApi.setViewFragmentName(view, str);
    }

    @Override
    public final void setViewID(View view, String str) {
        // setViewID has three overloads: View, Dialog and Object. Java binds by static type, so a
        // View held in an Object variable goes to the Object overload, and a Dialog reference goes
        // to the Dialog one.
        this.sensorsApi.setViewID(view, str);
    }

    @Override
    public final void setViewProperties(View view, JSONObject jSONObject) {
        this.sensorsApi.setViewProperties(view, jSONObject);
    }

    @Override
    public final void showUpWebView(WebView webView, boolean z) {
        // showUpWebView has four overloads. For showUpWebView(webView, true, null), only the
        // (WebView, boolean, JSONObject) form applies, because null cannot become a primitive
        // boolean.
        this.sensorsApi.showUpWebView(webView, z);
    }

    @Override
    public final void showUpX5WebView(Object obj, JSONObject jSONObject, boolean z, boolean z2) {
        // The view parameter is Object in all three showUpX5WebView overloads, so any reference
        // compiles. The overload is chosen only by the trailing arguments: none, one boolean, or a
        // JSONObject plus two booleans.
        this.sensorsApi.showUpX5WebView(obj, jSONObject, z, z2);
    }

    @Override
    public final void startTrackThread() {
        // startTrackThread and stopTrackThread keep no record here of whether the thread runs.
        // Calling either one twice reaches the SDK twice.
        this.sensorsApi.startTrackThread();
    }

    @Override
    public final void stopTrackScreenOrientation() {
        this.sensorsApi.stopTrackScreenOrientation();
    }

    @Override
    public final void stopTrackThread() {
        this.sensorsApi.stopTrackThread();
    }

    @Override
    public final void track(String str, JSONObject jSONObject) {
        // track(String) further down is the one-argument form. Properties in a JSONObject go only
        // through this two-argument form.
        this.sensorsApi.track(str, jSONObject);
    }

    @Override
    public final void trackAppInstall(JSONObject jSONObject, boolean z) {
        // trackAppInstall has three overloads. A call with no arguments binds to the form at the
        // end, a lone JSONObject to the one-argument form, and a JSONObject plus a boolean to this
        // one.
        this.sensorsApi.trackAppInstall(jSONObject, z);
    }

    @Override
    public final void trackChannelEvent(String str) {
        this.sensorsApi.trackChannelEvent(str);
    }

    @Override
    public final void trackDeepLinkLaunch(String str) {
        this.sensorsApi.trackDeepLinkLaunch(str);
    }

    @Override
    public final void trackEventFromH5(String str, boolean z) {
        this.sensorsApi.trackEventFromH5(str, z);
    }

    @Override
    public final void trackFragmentAppViewScreen() {
        this.sensorsApi.trackFragmentAppViewScreen();
    }

    @Override
    public final void trackInstallation(String str, JSONObject jSONObject, boolean z) {
        // trackInstallation follows the same pattern as trackAppInstall. A String alone, a String
        // with a JSONObject, and both plus a boolean each reach the matching SDK overload.
        this.sensorsApi.trackInstallation(str, jSONObject, z);
    }

    @Override
    public final void trackTimer(String str, TimeUnit timeUnit) {
        this.sensorsApi.trackTimer(str, timeUnit);
    }

    @Override
    public final void trackTimerEnd(String str, JSONObject jSONObject) {
        this.sensorsApi.trackTimerEnd(str, jSONObject);
    }

    @Override
    public final void trackTimerPause(String str) {
        this.sensorsApi.trackTimerPause(str);
    }

    @Override
    public final void trackTimerResume(String str) {
        this.sensorsApi.trackTimerResume(str);
    }

    @Override
    public final String trackTimerStart(String str) {
        // Unlike trackTimer, this returns a String, which comes back from the SDK unchanged.
        return this.sensorsApi.trackTimerStart(str);
    }

    @Override
    public final void trackViewAppClick(View view) {
        this.sensorsApi.trackViewAppClick(view);
    }

    @Override
    public final void trackViewScreen(String str, JSONObject jSONObject) {
        // trackViewScreen also has Activity and Object overloads. trackViewScreen(activity) binds
        // to the Activity form, and a single String argument binds to the Object form, not to this
        // one.
        this.sensorsApi.trackViewScreen(str, jSONObject);
    }

    @Override
    public final void unregisterSuperProperty(String str) {
        this.sensorsApi.unregisterSuperProperty(str);
    }

    @Override
    public final void disableAutoTrack(SensorsDataAPI.AutoTrackEventType autoTrackEventType) {
        // This is the enum form of disableAutoTrack. A single AutoTrackEventType constant binds
        // here rather than to the List form.
        this.sensorsApi.disableAutoTrack(autoTrackEventType);
    }

    @Override
    public final void ignoreView(View view, boolean z) {
        this.sensorsApi.ignoreView(view, z);
    }

    @Override
    public final boolean isAutoTrackEventTypeIgnored(int i) {
        return this.sensorsApi.isAutoTrackEventTypeIgnored(i);
    }

    @Override
    public final void login(String str, JSONObject jSONObject) {
        this.sensorsApi.login(str, jSONObject);
    }

    @Override
    public final void profileAppend(String str, Set set) {
        this.sensorsApi.profileAppend(str, set);
    }

    @Override
    public final void profileIncrement(String str, Number number) {
        this.sensorsApi.profileIncrement(str, number);
    }

    @Override
    public final void profileSet(String str, Object obj) {
        this.sensorsApi.profileSet(str, obj);
    }

    @Override
    public final void profileSetOnce(String str, Object obj) {
        this.sensorsApi.profileSetOnce(str, obj);
    }

    @Override
    public final void setGPSLocation(double d, double d2, String str) {
        this.sensorsApi.setGPSLocation(d, d2, str);
    }

    @Override
    public final void setServerUrl(String str, boolean z) {
        this.sensorsApi.setServerUrl(str, z);
    }

    @Override
    public final void setViewID(Dialog dialog, String str) {
        // A Dialog-typed reference binds here, never to the View or Object overload.
        this.sensorsApi.setViewID(dialog, str);
    }

    @Override
    public final void showUpWebView(WebView webView, boolean z, boolean z2) {
        this.sensorsApi.showUpWebView(webView, z, z2);
    }

    @Override
    public final void showUpX5WebView(Object obj, boolean z) {
        this.sensorsApi.showUpX5WebView(obj, z);
    }

    @Override
    public final void track(String str) {
        this.sensorsApi.track(str);
    }

    @Override
    public final void trackAppInstall(JSONObject jSONObject) {
        this.sensorsApi.trackAppInstall(jSONObject);
    }

    @Override
    public final void trackChannelEvent(String str, JSONObject jSONObject) {
        this.sensorsApi.trackChannelEvent(str, jSONObject);
    }

    @Override
    public final void trackDeepLinkLaunch(String str, String str2) {
        this.sensorsApi.trackDeepLinkLaunch(str, str2);
    }

    @Override
    public final void trackEventFromH5(String str) {
        this.sensorsApi.trackEventFromH5(str);
    }

    @Override
    public final void trackInstallation(String str, JSONObject jSONObject) {
        this.sensorsApi.trackInstallation(str, jSONObject);
    }

    @Override
    public final void trackTimerEnd(String str) {
        this.sensorsApi.trackTimerEnd(str);
    }

    @Override
    public final void trackViewAppClick(View view, JSONObject jSONObject) {
        this.sensorsApi.trackViewAppClick(view, jSONObject);
    }

    @Override
    public final void trackViewScreen(Activity activity) {
        this.sensorsApi.trackViewScreen(activity);
    }

    @Override
    public final void setViewID(Object obj, String str) {
        // The catch-all setViewID overload. It takes any reference whose static type is neither
        // View nor Dialog.
        this.sensorsApi.setViewID(obj, str);
    }

    @Override
    public final void showUpWebView(WebView webView, JSONObject jSONObject, boolean z, boolean z2) {
        this.sensorsApi.showUpWebView(webView, jSONObject, z, z2);
    }

    @Override
    public final void showUpX5WebView(Object obj) {
        this.sensorsApi.showUpX5WebView(obj);
    }

    @Override
    public final void trackAppInstall() {
        this.sensorsApi.trackAppInstall();
    }

    @Override
    public final void trackInstallation(String str) {
        this.sensorsApi.trackInstallation(str);
    }

    @Override
    public final void trackViewScreen(Object obj) {
        this.sensorsApi.trackViewScreen(obj);
    }

    @Override
    public final void showUpWebView(WebView webView, boolean z, JSONObject jSONObject) {
        this.sensorsApi.showUpWebView(webView, z, jSONObject);
    }
}
