/*
 * Completes setting a privacy-folder password. It turns password protection on, stores the
 * password and reports a password_set_success analytics event tagged with the fragment's source.
 * Mode 0 then finishes the password flow. Any other mode sets the activity result to OK, then
 * either goes on to the email check or offers fingerprint unlock through a guide dialog, reporting
 * a second event when that dialog is shown.
 */
package app.core;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.privacy.dialog.GuideUseFingerprintDialog;
import com.tordevio.larkplayer.privacy.fragment.PrivacyPasswordFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PasswordSetAction extends Lambda implements NoArgFunction {
    public final PrivacyPasswordFragment fragment;
    public final String password;
    public final int mode;

    public PasswordSetAction(String password, PrivacyPasswordFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.password = password;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Both branches run execute(), so mode only matters there, and the result is always
        // Unit.INSTANCE.
        switch (this.mode) {
            case 0:
                execute();
                return Unit.INSTANCE;
            default:
                execute();
                return Unit.INSTANCE;
        }
    }

    public final void execute() {
        switch (this.mode) {
            case 0: {
                PrivacyPasswordFragment fragment = this.fragment;
                String password = this.password;
                // Protection is enabled and the password stored before any analytics or UI step,
                // so the password is saved even when later steps stop early.
                PreferenceHelper.setPasswordEnabled(true);
                PreferenceHelper.setSavedPassword(password);
                int i = PrivacyPasswordFragment.DEFAULT_MODE;
                String source = fragment.getSource();
                AnalyticsTracker tracker = AnalyticsTracker.PASSWORD_SET;
                // A missing source is reported as an empty string, not null.
                if (source == null) source = "";
                AnalyticsEvent event = new AnalyticsEvent();
                event.category = "PrivacyFolder";
                event.setAction("password_set_success");
                event.setProperty(source, "operation_source");
                tracker.invoke(event);
                event.report();
                SystemUtils.isDebugLoggerEnabled();
                fragment.finishPasswordFlow();
                break;
            }
            default: {
                PrivacyPasswordFragment fragment = this.fragment;
                String password = this.password;
                PreferenceHelper.setPasswordEnabled(true);
                PreferenceHelper.setSavedPassword(password);
                int i = PrivacyPasswordFragment.DEFAULT_MODE;
                String source = fragment.getSource();
                AnalyticsTracker tracker = AnalyticsTracker.PASSWORD_SET_WITH_RESULT;
                if (source == null) source = "";
                AnalyticsEvent event = new AnalyticsEvent();
                event.category = "PrivacyFolder";
                event.setAction("password_set_success");
                event.setProperty(source, "operation_source");
                tracker.invoke(event);
                event.report();
                SystemUtils.isDebugLoggerEnabled();

                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK, so the caller sees the password as set.
                    activity.setResult(-1);
                }
                SharedPreferences prefs = PreferenceHelper.getPreferences();
                // Example: if use_fingerprint is false and fingerprint is available, noFp is true,
                // both tests fail and the guide dialog is offered. If use_fingerprint is already
                // true, or the hardware is unavailable, the flow goes straight to
                // checkEmailAndProceed.
                boolean noFp = !prefs.getBoolean("use_fingerprint", false);
                if (!noFp || !PreferenceHelper.isFingerprintAvailable()) {
                    fragment.checkEmailAndProceed();
                    break;
                }

                FragmentActivity activity2 = fragment.getActivity();
                // With no attached activity the flow stops here, with no dialog, no email check
                // and no fingerprint event.
                if (activity2 == null) break;

                GuideUseFingerprintDialog dialog = new GuideUseFingerprintDialog();
                // The use, next-time and dismiss choices each get their own
                // PrivacyPasswordClickAction kind (4, 5, 6) on the same fragment.
                dialog.setUseListener(new PrivacyPasswordClickAction(fragment, 4));
                dialog.setNextTimeListener(new PrivacyPasswordClickAction(fragment, 5));
                dialog.setDismissListener(new PrivacyPasswordClickAction(fragment, 6));
                AppUtils3.showDialogFragmentSafely(activity2, dialog, "GuideUseFingerprintDialog");

                // The source is read again for the fingerprint_auth event, which is only reported
                // after the dialog has been handed off.
                String source2 = fragment.getSource();
                PrivacyPasswordEventExtras authAction = new PrivacyPasswordEventExtras(fragment, 4);
                if (source2 == null) source2 = "";
                AnalyticsEvent fpEvent = new AnalyticsEvent();
                fpEvent.category = "PrivacyFolder";
                fpEvent.setAction("fingerprint_auth");
                fpEvent.setProperty(source2, "operation_source");
                authAction.invoke(fpEvent);
                fpEvent.report();
                SystemUtils.isDebugLoggerEnabled();
                break;
            }
        }
    }
}
