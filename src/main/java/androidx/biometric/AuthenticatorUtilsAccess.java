package androidx.biometric;

/**
 * Reaches the checks on sets of allowed authenticators, which the library keeps package-private.
 */
public final class AuthenticatorUtilsAccess {
    private AuthenticatorUtilsAccess() {
    }

    public static boolean isSupportedCombination(int authenticators) {
        return AuthenticatorUtils.isSupportedCombination(authenticators);
    }

    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return AuthenticatorUtils.isDeviceCredentialAllowed(authenticators);
    }
}
