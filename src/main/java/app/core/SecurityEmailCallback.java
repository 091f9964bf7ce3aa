/*
 * Single-argument lambda bound to a SecurityEmailFragment, where kind picks either analytics
 * reporting or a UI update. Both paths read fragment state: emailType decides the reported process
 * type, and binding supplies the views. binding must be initialized before a kind 1 call, or
 * Kotlin's uninitialized-property exception is thrown.
 */
package app.core;

import android.content.Intent;
import android.text.TextUtils;

import com.tordevio.larkplayer.privacy.fragment.SecurityEmailFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SecurityEmailCallback extends Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Fixed at construction. In invoke, 1 selects the email-view path and every other value
     * selects the reporting path.
     */
    public final int kind;
    public final SecurityEmailFragment fragment;

    public SecurityEmailCallback(SecurityEmailFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Both switch branches run the same mapping, so the result does not depend on kind. emailType
     * 1, 2 and 3 become created_password, edit_password and edit_security_email; any other value
     * becomes an empty string.
     */
    public final void reportProcessType(ReportBuilder builder) {
        String processType = "";
        SecurityEmailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // A null builder throws Kotlin's parameter-null exception, which names the
                // receiver.
                if (builder == null) {
                    Intrinsics.throwParameterIsNull("$this$report");
                    throw null;
                } else {
                    // For example, emailType 2 yields edit_password, which is then set as the
                    // process_type property.
                    switch(fragment.emailType) {
                        case 1:
                            processType = "created_password";
                            break;
                        case 2:
                            processType = "edit_password";
                            break;
                        case 3:
                            processType = "edit_security_email";
                            break;
                        default:
                            processType = "";
                    }

                    ((AnalyticsEvent) builder).setProperty(processType, "process_type");
                    return;
                }
            // Case 0 returns above, so it never falls into this branch.
            default:
                if (builder == null) {
                    Intrinsics.throwParameterIsNull("$this$report");
                    throw null;
                } else {
                    switch(fragment.emailType) {
                        case 1:
                            processType = "created_password";
                            break;
                        case 2:
                            processType = "edit_password";
                            break;
                        case 3:
                            processType = "edit_security_email";
                            break;
                        default:
                            processType = "";
                    }

                    ((AnalyticsEvent) builder).setProperty(processType, "process_type");
            }
        }
    }

    // Kind 1 updates the email views with the chosen address; other kinds report the process type.
    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if a kind 0 callback receives a non-null
                // value that is not a ReportBuilder.
                reportProcessType((ReportBuilder) value);
                return unit;
            case 1:
                {
                    String email = (String) value;
                    // TextUtils.isEmpty treats null and empty alike, so both take the placeholder
                    // branch.
                    boolean empty = TextUtils.isEmpty(email);
                    SecurityEmailFragment fragment = this.fragment;
                    if (!empty) {
                        FragmentSecurityEmailBinding binding = fragment.binding;
                        // binding is checked before each use, so a call made before the view is
                        // bound throws Kotlin's uninitialized-property exception.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.emailText.setText(email);
                        FragmentSecurityEmailBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // When an address is set, the button offers to change it; otherwise it
                        // offers to select one.
                        binding2.actionButton.setText(R.string.change);
                    } else {
                        FragmentSecurityEmailBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.emailText.setText(R.string.security_email);
                        FragmentSecurityEmailBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.actionButton.setText(R.string.select_email);
                    }
                    Intent intent = SecurityEmailFragment.ACCOUNT_PICKER_INTENT;
                    // Called on both branches, after the views are set, with the possibly empty
                    // email.
                    fragment.updateButtonText(email);
                    return unit;
                }
            default:
                // Any kind other than 0 and 1 reports through the same path as kind 0.
                reportProcessType((ReportBuilder) value);
                return unit;
        }
    }
}
