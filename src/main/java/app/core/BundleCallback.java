package app.core;

import android.os.Bundle;

/**
 * The app-update service's callback: the answer to an info request, and the end of an update.
 */
public interface BundleCallback {
    void onRequestInfo(Bundle bundle);

    void onCompleteUpdate(Bundle bundle);
}
