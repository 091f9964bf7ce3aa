/*
 * Handles a map of permission names to grant results in one of two modes fixed by the constructor
 * used. Kind 0 passes the map to an optional callback, then for each permission records whether a
 * rationale should be shown and logs a granted, denied or closed event. Kind 1 removes a tagged
 * child result fragment from the fragment, then forwards the map to its callback, which its
 * constructor types as another PermissionResultHandler, so a kind-1 handler can chain into a
 * kind-0 one.
 */
package app.core;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PermissionResultHandler extends Lambda<Object> implements OneArgFunction {
    public final int kind;
    public final OneArgFunction callback;
    public final Fragment fragment;

    public PermissionResultHandler(OneArgFunction oneArgFunction, Fragment fragment) {
        super(1);
        this.kind = 0;
        this.callback = oneArgFunction;
        this.fragment = fragment;
    }

    public final void onPermissionsResult(Map map) {
        switch (this.kind) {
            case 0:
                if (map == null) {
                    RuntimeChecks.throwParameterIsNull("it");
                    throw null;
                }
                // The kind-0 callback is optional and runs before any state is saved or logged.
                if (this.callback != null) {
                    this.callback.invoke(map);
                }
                for (Map.Entry<String, Boolean> entry : (Set<Map.Entry<String, Boolean>>) map.entrySet()) {
                    Fragment fragment = this.fragment;
                    boolean z10 = false;
                    // True only when the fragment is attached to an activity and the system
                    // reports that a rationale should be shown for this permission.
                    if (fragment.getActivity() != null && ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), entry.getKey())) {
                        z10 = true;
                    }
                    // Granted gives "permission_granted"; denied with a rationale gives
                    // "permission_denied"; denied otherwise, including when detached, gives
                    // "permission_close". Example: value false, rationale true gives
                    // "permission_denied".
                    String str = entry.getValue().booleanValue() ? "permission_granted" : fragment.getActivity() != null && z10 ? "permission_denied" : "permission_close";
                    AppVersions.saveRequestState(new Pair2(entry.getKey(), entry.getValue()), z10);
                    // The notification permission is logged under the short name "notification";
                    // every other permission is logged by its full name.
                    Analytics3.logPermissionNameEvent(str, RuntimeChecks.areEqual(entry.getKey(), "android.permission.POST_NOTIFICATIONS") ? "notification" : entry.getKey(), "system");
                }
                return;
            default:
                if (map == null) {
                    RuntimeChecks.throwParameterIsNull("it");
                    throw null;
                }
                Fragment fragment2 = this.fragment;
                Fragment findFragmentByTag = fragment2.getChildFragmentManager().findFragmentByTag("com.tordevio.larkplayer.ResultFragment");
                if (findFragmentByTag != null) {
                    androidx.fragment.app.FragmentManager childFragmentManager = fragment2.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
                    backStackRecord.remove(findFragmentByTag);
                    // commitAllowingStateLoss lets removal go ahead even after the fragment's
                    // state has been saved, where a plain commit would throw.
                    backStackRecord.commitAllowingStateLoss();
                }
                this.callback.invoke(map);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        switch (this.kind) {
            case 0:
                onPermissionsResult(map);
                return Unit.INSTANCE;
            default:
                onPermissionsResult(map);
                return Unit.INSTANCE;
        }
    }

    public PermissionResultHandler(Fragment fragment, PermissionResultHandler permissionResultHandler) {
        super(1);
        this.kind = 1;
        this.fragment = fragment;
        this.callback = permissionResultHandler;
    }
}
