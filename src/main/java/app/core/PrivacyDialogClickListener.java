/*
 * Handles clicks on the privacy-folder retain dialog, and buttonIndex picks one of three branches.
 * Each branch builds an AnalyticsEvent with category PrivacyFolder, action retain_popup_click and
 * the fragment's source. It passes the event to that branch's AnalyticsTracker constant and then
 * reports it. Index 0 only logs, with KEEP_TRACKER. Index 1 logs with CANCEL_TRACKER, and any
 * other index logs with CONFIRM_TRACKER; both then leave the screen. Leaving runs the fragment's
 * onFinishCallback if it is set, and otherwise sets a result on the dialog's activity and finishes
 * it.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.tordevio.larkplayer.gui.dialogs.CommonDialog;
import com.tordevio.larkplayer.privacy.fragment.PrivacyPasswordFragment;

public final class PrivacyDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for keep, 1 for cancel, and any other value for confirm.
     */
    public final int buttonIndex;
    public final CommonDialog dialog;
    public final PrivacyPasswordFragment fragment;

    public PrivacyDialogClickListener(CommonDialog commonDialog, PrivacyPasswordFragment privacyPasswordFragment, int index) {
        this.buttonIndex = index;
        this.dialog = commonDialog;
        this.fragment = privacyPasswordFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Fallback used when the fragment has no source, so the operation_source property is never
        // null.
        String str = "";
        int index = this.buttonIndex;
        PrivacyPasswordFragment privacyPasswordFragment = this.fragment;
        switch (index) {
            case 0: {
                int mode = PrivacyPasswordFragment.DEFAULT_MODE;
                CommonDialog commonDialog = this.dialog;
                // A null dialog or fragment is reported by parameter name and the click ends in a
                // throw, so nothing is logged.
                if (commonDialog != null) {
                    if (privacyPasswordFragment != null) {
                        commonDialog.getPositiveListener();
                        String source = privacyPasswordFragment.getSource();
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.KEEP_TRACKER;
                        str = source != null ? source : str;
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                        analyticsEvent.category = "PrivacyFolder";
                        analyticsEvent.setAction("retain_popup_click");
                        analyticsEvent.setProperty(str, "operation_source");
                        analyticsTracker.invoke(analyticsEvent);
                        analyticsEvent.report();
                        SystemUtils.isDebugLoggerEnabled();
                        return;
                    }
                    NullChecks.reportNullParameter("this$0");
                    throw null;
                }
                NullChecks.reportNullParameter("$this_run");
                throw null;
            }
            case 1: {
                int mode = PrivacyPasswordFragment.DEFAULT_MODE;
                CommonDialog commonDialog = this.dialog;
                if (commonDialog != null) {
                    if (privacyPasswordFragment != null) {
                        commonDialog.getPositiveListener();
                        String source = privacyPasswordFragment.getSource();
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.CANCEL_TRACKER;
                        str = source != null ? source : str;
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                        analyticsEvent.category = "PrivacyFolder";
                        analyticsEvent.setAction("retain_popup_click");
                        analyticsEvent.setProperty(str, "operation_source");
                        analyticsTracker.invoke(analyticsEvent);
                        analyticsEvent.report();
                        SystemUtils.isDebugLoggerEnabled();
                        // When a callback is set, it replaces the default exit: the activity gets
                        // no result and is not finished.
                        kotlin.jvm.functions.Function0 callback = privacyPasswordFragment.onFinishCallback;
                        if (callback != null) {
                            callback.invoke();
                            return;
                        }
                        Activity activity = commonDialog.getActivity();
                        if (activity != null) {
                            // 0 is Activity.RESULT_CANCELED, so the caller sees cancelling the
                            // dialog as a cancelled result.
                            activity.setResult(0);
                        }
                        // The activity is read again before finishing; if the dialog has no
                        // activity, the branch just returns.
                        Activity activityToFinish = commonDialog.getActivity();
                        if (activityToFinish != null) {
                            activityToFinish.finish();
                            return;
                        }
                        return;
                    }
                    NullChecks.reportNullParameter("this$0");
                    throw null;
                }
                NullChecks.reportNullParameter("$this_run");
                throw null;
            }
            // Covers index 2, which the two-argument constructor sets, and any other value outside
            // 0 and 1.
            default: {
                int mode = PrivacyPasswordFragment.DEFAULT_MODE;
                // Unlike the other branches, this one checks the fragment before the dialog, so a
                // null fragment is reported first.
                if (privacyPasswordFragment != null) {
                    CommonDialog commonDialog = this.dialog;
                    if (commonDialog != null) {
                        String source = privacyPasswordFragment.getSource();
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.CONFIRM_TRACKER;
                        str = source != null ? source : str;
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                        analyticsEvent.category = "PrivacyFolder";
                        analyticsEvent.setAction("retain_popup_click");
                        analyticsEvent.setProperty(str, "operation_source");
                        analyticsTracker.invoke(analyticsEvent);
                        analyticsEvent.report();
                        SystemUtils.isDebugLoggerEnabled();
                        kotlin.jvm.functions.Function0 callback = privacyPasswordFragment.onFinishCallback;
                        if (callback != null) {
                            callback.invoke();
                            return;
                        }
                        Activity activity = commonDialog.getActivity();
                        if (activity != null) {
                            // -1 is Activity.RESULT_OK, so the confirm path reaches the caller as
                            // success.
                            activity.setResult(-1);
                        }
                        Activity activityToFinish = commonDialog.getActivity();
                        if (activityToFinish != null) {
                            activityToFinish.finish();
                            return;
                        }
                        return;
                    }
                    NullChecks.reportNullParameter("$this_run");
                    throw null;
                }
                NullChecks.reportNullParameter("this$0");
                throw null;
            }
        }
    }

    /**
     * Fixes buttonIndex at 2, which always takes the confirm branch in onClick.
     */
    public PrivacyDialogClickListener(PrivacyPasswordFragment privacyPasswordFragment, CommonDialog commonDialog) {
        this.buttonIndex = 2;
        this.fragment = privacyPasswordFragment;
        this.dialog = commonDialog;
    }
}
