/*
 * Carries a MessengerRequest built from two ints and a Bundle, and keeps an extra result code
 * beside it.
 */
package app.core;

import android.os.Bundle;

public final class BundleCommand extends MessengerRequest {
    public final int resultCode;

    public BundleCommand(final int n, final int n2, final Bundle bundle, final int resultCode) {
        super(n, n2, bundle);
        this.resultCode = resultCode;
    }
}
