package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Activity helpers shared by many screens.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Lets a process that skips the main set-up still track its activities. */
    /**
     * Runs block on value in context without dispatching, with the context's thread elements
     * (countOrElement) in place meanwhile.
     */
    public static Object runInContext(kotlin.coroutines.CoroutineContext context, Object value, Object countOrElement, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.flow.internal.ChannelFlowKt.withContextUndispatched(context, value, countOrElement, block, continuation);
    }

    public static void init() {
        ((Application) AppGlobals.appContext).registerActivityLifecycleCallbacks(ActivityHelper.lifecycleTracker);
    }

    /** Hands a push message forwarded from another process to this app's own push receiver. */
    public static void forwardIntent(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        intent.setAction("com.google.android.c2dm.intent.RECEIVE");
        context.sendBroadcast(intent);
    }

    /** An activity that is gone or going can no longer show anything. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isDestroyed(Activity activity) {
        return isInvalid(activity);
    }

    public static boolean isActivityAlive(Activity activity) {
        return !isInvalid(activity);
    }

    /**
     * Asks for the notification permission, or opens this app's notification settings where it
     * can't be asked; false, with nothing opened, when the activity is gone.
     */
    public static boolean openNotificationSettings(androidx.fragment.app.FragmentActivity activity) {
        if (!isActivityAlive(activity)) {
            return false;
        }
        AppVersions.requestNotificationPermission(activity, "notification_permission_guide", null, null);
        return true;
    }

    /** The video id of a watch page URL: its "v" query parameter, or null when there is none. */
    public static String extractVideoId(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            return android.net.Uri.parse(url).getQueryParameter("v");
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    /** Reports that the safe-box play popup was shown, with where it was started. */
    public static void trackSource(String source) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Exposure";
        StringFormats.putExposureParams(event, "played_failed_popup", source, "position_source");
    }

    /** Reports a privacy lock or unlock step for the media, with where it was started. */
    public static void reportLockAction(MediaWrapper media, String action, String pageSource, String positionSource) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "PrivacyFolder";
        event.setAction(action);
        event.setProperty(pageSource, "operation_source");
        event.setProperty(positionSource, "position_source");
        if (media != null) {
            event.setProperty(media.isAudio() ? "music" : "video", "type");
        }
        event.report();
    }
}
