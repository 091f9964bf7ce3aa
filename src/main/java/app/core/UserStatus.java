package app.core;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

/** Whether the device user is unlocked, so that credential-protected storage can be read. */
public final class UserStatus {
    private UserStatus() {
    }

    public static boolean isUnlocked(Context context) {
        return UserManagerCompat.isUserUnlocked(context);
    }
}
