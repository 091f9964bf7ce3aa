/*
 * Stand-in for the consent SDK's consent form (the UMP SDK is not served, so no form is built):
 * dismissListener holds the listener that is told once when the form fails or is dismissed.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentForm {
    public final AtomicReference<Object> dismissListener = new AtomicReference<>();
}
