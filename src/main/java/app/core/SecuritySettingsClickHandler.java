/*
 * One-argument callback for a SecuritySettingsFragment whose fixed index picks the action.
 * invoke() gives indexes 0 and 1 a Boolean switch state and every other index a clicked View.
 * Index 0 mirrors the state into the fingerprint switch, and index 1 passes it to
 * updateSecurityViews. Index 2 shows a toast when the fingerprint row is disabled, index 3 flips
 * the password switch and opens the password screen, index 4 opens the security email screen, and
 * any other index opens the change-password screen. Every branch that reads fragment.binding
 * raises through NullChecks.throwUninitialized while it is still null.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.privacy.fragment.SecuritySettingsFragment;
import com.google.android.material.materialswitch.MaterialSwitch;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SecuritySettingsClickHandler extends Lambda<Object> implements OneArgFunction {
    public final SecuritySettingsFragment fragment;
    public final int index;

    public SecuritySettingsClickHandler(SecuritySettingsFragment fragment, int index) {
        // Arity 1 matches the single argument that invoke receives.
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    public final void onSwitchChanged(Boolean state) {
        final SecuritySettingsFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                SecuritySettingsBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // A null state is rejected before unboxing.
                NullChecks.checkNotNull(state);
                boolean isEnabled = state;
                binding.switchFingerprint.setChecked(isEnabled);
                return;
            }
            default: {
                NullChecks.checkNotNull(state);
                boolean isEnabled = state;
                int i = SecuritySettingsFragment.INITIAL_VALUE;
                // Through invoke, this branch is reached only for index 1.
                fragment.updateSecurityViews(isEnabled);
                return;
            }
        }
    }

    @Override
    public Object invoke(Object arg) {
        final Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
            case 1:
                onSwitchChanged((Boolean) arg);
                return unit;
            case 2:
            case 3:
            case 4:
            default:
                // Covers every index from 2 up, so arg must be a View or the cast throws.
                handleClick((View) arg);
                return unit;
        }
    }

    public final void handleClick(View v) {
        final SecuritySettingsFragment fragment = this.fragment;
        switch (index) {
            case 2: {
                SecuritySettingsBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // When the fingerprint row is enabled, the click does nothing here.
                if (!binding.llUseFingerprint.isEnabled()) {
                    ToastUtils.showShortToast(R.string.enable_password_first);
                    return;
                }
                return;
            }
            case 3: {
                int constant;
                SecuritySettingsBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The switch is toggled first, so the later reads see the new state. An unchecked
                // switch becomes checked, giving mode 1 and code 1000; a checked one becomes
                // unchecked, giving mode 2 and code 1001.
                MaterialSwitch switchWidget = binding.switchPassword;
                boolean isChecked = switchWidget.isChecked();
                switchWidget.setChecked(!isChecked);
                SecuritySettingsBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                int mode = binding2.switchPassword.isChecked() ? 1 : 2;
                final String title = fragment.getString(R.string.security_setting);

                SecuritySettingsBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                constant = binding3.switchPassword.isChecked() ? 1000 : 1001;
                SecuritySettingsBinding binding4 = fragment.binding;

                if (binding4 != null) {
                    // The password screen is opened with the fragment, the security_setting title,
                    // the mode and the code.
                    NavigationUtils.openPrivacyPassword(binding4.getRoot().getContext(), fragment, title, mode, constant);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            }
            case 4: {
                SecuritySettingsBinding binding = fragment.binding;
                if (binding != null) {
                    // The fixed source security_settings and the value 3 are passed along with the
                    // security email title.
                    NavigationUtils.openSecurityEmail(binding.llSecurityEmail.getContext(), fragment, fragment.getString(R.string.security_email), "security_settings", 3);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            }
            default: {
                SecuritySettingsBinding binding = fragment.binding;
                if (binding != null) {
                    // Change-password uses mode 3 and code 1002, distinct from the 1000 and 1001
                    // used by the password switch.
                    NavigationUtils.openPrivacyPassword(binding.llChangePassword.getContext(), fragment, fragment.getString(R.string.change_password), 3, 1002);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            }
        }
    }
}
