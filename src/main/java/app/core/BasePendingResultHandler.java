/*
 * Runs pending-result work on a looper thread, chosen by message.what: 1 delivers a result to its
 * callback, 2 forces a timeout failure, and any other code is logged as a terrible failure and
 * dropped.
 */
package app.core;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.BasePendingResultAccess;

public final class BasePendingResultHandler extends Handler2 {
    
    public BasePendingResultHandler(Looper looper, int type) {
        super(looper, type);
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            if (i != 2) {
                Log.wtf("BasePendingResult", StringFormats.concatInt("Don't know how to handle message: ", i), new Exception());
                return;
            }
            BasePendingResult result = (BasePendingResult) message.obj;
            Status status = Status.RESULT_TIMEOUT;
            result.forceFailureUnlessReady(status);
            return;
        }
        // For code 1, obj must be a Pair whose first is a non-null ResultCallback and whose second
        // is the StatusSource passed to it.
        Pair obj = (Pair) message.obj;
        Assertions.assertNotNull(obj.first);
        StatusSource statusSource = (StatusSource) obj.second;
        // A callback exception is rethrown unchanged, so it surfaces on the looper thread.
        try {
            ((ResultCallback) obj.first).onResult(statusSource);
        } catch (RuntimeException e) {
            Object sharedState = BasePendingResultAccess.getSharedState();
            throw e;
        }
    }
}
