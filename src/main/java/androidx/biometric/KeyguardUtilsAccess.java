package androidx.biometric;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Reaches the keyguard checks of the biometric library, which it keeps package-private.
 */
public final class KeyguardUtilsAccess {
    private KeyguardUtilsAccess() {
    }

    public static KeyguardManager getKeyguardManager(Context context) {
        return KeyguardUtils.getKeyguardManager(context);
    }

    public static boolean isDeviceSecuredWithCredential(Context context) {
        return KeyguardUtils.isDeviceSecuredWithCredential(context);
    }
}
