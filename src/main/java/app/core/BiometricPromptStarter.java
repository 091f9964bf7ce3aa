package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricFragmentAccess;
import androidx.biometric.R;

/**
 * Shows the biometric prompt: finds or adds the BiometricFragment in target (a FragmentManager)
 * and starts authentication with the given dialog parameters. notStarted is the host_activity flag.
 */
public final class BiometricPromptStarter {
    public Object target;
    public boolean notStarted;

    public final void authenticate(DialogParams dialogParams) {
        androidx.fragment.app.FragmentManager qVar = (androidx.fragment.app.FragmentManager) this.target;
        // Nothing happens while target is null or its state is saved.
        if (qVar == null || qVar.isStateSaved()) {
            return;
        }
        BiometricFragment biometricFragment = (BiometricFragment) ((androidx.fragment.app.FragmentManager) this.target).findFragmentByTag("androidx.biometric.BiometricFragment");
        // A fragment already found by its tag is reused, so repeated calls share one view model.
        if (biometricFragment == null) {
            Object obj = this.target;
            boolean z = this.notStarted;
            biometricFragment = new BiometricFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("host_activity", z);
            biometricFragment.setArguments(bundle);
            androidx.fragment.app.FragmentManager qVar2 = (androidx.fragment.app.FragmentManager) obj;
            androidx.fragment.app.FragmentTransaction transaction = qVar2.beginTransaction();
            transaction.add(biometricFragment, "androidx.biometric.BiometricFragment");
            transaction.commitAllowingStateLoss();
            ((androidx.fragment.app.FragmentManager) this.target).executePendingTransactions();
        }
        MediaViewModel mediaViewModel = BiometricFragmentAccess.getViewModel(biometricFragment);
        mediaViewModel.titleText = dialogParams;
        int i = dialogParams.themeResId;
        // Theme 0 picks a default: 33023 is 255 plus 32768, and the extra bit is set only when
        // canceledOnTouchOutside is true.
        if (i == 0) {
            i = dialogParams.canceledOnTouchOutside ? 33023 : 255;
        }
        int i2 = Build.VERSION.SDK_INT;
        // A cipher holder is created only for value 15 on API 23 to 29.
        mediaViewModel.visibleLiveData = (i2 < 23 || i2 >= 30 || i != 15) ? null : BiometricCryptoUtils.createCipherHolder();
        if (BiometricFragmentAccess.isManagingDeviceCredentialButton(biometricFragment)) {
            BiometricFragmentAccess.getViewModel(biometricFragment).negativeButtonText = biometricFragment.getString(R.string.confirm_device_credential_password);
        } else {
            BiometricFragmentAccess.getViewModel(biometricFragment).negativeButtonText = null;
        }
        Context context = biometricFragment.getContext();
        // On API 29 without any biometric hardware, go straight to the error path.
        if (i2 != 29 || biometricFragment.getArguments().getBoolean("has_fingerprint", Build.VERSION.SDK_INT >= 23 && context != null && context.getPackageManager() != null && PackageFeaturesApi23.hasFingerprint(context.getPackageManager())) || biometricFragment.getArguments().getBoolean("has_face", Build.VERSION.SDK_INT >= 29 && context != null && context.getPackageManager() != null && PackageFeaturesApi29.hasFace(context.getPackageManager())) || biometricFragment.getArguments().getBoolean("has_iris", Build.VERSION.SDK_INT >= 29 && context != null && context.getPackageManager() != null && PackageFeaturesApi29.hasIris(context.getPackageManager()))) {
            // If the fragment manages the device credential button but canAuthenticate() is nonzero, control falls through to the same
            // path used when hardware is missing.
            if (!BiometricFragmentAccess.isManagingDeviceCredentialButton(biometricFragment) || new BiometricAvailability(new AppContextFactory(context)).canAuthenticate() == 0) {
                if (BiometricFragmentAccess.getViewModel(biometricFragment).delayed) {
                    // While the prompt is delayed, the start is retried after 600 ms.
                    BiometricFragmentAccess.getHandler(biometricFragment).postDelayed(new WeakFragmentTask(biometricFragment), 600L);
                    return;
                } else {
                    BiometricFragmentAccess.showPromptForAuthentication(biometricFragment);
                    return;
                }
            }
        }
        MediaViewModel mediaViewModel2 = BiometricFragmentAccess.getViewModel(biometricFragment);
        mediaViewModel2.pending = true;
        BiometricFragmentAccess.launchConfirmCredentialActivity(biometricFragment);
    }
}
