package app.core;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * A callback bound to an activity; kind picks what it does. Kind 7 takes the result of deleting
 * the selected shorts: it shows the result tip and leaves the selection screen.
 */
public final class ActivityAction extends Lambda<Object> implements OneArgFunction {
    public final int kind;
    public final Activity activity;

    public ActivityAction(int kind, Activity activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 7:
                ((DeleteResult) obj).showResultTip();
                this.activity.onBackPressed();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
