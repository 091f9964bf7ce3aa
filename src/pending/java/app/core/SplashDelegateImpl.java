package app.core;

import com.android.crashx.CrashX;

/**
 * One object stands in for several small callbacks; kind picks the behaviour. Kind 0 is the
 * splash hold condition that holds nothing, kind 11 asks the crash ignore list, kind 28 is the
 * empty listener a lazy value starts with.
 */
public final class SplashDelegateImpl implements Availability, ResultCallback8, CrashX.IgnoreCrashList {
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
}
