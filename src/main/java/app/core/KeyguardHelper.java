/*
 * Static pass-through to KeyguardManager that returns the system intent asking the user to confirm
 * their screen lock, or null when the platform offers none.
 */
package app.core;

import android.app.KeyguardManager;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class KeyguardHelper {

    @Nullable
    public static Intent createDeviceCredentialIntent(@NonNull KeyguardManager keyguardManager, @Nullable CharSequence title, @Nullable CharSequence description) {
        return keyguardManager.createConfirmDeviceCredentialIntent(title, description);
    }
}
