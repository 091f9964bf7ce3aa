package app.core;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The Play Store's install referrer service, as its binder is called.
 */
public interface ReferrerService {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
