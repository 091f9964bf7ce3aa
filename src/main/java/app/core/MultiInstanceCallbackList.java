/*
 * Drops a client's registered name from the Room invalidation service when the RemoteCallbackList
 * reports that the client's process has died.
 */
package app.core;

import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class MultiInstanceCallbackList extends RemoteCallbackList<StringCallbackInterface> {
    public final MultiInstanceInvalidationService service;

    public MultiInstanceCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(StringCallbackInterface stringCallbackInterface, Object obj) {
        // The cookie passed at registration is the Integer client id; boxing it picks
        // remove(Object) rather than an index-based overload.
        this.service.getClientNames$room_runtime_release().remove(Integer.valueOf(((Integer) obj).intValue()));
    }
}
