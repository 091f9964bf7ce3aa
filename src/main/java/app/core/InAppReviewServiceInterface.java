package app.core;

import android.os.Bundle;
import android.os.RemoteException;

/** The in-app review service's binder interface: asks for a review flow, answered through the callback. */
public interface InAppReviewServiceInterface {
    void requestReviewFlow(String name, Bundle bundle, com.google.android.play.core.internal.ad callback) throws RemoteException;
}
