package app.core;

import android.os.Binder;

import java.util.concurrent.Callable;

/**
 * Runs a call under this app's own identity rather than that of a binder caller.
 */
public final class IdentityCalls {
    private IdentityCalls() {
    }

    public static Object call(Callable callable) {
        try {
            return callable.call();
        } catch (SecurityException e) {
            long token = Binder.clearCallingIdentity();
            try {
                return callable.call();
            } catch (Exception again) {
                throw new IllegalStateException(again);
            } finally {
                Binder.restoreCallingIdentity(token);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
