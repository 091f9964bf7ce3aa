/*
 * Handles a positive dialog click for seven different dialogs, choosing the action by the kind
 * code. The three untyped slots hold the objects each action needs, and each branch casts them to
 * its own types. Most slots are null-checked and throw a NullPointerException naming the captured
 * value. The actions are: start a data export, request folder or media access, open a URL, confirm
 * turning off push notifications, remove media from a playlist, and enable power-saving autoplay.
 * A few branches dismiss the dialog themselves; the others leave that to the dialog.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.main.settings.YourInformationFragment;
import com.tordevio.larkplayer.media.MediaInfoTitleFunction;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.module.base.widget.LPSwitch;
import com.tordevio.larkplayer.module.other.setting.NotificationSettingFragment;

import java.io.File;
import java.util.List;

import app.core.CoroutineDispatchers;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener6 implements DialogInterface.OnClickListener {
    public final Object first;

    /**
     * Kinds 0–5 have their own branches, and any other value runs the default branch.
     */
    public final int kind;
    public final Object second;

    public final Object third;

    /**
     * The objects passed must match the types the chosen kind casts to, or the click fails with a
     * ClassCastException.
     */
    public DialogClickListener6(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch(this.kind) {
            case 0:
                // The third file is not null-checked, so it may be null.
                YourInformationFragment fragment = (YourInformationFragment) this.first;
                File file = (File) this.second;
                File file2 = (File) this.third;
                int defaultFlag = YourInformationFragment.DEFAULT_FLAG;
                if (fragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                } else if (file == null) {
                    Intrinsics.throwParameterIsNullNPE("$zipFile");
                    throw null;
                } else {
                    // The click is reported first, then a progress dialog is shown, then the
                    // export runs in the fragment's lifecycle scope on the IO dispatcher, so it is
                    // cancelled if that lifecycle is destroyed.
                    AnalyticsEvent eventName = new AnalyticsEvent();
                    eventName.category = "Click";
                    eventName.setAction("download_info_click");
                    eventName.report();
                    SystemUtils.isDebugLoggerEnabled();
                    DialogHolder.showProgress(fragment.getContext(), fragment.getString(R.string.downloading), null, true);
                    AppUtils4.launchCoroutine(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), CoroutineDispatchers.IO, 0, (scope, continuation) -> DatabaseExportTaskKt.DatabaseExportTask(fragment, file, file2, (kotlin.coroutines.Continuation) continuation), 2);
                    return;
                }
            case 1:
                MediaWrapper mediaWrapper = (MediaWrapper) this.first;
                Context context = (Context) this.second;
                OneArgFunction function1 = (OneArgFunction) this.third;
                if (mediaWrapper == null) {
                    Intrinsics.throwParameterIsNullNPE("$mediaWrapper");
                    throw null;
                } else if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("$context");
                    throw null;
                } else if (function1 == null) {
                    Intrinsics.throwParameterIsNullNPE("$callback");
                    throw null;
                } else if (SystemUtils.isAtLeastAndroid11()) {
                    Uri contentUri = mediaWrapper.getPlayableUri();
                    Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(...)");
                    // The media's playable URI is turned into a tree URI for the folder prompt.
                    // The guide text depends on whether the media is audio or video. The callback
                    // is wrapped for both the grant and the decline handler.
                    Uri treeUri = MediaUtils.toTreeUri(contentUri);
                    String guideText = context.getString(mediaWrapper.isAudio() ? R.string.permission_all_data_guide : R.string.permission_folder_for_video_guide);
                    Intrinsics.checkNotNullExpressionValue(guideText, "getString(...)");
                    AppVersions.requestFolderAccess(context, treeUri, guideText, new DispatchLambda(2, function1, context, treeUri), new MediaInfoTitleFunction(2, function1), 8);
                    return;
                } else {
                    return;
                }
            case 2:
                String str = (String) this.first;
                Context context2 = (Context) this.second;
                OneArgFunction function12 = (OneArgFunction) this.third;
                if (str == null) {
                    Intrinsics.throwParameterIsNullNPE("$source");
                    throw null;
                } else if (context2 == null) {
                    Intrinsics.throwParameterIsNullNPE("$context");
                    throw null;
                } else if (function12 == null) {
                    Intrinsics.throwParameterIsNullNPE("$callback");
                    throw null;
                } else {
                    // The source string is logged as the event's position_source before media
                    // access is requested with that same source.
                    AnalyticsEvent eventName2 = new AnalyticsEvent();
                    eventName2.category = "Click";
                    StringFormats.putEventParams(eventName2, "played_failed_popup_allow", str, "position_source");
                    String privacyDir = PrivacyFolder.PRIVACY_DIR;
                    PrivacyFolder.requestMediaAccess(context2, str, true, true, new ActivityResultHandler(0, function12));
                    return;
                }
            case 3:
                Function0 function0 = (Function0) this.first;
                Context context3 = (Context) this.second;
                String str2 = (String) this.third;
                if (function0 == null) {
                    Intrinsics.throwParameterIsNullNPE("$positiveAction");
                    throw null;
                } else if (context3 == null) {
                    Intrinsics.throwParameterIsNullNPE("$context");
                    throw null;
                } else if (str2 == null) {
                    Intrinsics.throwParameterIsNullNPE("$url");
                    throw null;
                } else {
                    // The positive action runs before the URL is opened with a VIEW intent, and
                    // the dialog is dismissed last.
                    function0.invoke();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(str2));
                    ActivityStarter.startActivity(context3, intent);
                    dialogInterface.dismiss();
                    return;
                }
            case 4:
                NotificationSettingFragment this_apply = (NotificationSettingFragment) this.first;
                LPSwitch lPSwitch = (LPSwitch) this.second;
                String str3 = (String) this.third;
                int noValue = NotificationSettingFragment.NO_VALUE;
                if (this_apply == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                } else if (lPSwitch == null) {
                    Intrinsics.throwParameterIsNullNPE("$this_apply");
                    throw null;
                } else if (str3 == null) {
                    Intrinsics.throwParameterIsNullNPE("$key");
                    throw null;
                } else {
                    // Records the close: it logs the event, stores today's formatted date as the
                    // close date, and clears the guide-record date in the permission_config
                    // preferences.
                    Analytics3.logPermissionNameEvent("permission_close", "lp_push", null);
                    LarkPlayerApplication application = LarkPlayerApplication.instance;
                    Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
                    PrefsEditor prefsEditor = AppUtils2.getPrefs(application, "permission_config");
                    prefsEditor.putString("lp_push_per_close_date", FormatUtils.formatDate(System.currentTimeMillis()));
                    prefsEditor.putString("lp_push_per_guide_record_date", null);
                    prefsEditor.apply();
                    ((SharedPreferences) this_apply.prefsLazy.getValue()).edit().putBoolean(str3, !lPSwitch.isChecked()).apply();
                    lPSwitch.setChecked(!lPSwitch.isChecked());
                    return;
                }
            case 5:
                // The playlist string is not null-checked before it is passed on for removal.
                String str4 = (String) this.first;
                List list = (List) this.second;
                Activity activity = (Activity) this.third;
                AppUtils companion3 = MultipleOperationFragment.sizeSpec;
                if (list == null) {
                    Intrinsics.throwParameterIsNullNPE("$selectMedias");
                    throw null;
                } else if (activity == null) {
                    Intrinsics.throwParameterIsNullNPE("$activity");
                    throw null;
                } else {
                    PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                    // The selected media are removed, a success toast is posted, and the activity
                    // is finished, in that order.
                    PlaylistManager.removeFromPlaylist(0, str4, list);
                    ToastUtils.postToast(0, activity.getString(R.string.delete_success), 0, 0);
                    activity.finish();
                    return;
                }
            default:
                Context context4 = (Context) this.first;
                OnlineScreenLockGuard onlineScreenLockGuard = (OnlineScreenLockGuard) this.second;
                // The checkbox is not null-checked; its checked state becomes guideClosed.
                CompoundButton compoundButton = (CheckBox) this.third;
                if (context4 == null) {
                    Intrinsics.throwParameterIsNullNPE("$context");
                    throw null;
                } else if (onlineScreenLockGuard == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                } else {
                    // Power-saving autoplay is started before the "don't show again" choice is
                    // saved to preferences and the dialog is dismissed.
                    NavigationUtils.startPowerSavingModeAutoPlay(context4);
                    onlineScreenLockGuard.guideClosed = compoundButton.isChecked();
                    ((SharedPreferences) onlineScreenLockGuard.preferences.getValue()).edit().putBoolean("key_guide_online_screen_lock_close", onlineScreenLockGuard.guideClosed).apply();
                    dialogInterface.dismiss();
                    return;
                }
        }
    }
}
