/*
 * Re-reads whether floating playback is possible and applies the result to the fragment. Kind 0
 * checks picture-in-picture with the application context, and any other kind asks AppUtils4 with
 * the fragment's context. Either way, the same boolean goes to the settings switch, then to the
 * stored preference, then to a tracking call.
 */
package app.core;

import android.content.Context;

import com.tordevio.larkplayer.main.settings.SettingsFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SettingsRefreshAction extends Lambda implements NoArgFunction, kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsRefreshAction(SettingsFragment settingsFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = settingsFragment;
    }

    public final void refreshSettingsState() {
        int i = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0: {
                Context appContext = AppGlobals.appContext;
                RuntimeChecks.checkExpressionNotNull(appContext, "getAppContext(...)");
                boolean canEnterPictureInPicture = VideoUtils.canEnterPictureInPicture(appContext);
                int flags = SettingsFragment.DEFAULT_FLAGS;
                // The switch, the preference and the tracking call all get the same value, so the
                // switch and the stored setting stay in step.
                settingsFragment.setAutoFloatingSwitchChecked(canEnterPictureInPicture);
                AppPrefs.setAutoFloating(canEnterPictureInPicture);
                settingsFragment.trackAutoFloatingChange(canEnterPictureInPicture);
                return;
            }
            default: {
                boolean floatingAllowed = AppUtils4.isFloatingAllowed(settingsFragment.getContext());
                int flags = SettingsFragment.DEFAULT_FLAGS;
                settingsFragment.setAutoFloatingSwitchChecked(floatingAllowed);
                AppPrefs.setAutoFloating(floatingAllowed);
                settingsFragment.trackAutoFloatingChange(floatingAllowed);
                return;
            }
        }
    }

    /**
     * Both branches run the same method, which switches on kind internally. As a Function0 it
     * returns Unit.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                refreshSettingsState();
                return unit;
            default:
                refreshSettingsState();
                return unit;
        }
    }
}
