/*
 * Adapts a permission result to a one-argument function. invoke unboxes the Boolean, and
 * notifyMainActivity records on a MainActivity whether storage permission is missing before
 * passing the same Boolean on to the wrapped callback. The mode set at construction picks a switch
 * branch, but in each method both branches run the same steps, so every mode value behaves the
 * same.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.larkplayer.main.MainActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActivityCallback extends Lambda<Object> implements OneArgFunction {
    public final AppCompatActivity activity;
    public final OneArgFunction callback;
    public final int mode;

    public ActivityCallback(AppCompatActivity appCompatActivity, DispatchLambda2 dispatchLambda2, int mode) {
        super(1);
        this.mode = mode;
        this.activity = appCompatActivity;
        this.callback = dispatchLambda2;
    }

    /**
     * Activities that are not a MainActivity skip the flag update but still reach the callback, so
     * the callback runs for every result.
     */
    public final void notifyMainActivity(boolean granted) {
        int currentMode = this.mode;
        AppCompatActivity appCompatActivity = this.activity;
        OneArgFunction oneArgFunction = this.callback;
        switch (currentMode) {
            case 0:
                MainActivity mainActivity = null;
                if (appCompatActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) appCompatActivity;
                }
                if (mainActivity != null) {
                    // The flag is stored inverted: granted true leaves storagePermissionMissing
                    // false, and granted false sets it true.
                    mainActivity.storagePermissionMissing = !granted;
                }
                oneArgFunction.invoke(Boolean.valueOf(granted));
                return;
            default:
                MainActivity mainActivity2 = null;
                if (appCompatActivity instanceof MainActivity) {
                    mainActivity2 = (MainActivity) appCompatActivity;
                }
                if (mainActivity2 != null) {
                    mainActivity2.storagePermissionMissing = !granted;
                }
                oneArgFunction.invoke(Boolean.valueOf(granted));
                return;
        }
    }

    @Override // app.core.OneArgFunction
    public final Object invoke(Object obj) {
        int currentMode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (currentMode) {
            case 0:
                notifyMainActivity(((Boolean) obj).booleanValue());
                return unit;
            default:
                notifyMainActivity(((Boolean) obj).booleanValue());
                return unit;
        }
    }
}
