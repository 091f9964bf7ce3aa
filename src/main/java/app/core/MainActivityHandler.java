/*
 * One-argument callback bound to a MainActivity that reacts to storage-permission outcomes, with
 * its behavior picked by a fixed index. Index 0 takes a Boolean, sets storagePermissionMissing to
 * the negation of AppUtils4.checkAndRunPermissionCallback(), and passes the Boolean to the
 * activity's resultListener. Index 1 also unboxes a Boolean but then calls
 * onStoragePermissionResult(0). Any other index expects a non-null Map and also ends in
 * onStoragePermissionResult(0). Every path returns Unit.
 */
package app.core;

import com.tordevio.larkplayer.main.MainActivity;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MainActivityHandler extends Lambda<Object> implements OneArgFunction {
    public final MainActivity activity;
    public final int index;

    public MainActivityHandler(MainActivity activity, int index) {
        super(1);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        final MainActivity activity = this.activity;

        switch (index) {
            case 0: {
                // The cast and unboxing throw if arg is not a non-null Boolean, before either
                // inner branch runs.
                boolean z = (Boolean) arg;
                switch (index) {
                    case 0: {
                        activity.storagePermissionMissing =
                                !AppUtils4.checkAndRunPermissionCallback();
                        final Boolean resultBool = z;
                        activity.resultListener.invoke(resultBool);
                        break;
                    }
                    default: {
                        activity.onStoragePermissionResult(0);
                        break;
                    }
                }
                return unit;
            }
            case 1: {
                // The inner switch reads the same index again, so index 1 always takes the inner
                // default branch.
                boolean z = (Boolean) arg;
                switch (index) {
                    case 0: {
                        activity.storagePermissionMissing =
                                !AppUtils4.checkAndRunPermissionCallback();
                        final Boolean resultBool = z;
                        activity.resultListener.invoke(resultBool);
                        break;
                    }
                    default: {
                        activity.onStoragePermissionResult(0);
                        break;
                    }
                }
                return unit;
            }
            default: {
                final Map map = (Map) arg;
                if (map == null) {
                    NullChecks.throwParameterIsNull("it");
                    throw null;
                }
                SystemUtils.trace();

                activity.onStoragePermissionResult(0);
                return unit;
            }
        }
    }
}
