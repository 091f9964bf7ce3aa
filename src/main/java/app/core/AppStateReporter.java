/*
 * Reacts to a boolean background change in one of four ways, picked by kind. It can set a tag on a
 * shared platform object, send a one-time report of the device's decoder MIME types, push a "from"
 * marker into the media repository's cache source, or save the flag together with cached exit
 * info. Kinds 0 and 1 act only when the flag is true, kind 2 acts only when it is false, and any
 * other kind acts on both values.
 */
package app.core;

import android.content.SharedPreferences;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

public final class AppStateReporter implements BadgeUpdater {
    /**
     * Selects the branch in onBackgroundChanged; every value other than 0, 1 and 2 takes the
     * default branch.
     */
    public final int kind;

    public AppStateReporter(int i) {
        this.kind = i;
    }

    @Override
    public final void onBackgroundChanged(boolean z) {
        switch (this.kind) {
            case 0: {
                LarkPlayerApplication larkPlayerApplication = LarkPlayerApplication.instance;
                if (z) {
                    ConscryptPlatform2.getInstance().tag = "background";
                    return;
                }
                return;
            }
            case 1: {
                LarkPlayerApplication context = LarkPlayerApplication.instance;
                // Runs only when the flag is true and the remote flag mediacodec_report_enable is
                // on; otherwise the method returns without opening preferences.
                if (z && FeatureFlags2.INSTANCE.isEnabled("mediacodec_report_enable")) {
                    LarkPlayerApplication context2 = LarkPlayerApplication.instance;
                    AppComponent3 component = ((AppComponent2) (ServiceContext) context2.getApplicationContext().getSystemService("DaggerService")).getComponent();
                    PrefsEditor prefs = HashUtils.openPreferences(context2, new StringBuilder(), "_preferences", component);
                    // Capabilities are reported only once per install.
                    if (prefs.sharedPreferences.getBoolean("reportMediaCodecCapabilities", false)) {
                        return;
                    }
                    try {
                        MediaCodecInfo[] codecInfos = new MediaCodecList(1).getCodecInfos();
                        HashSet typeSet = new HashSet<>();
                        HashSet vendorTypeSet = new HashSet<>();
                        // Encoders are skipped, so only decoder types are reported, and the
                        // HashSets keep a type that several decoders offer only once.
                        for (MediaCodecInfo mediaCodecInfo : codecInfos) {
                            if (!mediaCodecInfo.isEncoder()) {
                                for (String supportedType : mediaCodecInfo.getSupportedTypes()) {
                                    // On API 29 and later, vendor decoders go to the second set;
                                    // below 29, isVendor is never called and every decoder type
                                    // lands in the first set.
                                    if (Build.VERSION.SDK_INT >= 29 && mediaCodecInfo.isVendor()) {
                                        vendorTypeSet.add(supportedType);
                                    } else {
                                        typeSet.add(supportedType);
                                    }
                                }
                            }
                        }
                        // A limit of -1 means no truncation, so every collected type ends up in
                        // one comma-separated string, e.g. two types give "a,b" with no prefix or
                        // suffix.
                        String joinedTypes = kotlin.collections.CollectionsKt.joinToString(typeSet, ",", "", "", -1, "...", null);
                        String joinedVendorTypes = kotlin.collections.CollectionsKt.joinToString(vendorTypeSet, ",", "", "", -1, "...", null);
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                        analyticsEvent.category = "WatchDog";
                        analyticsEvent.setAction("watch");
                        analyticsEvent.setProperty("media_codec_capabilities", "type");
                        analyticsEvent.setProperty(joinedTypes, "arg1");
                        analyticsEvent.setProperty(joinedVendorTypes, "arg2");
                        analyticsEvent.report();
                        // The done flag is written only after report() returns; if anything above
                        // throws, the catch skips it and the report is tried again on a later
                        // call.
                        prefs.putBoolean("reportMediaCodecCapabilities", true);
                        prefs.apply();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            case 2: {
                if (z) {
                    return;
                }
                // Only the false case reaches here; it hands a one-entry map with
                // from=backgroundToFront to the repository's cache source.
                MediaRepository repository = MediaRepository.lock.getSharedComponent();
                Map singletonMap = Collections.singletonMap("from", "backgroundToFront");
                repository.cacheSource.putMediaMap(singletonMap);
                return;
            }
            default: {
                String valueOf = String.valueOf(z);
                // exitInfoCache is shared static state: each call overwrites is_background with
                // "true" or "false" in place and then saves the whole map as JSON, so the stored
                // entry carries the latest flag along with everything else in the map; apply()
                // writes asynchronously.
                Map exitInfo = ProcessExitReasons.exitInfoCache;
                exitInfo.put("is_background", valueOf);
                String json = GsonHolder.gson.toJson(exitInfo);
                ((SharedPreferences) ProcessExitReasons.prefs.getValue()).edit().putString("last_app_exit_extra_param", json).apply();
                return;
            }
        }
    }
}
