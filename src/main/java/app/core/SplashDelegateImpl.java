package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.crashx.CrashX;
import com.sensorsdata.analytics.android.sdk.util.SASpUtils;

/**
 * One object stands in for several small callbacks; kind picks the behaviour. Kind 0 is the
 * splash hold condition that holds nothing, kind 11 asks the crash ignore list, kind 28 is the
 * empty listener a lazy value starts with, kind 14 opens the analytics preferences in the app's
 * own store, kind 1 tells a player listener of the first rendered frame.
 */
public final class SplashDelegateImpl implements Availability, ResultCallback8, CrashX.IgnoreCrashList,
        SASpUtils.ISharedPreferencesProvider, androidx.media3.common.util.ListenerSet.Event {
    public final int kind;

    public SplashDelegateImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isAvailable() {
        // The splash screen is not held: the first frame is drawn as soon as it is ready.
        return false;
    }

    @Override
    public final void onResult(ObjectProvider provider) {
        // No listener is waiting yet, so there is no one to tell.
    }

    @Override
    public final boolean shouldIgnore(Throwable e, String classPath) {
        return CrashIgnoreList.getInstance().shouldIgnore(e, classPath);
    }

    @Override
    public final void invoke(Object listener) {
        ((androidx.media3.common.Player.Listener) listener).onRenderedFirstFrame();
    }

    @Override
    public final SharedPreferences createSharedPreferences(Context context, String name, int mode) {
        return AppUtils2.getPrefs(context, name);
    }
}
