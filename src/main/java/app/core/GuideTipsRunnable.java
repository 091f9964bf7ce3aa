/*
 * Deferred step that shows a settings-guide popup. It replaces the fragment's current PopupChooser
 * with a new one built from the captured tips, gravity, window layout params and report Bundle,
 * and stores it on the fragment. Every captured value is checked for null first. Nothing is shown
 * once the fragment has no context.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.tordevio.larkplayer.module.guide.SettingsGuide;

public final class GuideTipsRunnable implements Runnable {
    public final SettingsGuide.SettingsGuideFragment fragment;
    public final String title;
    public final CharSequence guideTips;
    public final int gravity;
    public final WindowManager.LayoutParams layoutParams;
    public final Bundle reportBundle;

    public GuideTipsRunnable(SettingsGuide.SettingsGuideFragment settingsGuide$SettingsGuideFragment, CharSequence charSequence, int i, WindowManager.LayoutParams layoutParams, Bundle bundle) {
        this.fragment = settingsGuide$SettingsGuideFragment;
        // The title is fixed to an empty string; no constructor argument sets it.
        this.title = "";
        this.guideTips = charSequence;
        this.gravity = i;
        this.layoutParams = layoutParams;
        this.reportBundle = bundle;
    }

    @Override
    public final void run() {
        int gravity = this.gravity;
        String title = this.title;
        CharSequence sequence = this.guideTips;
        WindowManager.LayoutParams ts = this.layoutParams;
        Bundle bundle = this.reportBundle;
        int classInit = SettingsGuide.SettingsGuideFragment.CLASS_INIT;
        SettingsGuide.SettingsGuideFragment settingsGuideFragment = this.fragment;
        // A null captured value makes RuntimeChecks.throwParameterIsNull throw, naming the
        // parameter, before any popup is touched.
        if (settingsGuideFragment == null) {
            RuntimeChecks.throwParameterIsNull("this$0");
            throw null;
        }
        if (title == null) {
            RuntimeChecks.throwParameterIsNull("$title");
            throw null;
        }
        if (sequence == null) {
            RuntimeChecks.throwParameterIsNull("$guideTips");
            throw null;
        }
        if (ts == null) {
            RuntimeChecks.throwParameterIsNull("$param");
            throw null;
        }
        if (bundle == null) {
            RuntimeChecks.throwParameterIsNull("$reportBuilder");
            throw null;
        }
        // A fragment without a context is detached, so a run that arrives late does nothing; this
        // also keeps requireContext below from throwing.
        if (settingsGuideFragment.getContext() != null) {
            PopupChooser chooserPopupWithTopCoor = settingsGuideFragment.popupChooser;
            if (chooserPopupWithTopCoor != null) {
                // The old popup is dismissed first so two popups never stack; the field is then
                // overwritten, which keeps the new one reachable for the next run.
                chooserPopupWithTopCoor.dismiss();
            }
            Context requireContext = settingsGuideFragment.requireContext();
            RuntimeChecks.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            PopupChooser chooserPopupWithTopCoor2 = new PopupChooser(requireContext, title, sequence, gravity, ts, bundle);
            settingsGuideFragment.popupChooser = chooserPopupWithTopCoor2;
            // isShowing() shows the first candidate popup that can anchor.
            chooserPopupWithTopCoor2.isShowing();
        }
    }
}
