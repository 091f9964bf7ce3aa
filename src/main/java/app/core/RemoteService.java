/*
 * Binder interface for a remote service that declares no methods of its own.
 */
package app.core;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
