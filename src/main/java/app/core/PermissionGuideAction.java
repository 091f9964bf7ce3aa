/*
 * One callable with two behaviors chosen by kind. Kind 0 takes a report builder and adds the guide
 * fragment's permission result to it. Any other kind is a click handler that takes the clicked
 * View. The click path builds a "permission_guide_click" event, lets a kind-0 instance add its
 * property, and reports it. It then either calls the granted handler directly, requests the video
 * permission, or only refreshes the fragment's permission state.
 */
package app.core;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkvideo.fragment.AndUStorageGuideFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PermissionGuideAction extends Lambda<Object> implements OneArgFunction {
    public final int kind;
    public final AndUStorageGuideFragment guideFragment;

    public PermissionGuideAction(AndUStorageGuideFragment guideFragment, int kind) {
        super(1);
        this.kind = kind;
        this.guideFragment = guideFragment;
    }

    @Override
    public final Object invoke(Object param) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Adds the content property to a click report
                ReportBuilder builder = (ReportBuilder) param;
                if (builder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$reportClickEvent");
                    throw null;
                }
                String source = guideFragment.getPermissionResult();
                ((AnalyticsEvent) builder).setProperty(source, "content");
                return unit;
            }

            default: {
                // Click handler: reports the click, then runs or requests the permission
                View view = (View) param;
                FragmentActivity activity = this.guideFragment.getActivity();
                AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
                // When the fragment is not attached to an AppCompatActivity, the click does
                // nothing at all, not even the report.
                if (appCompatActivity != null) {
                    int requestCode = AndUStorageGuideFragment.DEFAULT_STATE;
                    final String source = this.guideFragment.getSource();
                    PermissionGuideAction reportEvent = new PermissionGuideAction(this.guideFragment, 0);
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "Click";
                    event.setAction("permission_guide_click");
                    event.setProperty(source, "position_source");
                    // The kind-0 instance runs before report(), so the "content" property is
                    // already on the event when it is sent.
                    reportEvent.invoke(event);
                    event.report();
                    DispatchLambda2 handleGranted = new DispatchLambda2(26, this.guideFragment, appCompatActivity);
                    // When checkAndRunPermissionCallback returns true, the granted handler gets
                    // TRUE directly and no request is made.
                    if (AppUtils4.checkAndRunPermissionCallback()) {
                        handleGranted.invoke(Boolean.TRUE);
                    } else {
                        String permission = AppUtils3.getVideoPermission();
                        AndUStorageGuideBinding state = this.guideFragment.getBinding();
                        // A request is made when there is no binding, when the binding does not
                        // hold TRUE for permission granted, or when checkPermissionRequestState
                        // returns true for this activity and permission. Only when none of these
                        // hold does it just call refreshPermissionState. The request result
                        // reaches handleGranted through an ActivityCallback.
                        if (state == null || !Intrinsics.areEqual(state.getPermissionGranted(), Boolean.TRUE) || Checks.checkPermissionRequestState(appCompatActivity, permission)) {
                            AppVersions.requestPermissionDefault(appCompatActivity, permission, "appstart_permission_guide", null, new ActivityCallback(appCompatActivity, handleGranted, 0), 10);
                        } else {
                            this.guideFragment.refreshPermissionState();
                        }
                    }
                }
                return unit;
            }
        }
    }
}
