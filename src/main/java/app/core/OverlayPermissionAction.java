/*
 * Runs one of three actions on an activity, fixed at construction by kind: kinds 0 and 1 show the
 * bottom draw-over permission dialog with the PRIMARY or SECONDARY callbacks, and any other kind
 * performs a back press. invoke runs the action and returns Unit for Kotlin callers.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.module.base.util.DrawOverPermissionUtil;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OverlayPermissionAction extends Lambda implements Function0 {
    public final int kind;
    public final Activity activity;

    public OverlayPermissionAction(FragmentActivity fragmentActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = fragmentActivity;
    }

    public final void runAction() {
        int i = this.kind;
        Activity activity2 = this.activity;
        switch (i) {
            case 0:
                DrawOverPermissionUtil.INSTANCE.showBottomPermissionDialog(activity2, PermissionCallbacks.PRIMARY);
                return;
            case 1:
                DrawOverPermissionUtil.INSTANCE.showBottomPermissionDialog(activity2, PermissionCallbacks.SECONDARY);
                return;
            default:
                activity2.onBackPressed();
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every branch runs the same action, so the kind only matters inside runAction.
        switch (kind) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
