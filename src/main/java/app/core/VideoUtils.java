/*
 * Static helpers for video screens: delete flows with their analytics, the subtitle dialog,
 * picture-in-picture and floating-window checks, resume eligibility, shared-element transitions,
 * launching the video player and remembering the last played media. On API 30 and later,
 * deleteVideoFile reports the double-check exposure and deletes through mediaDeleteHelper; on
 * earlier versions it shows an in-app DeletePermanentlyDialog. isEligibleForResume combines
 * getLongVideoProgressThreshold with isNearlyFinished. The helpers otherwise stand alone and share
 * only two static instances.
 */
package app.core;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.gui.dialogs.CommonDialog;
import com.tordevio.larkplayer.gui.dialogs.DeletePermanentlyDialog;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;

import java.util.Objects;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class VideoUtils {

    /**
     * Shared delete helper used by the API 30 and later path of deleteVideoFile.
     */
    public static final MediaRepository mediaDeleteHelper = MediaRepository.lock.getSharedComponent();
    /**
     * Single shared instance, returned by getSharedStore.
     */
    public static final PlaybackReporter2 sharedStore = new PlaybackReporter2(0);

    public static final void trackDeleteDoubleCheckOk(final String str, final String str2) {
        AnalyticsReporter2 reporter = new AnalyticsReporter2(str, 8);
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Click";
        event.setAction("delete_double_check_popup_ok");
        event.setProperty(str2, "position_source");
        // The reporter built from str is applied to the event before report, so anything it sets
        // is sent as well; str2 becomes position_source.
        reporter.invoke(event);
        event.report();
        SystemUtils.isDebugLoggerEnabled();
    }

    /** The system's delete confirmation was shown: str is sent as position_source, str2 as operation_source. */
    public static final void trackDeleteDoubleCheck(final String str, final String str2) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Exposure";
        event.setAction("delete_double_check_popup");
        event.setProperty(str, "position_source");
        event.setProperty(str2, "operation_source");
        // The type is always video, so this exposure event is reported only for video deletes.
        event.setProperty("video", "type");
        ExposureTracker.INSTANCE.invoke(event);
        event.report();
    }

    public static void showSubtitleSwitchDialog(AppCompatActivity activity, final NoArgFunction callback) {
        if (activity == null) {
            CoroutineEntrance.checkNotNullParameter("activity");
            throw null;
        }
        CommonDialog dialog = CommonDialog.newCommonDialog(activity.getString(R.string.switch_on_subtitle_and_use), "",
                activity.getString(R.string.yes), activity.getString(R.string.cancel));
        // Only a positive listener is set, so the callback runs only when the user answers yes.
        dialog.setPositiveListener(new DialogClickListener(2, callback));
        AppVersions.showDialogFragmentSafely(activity, dialog, "subtitles");
    }

    public static void deleteVideoFile(FragmentActivity activity, final MediaWrapper mediaWrapper,
                                       String str, final String str2, int i, String str3, kotlin.jvm.functions.Function2 qp) {
        if (activity != null && mediaWrapper != null) {
            // From API 30 the delete goes straight to the repository, after the exposure is
            // tracked; earlier versions first show the in-app confirmation dialog.
            if (Build.VERSION.SDK_INT >= 30) {
                trackDeleteDoubleCheck(str, str2);
                mediaDeleteHelper.deleteByUri(mediaWrapper.getOrLoadUri(), new DeletePermanentlyAction(str, str2, qp, mediaWrapper, i));
            } else {
                DeleteDialogBuilder deleteDialogBuilder = new DeleteDialogBuilder();
                String string1 = activity.getString(R.string.delete_video_title);
                CoroutineEntrance.checkNotNullExpressionValue(string1, "getString(...)");
                deleteDialogBuilder.setTitle(string1);
                String string2 = activity.getString(R.string.confirm_delete_video_file);
                CoroutineEntrance.checkNotNullExpressionValue(string2, "getString(...)");
                deleteDialogBuilder.setMessage(string2);
                deleteDialogBuilder.setIconObject(SystemUtils.createCoverParcelable(mediaWrapper));
                deleteDialogBuilder.setDefaultIconRes(R.drawable.ic_default_video_cover);
                deleteDialogBuilder.setContent(mediaWrapper.getTitle());
                deleteDialogBuilder.setPositionSource(str);
                deleteDialogBuilder.useVideoType();
                DeletePermanentlyDialog dialog = deleteDialogBuilder.build();
                // The confirm action receives the same i, media, operation source and callback as
                // the API 30 path's action.
                dialog.setConfirmAction(new LocalSearchLauncher(i, dialog, mediaWrapper, str2, qp));
                // str3 is passed as the tag for the dialog fragment, in the same way the subtitle
                // dialog passes subtitles.
                AppVersions.showDialogFragmentSafely(activity, dialog, str3);
            }
        } else {
            // With a null activity or media the call only runs debug logging checks; nothing is
            // deleted and qp is not called.
            Objects.toString(activity);
            Objects.toString(mediaWrapper);
            SystemUtils.isDebugLoggerEnabled();
        }
    }

    public static final boolean isProtected(MediaWrapper mediaWrapper) {
        if (mediaWrapper != null) {
            // Either flag 4 on the media or the global lock state makes it count as protected.
            return mediaWrapper.hasFlag(4) || PlaybackStateStore.isLocked();
        }
        CoroutineEntrance.checkNotNullParameter("media");
        throw null;
    }

    public static final PlaybackReporter2 getSharedStore() {
        return sharedStore;
    }

    public static final long getLongVideoProgressThreshold() {
        // The flag value is read as minutes; for example, 10 gives 10 × 60 × 1000 = 600000 ms.
        return FeatureFlags2.INSTANCE.getLong("long_video_progress_threshold") * 60 * 1000L;
    }

    public static void postponeSharedElementTransition(FragmentActivity aty, ReporterRecyclerView recyclerView, int imgId) {
        SharedElementCallbackImpl callback = new SharedElementCallbackImpl(aty);
        aty.setExitSharedElementCallback(callback);
        aty.postponeEnterTransition();
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(recyclerView, imgId, callback, aty));
    }

    public static final boolean canEnterPictureInPicture(final Context context) {
        AppOpsManager appOpsManager = null;
        if (context != null) {
            Object systemService = context.getSystemService("appops");
            if (systemService instanceof AppOpsManager) {
                appOpsManager = (AppOpsManager) systemService;
            }
            // Allowed only from API 26 and when the picture-in-picture op is in mode 0,
            // MODE_ALLOWED; a missing app ops service gives false.
            return Build.VERSION.SDK_INT >= 26 && appOpsManager != null &&
                    appOpsManager.checkOpNoThrow("android:picture_in_picture", context.getApplicationInfo().uid, context.getPackageName()) == 0;
        }
        CoroutineEntrance.checkNotNullParameter("context");
        throw null;
    }

    public static final boolean openPictureInPictureSettings(final FragmentActivity activity) {
        try {
            // Any failure to start the settings screen returns false instead of throwing.
            activity.startActivity(new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri.parse("package:" + activity.getPackageName())));
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /** MIUI guards floating windows with its own permission, granted in its permission editor. */
    public static boolean useCustomFloatingPermission(Context context) {
        return context != null && ScreenUtils.isMiui();
    }

    public static boolean hasFloatingPermission(Context context) {
        // Before API 23 this permission is granted at install time, so it is treated as held.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        Object systemService = context.getSystemService(Context.APP_OPS_SERVICE);
        if (!(systemService instanceof AppOpsManager)) {
            // If the app ops service cannot be obtained, the overlay check decides instead.
            return Checks.canDrawOverlays(context);
        }
        return ((AppOpsManager) systemService).checkOpNoThrow("android:system_alert_window",
                context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** Opens the permission editor for this app; false when no screen could be started. */
    public static boolean requestFloatingPermission(Activity activity) {
        // Tries the vendor permission editor first, then the standard overlay settings; a failed
        // start falls through to the next, and false means neither could start.
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception ignored) {
        }
        try {
            activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + activity.getPackageName())));
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static final boolean isEligibleForResume(final MediaWrapper mediaWrapper) {
        if (mediaWrapper != null) {
            // Needs a video with saved progress, longer than the threshold and not past 95%; with
            // a 10-minute threshold, a 30-minute video paused at 12 minutes qualifies but one
            // paused at 29 minutes (0.967) does not.
            return mediaWrapper.isVideo() && mediaWrapper.getPlaybackPosition() > 0L &&
                    mediaWrapper.getDuration() > getLongVideoProgressThreshold() && !isNearlyFinished(mediaWrapper);
        }
        CoroutineEntrance.checkNotNullParameter("media");
        throw null;
    }

    public static final boolean isNearlyFinished(final MediaWrapper mediaWrapper) {
        boolean z;
        if (mediaWrapper != null) {
            // Float division: with a zero duration, a positive position gives infinity (counted as
            // finished) and a zero position gives NaN (not finished); a null media returns false
            // rather than throwing.
            float duration = (float) mediaWrapper.getPlaybackPosition() / mediaWrapper.getDuration();
            z = duration > 0.95f;
        } else {
            z = false;
        }
        return z;
    }

    public static final Bundle makeTransitionBundle(final Context context, final View view) {
        if (context != null) {
            String transitionName = view.getTransitionName();
            CoroutineEntrance.checkNotNullExpressionValue(transitionName, "getTransitionName(...)");
            // A scene transition is built only from API 28 and only for an Activity context; any
            // other case returns an empty bundle, which adds no animation.
            if (Build.VERSION.SDK_INT >= 28 && (context instanceof Activity)) {
                android.app.ActivityOptions l = android.app.ActivityOptions.makeSceneTransitionAnimation((Activity) context, view, transitionName);
                CoroutineEntrance.checkNotNullExpressionValue(l, "makeSceneTransitionAnimation(...)");
                return l.toBundle();
            }
            return new Bundle();
        }
        CoroutineEntrance.checkNotNullParameter("context");
        throw null;
    }

    public static void startVideoPlayer(Activity aty, final Bundle bundle) {
        if (aty != null) {
            Intent intent = new Intent(aty, VideoPlayerActivity.class);
            if (bundle != null) {
                // The same bundle is used both as intent extras and as the start options.
                intent.putExtras(bundle);
            }
            aty.startActivity(intent, bundle);
        } else {
            CoroutineEntrance.checkNotNullParameter("aty");
            throw null;
        }
    }

    public static final boolean supportsPictureInPicture(Context context) {
        // Also excludes any device that reports a HarmonyOS version.
        return context != null && SystemUtils.isAtLeastOreo()
                && context.getPackageManager().hasSystemFeature("android.software.picture_in_picture")
                && DeviceUtils.getHarmonyOSVersion() == null;
    }

    /** Closes the activity at once, with no exit animation. */
    public static void finishWithoutTransition(Activity activity) {
        activity.finish();
        // overridePendingTransition is called after finish so that it applies to this closing.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Keeps id (a media's playable uri, as MediaWrapper.getId gives it) as the last media played,
     * audio and video apart; last_play_video is the key that the video player writes too.
     */
    public static void recordPlaying(boolean isAudio, String id) {
        SharedPreferences.Editor editor = VideoGridAdapter.SPACING.getPreferences().edit();
        editor.putString(isAudio ? "last_play_audio" : "last_play_video", id);
        editor.apply();
    }

    /** Plays media in the current session; a null media does nothing. */
    public static void startPlay(MediaWrapper media) {
        if (media != null) {
            PlaybackManager2.playMedia(media, true);
        }
    }
}
