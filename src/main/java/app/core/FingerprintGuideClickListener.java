/*
 * Click handler for the fingerprint guide dialog, where the mode picks the button. Mode 0 shows a
 * tip and turns the use_fingerprint preference on. Every other mode turns it off. Both paths then
 * fire an optional listener, dismiss the dialog and fire the use listener last, so listeners
 * always run around the dismiss in that order.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.privacy.dialog.GuideUseFingerprintDialog;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class FingerprintGuideClickListener implements View.OnClickListener {
    public final int mode;
    public final GuideUseFingerprintDialog dialog;

    public FingerprintGuideClickListener(GuideUseFingerprintDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                int i = GuideUseFingerprintDialog.REQUEST_CODE;
                GuideUseFingerprintDialog target = dialog;
                if (target == null) {
                    // A null dialog raises the Kotlin parameter-null error, and the throw null
                    // after it ends the branch in any case.
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                ToastUtils.showShortToast(R.string.use_fingerprint_click_tip);
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, so the listeners below already see the new value.
                PreferenceHelper.getPreferences().edit().putBoolean("use_fingerprint", true).apply();
                // The next-time listener runs before the dismiss and the use listener after it.
                // Either one may be unset, and an unset listener is skipped.
                kotlin.jvm.functions.Function0 nextTimeListener = target.getNextTimeListener();
                if (nextTimeListener != null) {
                    nextTimeListener.invoke();
                }
                target.dismiss();
                kotlin.jvm.functions.Function0 useListener = target.getUseListener();
                if (useListener != null) {
                    useListener.invoke();
                }
                return;
            default:
                int i2 = GuideUseFingerprintDialog.REQUEST_CODE;
                GuideUseFingerprintDialog target2 = dialog;
                if (target2 == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Declining stores false and fires the dismiss listener instead of the next-time
                // one; otherwise it follows the accept path.
                PreferenceHelper.getPreferences().edit().putBoolean("use_fingerprint", false).apply();
                kotlin.jvm.functions.Function0 dismissListener = target2.getDismissListener();
                if (dismissListener != null) {
                    dismissListener.invoke();
                }
                target2.dismiss();
                kotlin.jvm.functions.Function0 useListener2 = target2.getUseListener();
                if (useListener2 != null) {
                    useListener2.invoke();
                }
                return;
        }
    }
}
