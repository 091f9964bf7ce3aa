/*
 * Stand-in for the consent SDK's consent form (the UMP SDK is not served, so no form is built):
 * i holds the listener that is told once when the form fails or is dismissed.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class da6 {
    public final AtomicReference<Object> i = new AtomicReference<>();
}
