/*
 * One-argument callback whose behaviour is chosen by caseIndex. Each constructor fixes a case and
 * stores its inputs in four shared fields (payload, callback, source, context), whose meaning
 * depends on the case. invoke dispatches: cases 0 and 4 fill an analytics event through report, 1
 * reports permission request results, 2 records an upload token and forwards the result, 3 handles
 * a multi-item delete result, and any other value launches a playlist save. report itself has only
 * two branches: case 0 and everything else. The argument and the fields are cast to the types each
 * case expects, so a mismatched case and argument throws ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.feedback.model.UploadData;
import com.tordevio.larkplayer.module.feedback.model.UploadResult;
import com.tordevio.v4.gui.fragment.bottomsheet.PlaylistBottomSheet;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportingCallback extends Lambda<Object> implements OneArgFunction {
    /**
     * The playlist, permission, upload and delete constructors fix cases 5, 1, 2 and 3; the
     * general constructor accepts any value, and anything outside 0 to 4 takes the playlist path.
     */
    public final int caseIndex;
    public final Object payload;
    public final Object callback;
    public final String source;
    public final Object context;

    /**
     * Case 5: the sheet goes in payload, the activity in callback, the ad slot id in context and
     * str in source.
     */
    public ReportingCallback(PlaylistBottomSheet playlistBottomSheet, Activity activity, Integer adSlotInstanceId, String str) {
        super(1);
        this.caseIndex = 5;
        this.payload = playlistBottomSheet;
        this.callback = activity;
        this.context = adSlotInstanceId;
        this.source = str;
    }

    /**
     * The only constructor that takes the case from its caller, so cases 0 and 4 are built here,
     * with arbitrary objects for report to cast.
     */
    public ReportingCallback(String activityClass, String title, Object subtitle, Object span, int i) {
        super(1);
        this.caseIndex = i;
        this.source = activityClass;
        this.payload = title;
        this.callback = subtitle;
        this.context = span;
    }

    public ReportingCallback(FeedbackSession adImpressionReporting, String str, FileInfoCallback consentConfig, String str2) {
        super(1);
        this.caseIndex = 2;
        this.callback = adImpressionReporting;
        this.source = str;
        this.context = consentConfig;
        this.payload = str2;
    }

    public ReportingCallback(
            Function1 oneArgFunction,
            FragmentActivity fragmentActivity,
            String str,
            String str2) {
        super(1);
        this.caseIndex = 1;
        this.callback = oneArgFunction;
        this.context = fragmentActivity;
        this.source = str;
        this.payload = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.source;
        Unit unit = Unit.INSTANCE;
        int i = this.caseIndex;
        Object obj2 = this.context;
        Object obj3 = this.callback;
        Object obj4 = this.payload;
        switch (i) {
            case 0:
                report((ReportBuilder) obj);
                return unit;
            case 1:
                Map it = (Map) obj;
                // A null permission map throws, just as a Kotlin non-null parameter check would.
                if (it == null) {
                    RuntimeChecks.throwParameterIsNull("it");
                    throw null;
                }
                Function1 oneArgFunction = (Function1) obj3;
                // The optional callback sees the whole result map before any event is reported.
                if (oneArgFunction != null) {
                    oneArgFunction.invoke(it);
                }
                FragmentActivity fragmentActivity = (FragmentActivity) obj2;
                String str3 = (String) obj4;
                for (Map.Entry entry : (Set<Map.Entry>) it.entrySet()) {
                    boolean shouldShowRequestPermissionRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                    fragmentActivity, (String) entry.getKey());
                    // A granted entry reports permission_granted; otherwise the rationale flag
                    // picks between denied and close. For example, an entry mapped to false, with
                    // rationale true, reports permission_denied.
                    String permissionStatus =
                            ((Boolean) entry.getValue()).booleanValue()
                                    ? "permission_granted"
                                    : shouldShowRequestPermissionRationale
                                    ? "permission_denied"
                                    : "permission_close";
                    AppVersions.saveRequestState(
                            new Pair2(entry.getKey(), entry.getValue()),
                            shouldShowRequestPermissionRationale);
                    // The notification permission is reported under the short name notification;
                    // every other permission keeps its full name.
                    String permissionName =
                            RuntimeChecks.areEqual(
                                    entry.getKey(), "android.permission.POST_NOTIFICATIONS")
                                    ? "notification"
                                    : (String) entry.getKey();
                    if (permissionName == null) {
                        RuntimeChecks.throwParameterIsNull("name");
                        throw null;
                    }
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "Permission";
                    event.setAction(permissionStatus);
                    event.setProperty(permissionName, "name");
                    event.setProperty("system", "type");
                    // Each map entry sends its own event, after a nested callback built from
                    // source and payload adds further properties.
                    new PermissionReportingCallback(str, str3, null, null).invoke(event);
                    event.report();
                }
                return unit;
            case 2:
                UploadResult result = (UploadResult) obj;
                FeedbackSession adImpressionReporting = (FeedbackSession) obj3;
                UploadData upload = result.getUpload();
                // The token is null when the result has no upload.
                String token = upload != null ? upload.getToken() : null;
                adImpressionReporting.getClass();
                SystemUtils.isDebugLoggerEnabled();
                // Only a non-null token is saved, as the session's current token and in
                // uploadedFiles keyed by source; the success callback below runs even with a null
                // token.
                if (token != null) {
                    adImpressionReporting.uploadToken = token;
                    adImpressionReporting.uploadedFiles.put(str, token);
                }
                TripleCallback tripleCallback =
                        ((FileInfoCallback) obj2).onSuccess;
                if (tripleCallback != null) {
                    String str5 = (String) obj4;
                    UploadData upload2 = result.getUpload();
                    tripleCallback.invoke(str, str5, upload2 != null ? upload2.getToken() : null);
                }
                return unit;
            case 3:
                DeleteResult it3 = (DeleteResult) obj;
                if (it3 == null) {
                    RuntimeChecks.throwParameterIsNull("it");
                    throw null;
                }
                List deleteSuccessList = (List) obj4;
                MultipleOperationFragment multipleOperationFragment =
                        (MultipleOperationFragment) obj3;
                // Every media item that was deleted is reported on its own.
                for (MediaWrapper media : (List<MediaWrapper>) deleteSuccessList) {
                    multipleOperationFragment.getClass();
                    PlaybackReporter2.reportDeleteResult(
                            it3, str, "multiple_operation", media);
                }
                // The selection is removed only when nothing failed; the result tip and the back
                // navigation happen either way.
                if (it3.failList.isEmpty()) {
                    multipleOperationFragment.deleteSelected(deleteSuccessList.size(), str);
                }
                it3.showResultTip();
                ((Activity) obj2).onBackPressed();
                return unit;
            case 4:
                report((ReportBuilder) obj);
                return unit;
            default:
                String newName = (String) obj;
                if (newName == null) {
                    RuntimeChecks.throwParameterIsNull("newName");
                    throw null;
                }
                PlaylistBottomSheet playlistBottomSheet = (PlaylistBottomSheet) obj4;
                Activity activity = (Activity) obj3;
                Integer adSlotInstanceId = (Integer) obj2;
                int initFlag = PlaylistBottomSheet.VIEW_TYPE;
                playlistBottomSheet.getClass();
                // The save runs as a coroutine in the sheet's lifecycle scope, with the new name,
                // the source, the activity and the ad slot id.
                AppUtils4.launchCoroutine(
                        LifecycleUtils.getLifecycleScope(playlistBottomSheet),
                        null,
                        0,
                        new PlaylistSaveJob(playlistBottomSheet, newName, str, activity, adSlotInstanceId, null),
                        3);
                return unit;
        }
    }

    public ReportingCallback(
            Activity activity,
            MultipleOperationFragment multipleOperationFragment,
            String str,
            List list) {
        super(1);
        // Case 3: the deleted media list goes in payload, the fragment in callback and the
        // activity in context.
        this.caseIndex = 3;
        this.payload = list;
        this.callback = multipleOperationFragment;
        this.source = str;
        this.context = activity;
    }

    public final void report(ReportBuilder reportBuilder) {
        int i = this.caseIndex;
        Object obj = this.context;
        Object obj2 = this.callback;
        Object obj3 = this.payload;
        String str2 = this.source;
        // Case 0 fills a push-style event; every other case fills a media processing event.
        switch (i) {
            case 0:
                if (reportBuilder != null) {
                    AnalyticsEvent analyticsEvent = (AnalyticsEvent) reportBuilder;
                    analyticsEvent.setProperty(str2, "content_source");
                    analyticsEvent.setProperty((String) obj3, "title");
                    analyticsEvent.setProperty((String) obj2, "message");
                    String str3 = (String) obj;
                    // type and label are set only when the context string is non-empty; an empty
                    // or null one sets both to null.
                    analyticsEvent.setProperty(TextUtils.isEmpty(str3) ? null : "local", "type");
                    analyticsEvent.setProperty(TextUtils.isEmpty(str3) ^ true ? "local_video_push" : null, "label");
                    return;
                }
                // A null builder throws instead of reporting.
                RuntimeChecks.throwParameterIsNull("$this$report");
                throw null;
            default:
                if (reportBuilder != null) {
                    AnalyticsEvent analyticsEvent2 = (AnalyticsEvent) reportBuilder;
                    analyticsEvent2.setProperty(str2, "process_type");
                    analyticsEvent2.setProperty((String) obj3, "position_source");
                    Integer num = (Integer) obj2;
                    if (num != null) {
                        int intValue = num.intValue();
                        // Status code 2000 counts as success; for example, 404 gives
                        // is_add_success false and status_code 404.
                        analyticsEvent2.setProperty(intValue == 2000, "is_add_success");
                        analyticsEvent2.setProperty(intValue, "status_code");
                    }
                    MediaWrapper wrapper = (MediaWrapper) obj;
                    if (wrapper != null) {
                        analyticsEvent2.setProperty(wrapper.getTitle(), "name");
                        // The file size is divided by 1024 and the duration by 1000 before
                        // reporting.
                        analyticsEvent2.setProperty(wrapper.getFileSize() / 1024, "file_size");
                        analyticsEvent2.setProperty(wrapper.getDuration() / 1000, "duration");
                        String lyricsPath = wrapper.getLyricsPath();
                        // When there is no lyrics path, referrer_url falls back to the playable
                        // URI string.
                        if (lyricsPath == null) {
                            lyricsPath = wrapper.getPlayableUriString();
                        }
                        analyticsEvent2.setProperty(lyricsPath, "referrer_url");
                        return;
                    }
                    return;
                }
                RuntimeChecks.throwParameterIsNull("$this$reportEvent");
                throw null;
        }
    }
}
