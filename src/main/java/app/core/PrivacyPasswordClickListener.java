/*
 * Click handler for two actions on the privacy-password screen, chosen by a type code. Type 0
 * opens the security-email screen for the forgot-password flow, passing the screen title and the
 * source name "privacy_password". Any other type launches the account picker with request code
 * 1024 and expects the fragment to receive the result.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.tordevio.larkplayer.privacy.fragment.PrivacyPasswordFragment;
import com.tordevio.larkplayer.privacy.fragment.SecurityEmailFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PrivacyPasswordClickListener implements View.OnClickListener {
    public final int type;
    public final PrivacyPasswordFragment fragment;

    public PrivacyPasswordClickListener(PrivacyPasswordFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    int mode = PrivacyPasswordFragment.MODE;
                    String email = PreferenceHelper.getPreferences().getString("security_email", "");
                    // A null preference value is treated the same as the empty default.
                    boolean empty = TextUtils.isEmpty(email != null ? email : "");
                    // 2 when a security e-mail is already set, 1 otherwise
                    NavigationUtils.openSecurityEmail(view.getContext(), fragment,
                            fragment.getString(R.string.forgot_password), "privacy_password", !empty ? 2 : 1);
                    return;
                }
            default:
                {
                    int mode = PrivacyPasswordFragment.MODE;
                    // If the picker cannot be launched, the user sees a toast, and a watch event
                    // records the failure with the fragment's source and a count of 1.
                    try {
                        fragment.startActivityForResult(SecurityEmailFragment.ACCOUNT_PICKER_INTENT, 1024);
                    } catch (Exception e) {
                        ToastUtils.show(R.string.get_email_failed);
                        AppUtils2.sendWatchEvent("watch", "waiting_request_failed", "AccountPicker fail",
                                fragment.getSource(), 1L);
                    }
                    return;
                }
        }
    }
}
