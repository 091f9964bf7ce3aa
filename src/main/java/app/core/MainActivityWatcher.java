/*
 * Lifecycle callback that records whether the first activity created while it is registered is the
 * main or redirect activity. It then unregisters itself.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.main.RedirectActivity;

public final class MainActivityWatcher extends BaseActivityCallbacks {
    public boolean mainActivityReady;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity != null) {
            boolean z = true;
            if (!(activity instanceof MainActivity) && !(activity instanceof RedirectActivity)) {
                z = false;
            }
            this.mainActivityReady = z;
            Application application = activity.getApplication();
            if (application != null) {
                // Unregistering makes only the first creation count. If getApplication returns
                // null, the callback stays registered and the next creation overwrites the flag.
                application.unregisterActivityLifecycleCallbacks(this);
                return;
            }
            return;
        }
        Intrinsics.throwParameterIsNullNPE("activity");
        throw null;
    }
}
