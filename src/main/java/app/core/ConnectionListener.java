/*
 * Callback that receives the ConnectionResult of a failed Google Play services connection.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionListener {
   void onConnectionFailed(ConnectionResult result);
}
