/*
 * Reports as an integer status whether the device can authenticate. It picks the platform
 * BiometricManager, the keyguard checks or FingerprintManagerCompat by API level. biometricManager
 * is created from API 29 up and fingerprintManager up to API 29, so on API 29 both exist. The
 * checks below API 30 read the Context from authCallback as an AppContextFactory.
 * canAuthenticateFingerprint is the fallback on API 28 and below.
 */
package app.core;

import android.content.pm.PackageManager;

import androidx.biometric.AuthenticatorUtilsAccess;
import androidx.biometric.KeyguardUtilsAccess;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

public final class BiometricAvailability {
    public Object biometricManager;

    public final Object authCallback;
    public Object fingerprintManager;

    public BiometricAvailability() {
        authCallback = new IndexedCallback(2, this);
    }

    /**
     * The given factory is stored as authCallback, and its context feeds both managers and every
     * keyguard check.
     */
    public BiometricAvailability(AppContextFactory androidXBiometricFragment) {
        authCallback = androidXBiometricFragment;
        if (Build.VERSION.SDK_INT >= 29) {
            biometricManager = BiometricHelper.getBiometricManager(androidXBiometricFragment.context);
        } else {
            biometricManager = null;
        }
        if (Build.VERSION.SDK_INT <= 29) {
            fingerprintManager = androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(androidXBiometricFragment.context);
        } else {
            fingerprintManager = null;
        }
    }

    public final int canAuthenticate() {
        // From API 30 the platform manager alone decides, and a missing manager gives 1.
        if (Build.VERSION.SDK_INT >= 30) {
            if (biometricManager == null) {
                return 1;
            }
            return BiometricHelper2.canAuthenticate(
                    ((BiometricManager) biometricManager), 255);
        }

        // An unsupported authenticator combination gives -2 before any device state is read.
        if (!AuthenticatorUtilsAccess.isSupportedCombination(255)) {
            return -2;
        }

        AppContextFactory androidXBiometricFragment = (AppContextFactory) authCallback;
        // Without a keyguard manager the result is 12, and no fingerprint check is made.
        if (KeyguardUtilsAccess.getKeyguardManager(androidXBiometricFragment.context) == null) {
            return 12;
        }

        // When device credentials are allowed, a credential-secured device gives 0 and any other
        // device gives 11.
        if (AuthenticatorUtilsAccess.isDeviceCredentialAllowed(255)) {
            return KeyguardUtilsAccess.isDeviceSecuredWithCredential(androidXBiometricFragment.context) ? 0 : 11;
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            return biometricManager != null ? BiometricHelper.canAuthenticate(
                    ((BiometricManager) biometricManager))
                    : 1;

        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // On API 28 a device without the fingerprint feature gives 12. With a credential set,
            // a nonzero fingerprint status becomes -1 and 0 stays 0. Without a credential, the
            // fingerprint status is returned as is.
            Context context = ((AppContextFactory) authCallback).context;
            if (Build.VERSION.SDK_INT >= 23) {

                if (context != null && context.getPackageManager() != null
                        && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                    AppContextFactory fingerprintHandlerFragment =
                            ((AppContextFactory) authCallback);
                    return KeyguardUtilsAccess.isDeviceSecuredWithCredential(fingerprintHandlerFragment.context)
                            ? (canAuthenticateFingerprint() != 0 ? -1 : 0)
                            : canAuthenticateFingerprint();
                }
            }
            return 12;
        }

        return canAuthenticateFingerprint();
    }

    /**
     * Returns 1 when no fingerprint manager exists (API above 29), 12 without hardware, 0 with
     * enrolled fingerprints and 11 otherwise.
     */
    public final int canAuthenticateFingerprint() {
        if (fingerprintManager == null) {
            return 1;
        }
        if (!((androidx.core.hardware.fingerprint.FingerprintManagerCompat) fingerprintManager).isHardwareDetected()) {
            return 12;
        }

        return ((androidx.core.hardware.fingerprint.FingerprintManagerCompat) fingerprintManager).hasEnrolledFingerprints()
                ? 0 :
                11;
    }
}
