/*
 * Click handler for the about dialog that opens one of two legal web pages, chosen by the mode
 * given at construction. Mode 0 opens the privacy policy URL and every other mode opens the terms
 * of service URL. Both branches read the URL from the stored PrivacyPolicy. They pair it with a
 * click event name and pass the fixed "about" and "appstart_permission_guide" strings to
 * ViewUtils.openWebPage.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.tordevio.larkplayer.gui.dialogs.AboutDialog;

public final class AboutDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AboutDialog dialog;
    public final PrivacyPolicy owner;

    public AboutDialogClickListener(AboutDialog aboutDialog, PrivacyPolicy legalLinksConfig, int i) {
        this.mode = i;
        this.dialog = aboutDialog;
        this.owner = legalLinksConfig;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched here, so any other value, not just 1, takes the terms of service
        // branch.
        switch (this.mode) {
            case 0:
                int i = AboutDialog.defaultValue;
                AboutDialog fragment = this.dialog;
                // Both captured fields are null-checked before use and reported under the names
                // this$0 and $config.
                if (fragment == null) {
                    Checks.throwParameterIsNull("this$0");
                    throw null;
                }
                PrivacyPolicy config = this.owner;
                if (config == null) {
                    Checks.throwParameterIsNull("$config");
                    throw null;
                }
                Context context = fragment.getContext();
                // When the dialog has no context, the click does nothing and no page is opened.
                if (context != null) {
                    ViewUtils.openWebPage(context, new kotlin.Pair(config.getPrivacyPolicyUrl(), "click_privacy_policy"), "about", "appstart_permission_guide");
                    return;
                }
                return;
            default:
                int i2 = AboutDialog.defaultValue;
                AboutDialog aboutDialog = this.dialog;
                if (aboutDialog == null) {
                    Checks.throwParameterIsNull("this$0");
                    throw null;
                }
                PrivacyPolicy config2 = this.owner;
                if (config2 == null) {
                    Checks.throwParameterIsNull("$config");
                    throw null;
                }
                Context context2 = aboutDialog.getContext();
                if (context2 != null) {
                    ViewUtils.openWebPage(context2, new kotlin.Pair(config2.getTermsOfServiceUrl(), "click_terms_of_service"), "about", "appstart_permission_guide");
                    return;
                }
                return;
        }
    }
}
