/*
 * One ActivityResultCallback type serves several launchers of a ResultFragment, and kind picks how
 * the result object is read. Kinds 0 and 2 branch on the result code. Kind 1 forwards the returned
 * intent data as is. Kind 3 checks the system write-settings permission. Every other kind treats
 * the result as a map of permission to grant and calls onGrantedCallback, after recording startup
 * timing when the video permission was granted.
 */
package app.core;

import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.module.base.util.ResultFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ResultFragmentCallback implements ActivityResultCallback {
    /**
     * 0–3 select activity-result handling; any other value takes the permission-map branch in the
     * default case.
     */
    public final int kind;
    public final ResultFragment fragment;

    public ResultFragmentCallback(ResultFragment resultFragment, int i) {
        this.kind = i;
        this.fragment = resultFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        ResultFragment resultFragment = this.fragment;
        switch (kind) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                int defaultCode = ResultFragment.DEFAULT_RESULT_CODE;
                // A null fragment ends in a NullPointerException from throwParameterIsNullNPE; no
                // callback runs.
                if (resultFragment != null) {
                    Intrinsics.checkNotNull(activityResult);
                    // -1 is Activity.RESULT_OK. Only that code sends the data to onDeniedCallback;
                    // any other code, such as 0 for cancel, calls onRationaleCallback with no
                    // data.
                    if (activityResult.getResultCode() == -1) {
                        resultFragment.onDeniedCallback.invoke(activityResult.getData());
                        return;
                    } else {
                        resultFragment.onRationaleCallback.invoke();
                        return;
                    }
                } else {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
            }
            case 1: {
                ActivityResult activityResult2 = (ActivityResult) obj;
                if (resultFragment != null) {
                    // Kind 1 ignores the result code and passes getData(), which can be null when
                    // nothing was returned.
                    resultFragment.onDeniedCallback.invoke(activityResult2.getData());
                    return;
                }
                int defaultCode = ResultFragment.DEFAULT_RESULT_CODE;
                Intrinsics.throwParameterIsNullNPE("this$0");
                throw null;
            }
            case 2: {
                ActivityResult activityResult3 = (ActivityResult) obj;
                int defaultCode = ResultFragment.DEFAULT_RESULT_CODE;
                if (resultFragment != null) {
                    Intrinsics.checkNotNull(activityResult3);
                    if (activityResult3.getResultCode() == -1) {
                        resultFragment.onDeniedCallback.invoke(activityResult3.getData());
                        return;
                    } else {
                        resultFragment.onRationaleCallback.invoke();
                        return;
                    }
                } else {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
            }
            case 3: {
                ActivityResult activityResult4 = (ActivityResult) obj;
                int defaultCode = ResultFragment.DEFAULT_RESULT_CODE;
                if (resultFragment != null) {
                    // Settings.System.canWrite exists only from API 23, so on older devices this
                    // always takes the onRationaleCallback path.
                    if (Build.VERSION.SDK_INT >= 23 && Settings.System.canWrite(resultFragment.requireActivity())) {
                        resultFragment.onDeniedCallback.invoke(null);
                        return;
                    } else {
                        resultFragment.onRationaleCallback.invoke();
                        return;
                    }
                } else {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
            }
            default: {
                // Here the result is a map from permission name to its Boolean grant.
                Map map = (Map) obj;
                int defaultCode = ResultFragment.DEFAULT_RESULT_CODE;
                if (resultFragment != null) {
                    Iterable iterable = map.entrySet();
                    ArrayList arrayList = new ArrayList();
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        Map.Entry entry = (Map.Entry) next;
                        // Keeps only the entry for the video permission when it was granted; the
                        // list is used just as a non-empty test.
                        if (Intrinsics.areEqual(entry.getKey(), AppVersions.getVideoPermission()) && ((Boolean) entry.getValue()).booleanValue()) {
                            arrayList.add(next);
                        }
                    }
                    if ((!arrayList.isEmpty() ? arrayList : null) != null) {
                        StartupWatchDog2 startupWatchDog = StartupWatchDog2.INSTANCE;
                        FragmentActivity activity = resultFragment.getActivity();
                        startupWatchDog.getClass();
                        Banner banner = StartupWatchDog2.startupInfo;
                        // Timing is recorded only if the watchdog holds startup info for this same
                        // activity, matched by hashCode (0 when no activity), and only while
                        // startTime is still 0. For example, the first grant result
                        // {videoPermission: true} from that activity sets startTime and reports
                        // one event, and later grants skip it because startTime is now non-zero.
                        if (banner != null) {
                            int hashCode = activity != null ? activity.hashCode() : 0;
                            if (banner.activityId == hashCode) {
                                Banner banner2 = StartupWatchDog2.startupInfo;
                                if (banner2 != null && banner2.startTime == 0) {
                                    banner2.startTime = SystemClock.elapsedRealtime();
                                    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                                    analyticsEvent.category = "WatchDog";
                                    analyticsEvent.setLevel("debug");
                                    analyticsEvent.setProperty("permission_end_v2", "type");
                                    analyticsEvent.setProperty(banner2.startTime, "duration");
                                    analyticsEvent.report();
                                }
                            }
                        }
                    }
                    // Runs for every map, whether or not the video permission was granted;
                    // pendingPermissions is cleared afterwards.
                    resultFragment.onGrantedCallback.invoke(map);
                    resultFragment.pendingPermissions = null;
                    return;
                }
                Intrinsics.throwParameterIsNullNPE("this$0");
                throw null;
            }
        }
    }
}
