/*
 * Declares an interface over Android's IInterface that adds no methods.
 */
package app.core;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
