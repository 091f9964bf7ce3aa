package app.core;

import android.os.Bundle;
import android.util.Log;

/**
 * Hands one result bundle from the analytics worker to a waiting caller. The value travels under
 * the key "r".
 */
public final class ResultHolder2 {
    private final Object lock = new Object();
    private Bundle result;
    private boolean received;

    public final void send(Bundle bundle) {
        synchronized (lock) {
            result = bundle;
            received = true;
            lock.notifyAll();
        }
    }

    /**
     * Waits up to timeoutMs for the result; null if none arrived in time.
     */
    public final Bundle await(long timeoutMs) {
        synchronized (lock) {
            long deadline = System.currentTimeMillis() + timeoutMs;
            long left = timeoutMs;
            while (!received && left > 0) {
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    return null;
                }
                left = deadline - System.currentTimeMillis();
            }
            return result;
        }
    }

    public final String waitForString(long timeoutMs) {
        return (String) resultAs(await(timeoutMs), String.class);
    }

    public static Object resultAs(Bundle bundle, Class type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        if (value == null) {
            return null;
        }
        try {
            return type.cast(value);
        } catch (ClassCastException e) {
            Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s", type.getCanonicalName(), value.getClass().getCanonicalName()), e);
            throw e;
        }
    }
}
