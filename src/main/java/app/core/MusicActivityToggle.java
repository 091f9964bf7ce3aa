/*
 * A permission-result callback that reports to the activity, but only when it is a
 * BaseMusicActivity. The outcome comes from the flag fixed at construction, not from the
 * callback's argument.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.v4.gui.base.BaseMusicActivity;

public final class MusicActivityToggle implements UnaryFunction, OneArgFunction {
    public final FragmentActivity activity;
    public final boolean enabled;

    public MusicActivityToggle(FragmentActivity fragmentActivity, boolean enabled) {
        this.activity = fragmentActivity;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p) {
        // The argument is cast but never used. A non-Boolean throws ClassCastException.
        Boolean bool = (Boolean) p;
        FragmentActivity fragmentActivity = this.activity;
        if (fragmentActivity instanceof BaseMusicActivity) {
            ((BaseMusicActivity) fragmentActivity).onStoragePermissionResult(!this.enabled ? 1 : 0);
        }
        // Returns null because the callback produces no value.
        return null;
    }
}
