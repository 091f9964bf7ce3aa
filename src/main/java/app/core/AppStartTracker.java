/*
 * Works out and records how the app was launched. Android activity lifecycle callbacks pass each
 * activity to trackActivityIntent, which uses resolveStartPos to read intent extras, actions and
 * data, and writes the results into static fields shared across the process. The redirectActive
 * flag is set when a RedirectActivity is created and cleared when it is destroyed. It also becomes
 * true after any tracked start, so later starts keep the recorded position. generateSessionId is
 * separate and builds a random hex id from the clock.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tordevio.larkplayer.feature.serviceproxy.OnePixelServiceProxyActivity;
import com.tordevio.larkplayer.main.RedirectActivity;
import com.tordevio.larkplayer.module.video.player.MultiProcessModeVideoPlayerActivity;

import java.security.MessageDigest;

public final class AppStartTracker extends BaseActivityCallbacks {

    /**
     * Every piece of tracking state is static, so this single instance only serves as the
     * callbacks object.
     */
    public static final AppStartTracker instance = new AppStartTracker();
    public static final SynchronizedLazy lazyValue = LazyFactory2.lazy(StartPosFactory.INSTANCE);

    public static String startSourceDefault = "manual_start";
    public static String startSourceExtra = "";
    /**
     * Stays "manual_start" until a tracked intent resolves to something else.
     */
    public static String startPos = "manual_start";

    public static boolean isFirstSession = true;
    public static boolean hasMediaAtStart;
    public static String sessionId = "";
    public static int processCode = -1;
    public static String trackingCode = "";
    /**
     * Only the destruction of a RedirectActivity sets this back to false; until then, most
     * activity starts leave startPos alone.
     */
    public static boolean redirectActive;

    /**
     * Checks in this order: the "app_start_pos" extra, then "key_source", then the intent action.
     * Every branch assigns a non-null string, so the result is never null. For example, a VIEW
     * intent with the content scheme and type "video/mp4" gives "external/video", and the same
     * intent with an empty type gives "external".
     */
    public static String resolveStartPos(Intent intent) {
        String source = intent.getStringExtra("app_start_pos");
        if (source == null) {
            source = intent.getStringExtra("key_source");
        }

        if (source != null) return source;

        String action = intent.getAction();
        if (Intrinsics.areEqual(action, ExternalIntentRouter.continuePlayShortcut)) {
            source = "shortcut.ContinuePlay";
        } else if (Intrinsics.areEqual(action, ExternalIntentRouter.likedSongsShortcut)) {
            source = "shortcut.LikedSong";
        } else if (Intrinsics.areEqual(action, ExternalIntentRouter.recentVideoShortcut)) {
            source = "shortcut.RecentVideo";
        } else if (Intrinsics.areEqual(action, ExternalIntentRouter.shuffleShortcut)) {
            source = "shortcut.Shuffle";
        } else if (Intrinsics.areEqual(action, "com.tordevio.larkplayer.media.NOTIFICATION_CLICK")) {
            source = "scan_notification";
        } else if (Intrinsics.areEqual(action, "android.intent.action.VIEW")) {
            if (Intrinsics.areEqual(intent.getScheme(), "content") || Intrinsics.areEqual(intent.getScheme(), "file")) {
                String type = intent.getType();
                if (type == null || type.length() == 0) {
                    source = "external";
                } else {
                    String type1 = intent.getType();
                    // Any non-empty type that does not start with "video", including image types,
                    // is reported as "external/audio".
                    source = (type1 != null && StringUtils.startsWith(type1, "video", false)) ? "external/video" : "external/audio";
                }
            } else {
                // With any other scheme, only data strings that begin with "/storage/" count as
                // external; an http link, for example, falls through to "manual_start".
                Uri data = intent.getData();
                String dataString = data != null ? data.toString() : null;
                if (dataString != null && StringUtils.startsWith(dataString, "/storage/", false)) {
                    String type = intent.getType();
                    if (type == null || type.length() == 0) {
                        source = "external";
                    } else {
                        String type1 = intent.getType();
                        source = (type1 != null && StringUtils.startsWith(type1, "video", false)) ? "external/video" : "external/audio";
                    }
                } else {
                    source = "manual_start";
                }
            }
        } else {
            source = "manual_start";
        }

        return source;
    }

    /**
     * The seed is the current millis followed by a random digit from 1 to 9, so millis 12345 and
     * digit 7 give "123457". The seed is digested, hex-encoded, and then gets a second random
     * digit appended.
     */
    public static void generateSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        int random = (int) (Math.random() * 9) + 1;

        String value = currentTimeMillis + "" + random;
        MessageDigest messageDigest = HexDigestUtil.messageDigest;
        // Replace the seed with its hex-encoded digest
        synchronized (HexDigestUtil.class) {
            // The seed always contains the millis, so it is never empty and is always hashed.
            if (!TextUtils.isEmpty(value)) {
                byte[] digest = messageDigest.digest(value.getBytes());
                int length = digest.length;
                StringBuffer buffer = new StringBuffer(length * 2);
                for (int i = 0; i < length; i++) {
                    byte b = digest[i];
                    char[] hexDigits = HexDigestUtil.hexDigits;
                    // Each byte becomes two hex characters, high nibble first. Masking keeps each
                    // index in 0 to 15 even for negative bytes; byte 0xA3 gives indices 10 and 3.
                    buffer.append(hexDigits[(b & 0xf0) >> 4]);
                    buffer.append(hexDigits[b & 0xf]);
                }
                value = buffer.toString();
            }
        }

        // The final id has twice as many characters as the digest has bytes, plus one.
        sessionId = value + ((int) (Math.random() * 9) + 1);
    }

    public static void trackActivityIntent(Activity activity, String tag) {
        Intent intent = (activity != null) ? activity.getIntent() : null;
        if (intent == null) return;

        if (Intrinsics.areEqual("onActivityCreated", tag)) {
            // At creation, only these two entry activities overwrite the start position and the
            // related extras.
            if (activity instanceof RedirectActivity || activity instanceof MultiProcessModeVideoPlayerActivity) {
                startPos = resolveStartPos(intent);

                String source = intent.getStringExtra("app_start_source");
                if (source == null) source = "";
                startSourceExtra = source;

                processCode = intent.getIntExtra("pc_vc", -1);
                // getStringExtra returns null when the extra is absent, so trackingCode can become
                // null here.
                trackingCode = intent.getStringExtra("tf_ct");

                // When the extra is missing, the value from an earlier launch is kept.
                if (activity instanceof RedirectActivity && intent.hasExtra("has_media_when_app_start")) {
                    hasMediaAtStart = intent.getBooleanExtra("has_media_when_app_start", false);
                }
            }
        } else if (Intrinsics.areEqual("onActivityStarted", tag)) {
            // The marker is put at 133, so only the first start of a given intent resolves its
            // source. A later start that reuses the same intent records "manual_start".
            if (intent.getBooleanExtra("use_default_app_start_pos", false)) {
                startPos = "manual_start";
            } else {
                String pos = resolveStartPos(intent);
                if (pos == null) pos = "manual_start";
                startPos = pos;
                intent.putExtra("use_default_app_start_pos", true);
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity == null) { Intrinsics.throwParameterIsNullNPE("activity"); throw null; }
        // This proxy activity is ignored entirely: it neither updates start info nor touches
        // redirectActive.
        if (activity instanceof OnePixelServiceProxyActivity) return;

        trackActivityIntent(activity, "onActivityCreated");
        if (activity instanceof RedirectActivity) redirectActive = true;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity == null) { Intrinsics.throwParameterIsNullNPE("activity"); throw null; }
        super.onActivityDestroyed(activity);
        if (activity instanceof RedirectActivity) redirectActive = false;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (activity == null) { Intrinsics.throwParameterIsNullNPE("activity"); throw null; }
        super.onActivityStarted(activity);

        // A start is tracked only when no redirect is alive, or when the activity is the
        // multi-process video player, which is re-resolved even while a redirect is active.
        if (!redirectActive || activity instanceof MultiProcessModeVideoPlayerActivity) {
            trackActivityIntent(activity, "onActivityStarted");
            redirectActive = true;
        }
    }
}
