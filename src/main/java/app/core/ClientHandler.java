/*
 * Handles messages for a GmsClient on the given looper. arg1 is compared with the client's
 * sequence counter, and messages that don't match are stale: task messages (what 1, 2 or 7) are
 * cancelled and any others are dropped. Codes 3, 4 and 5 turn into a ConnectionResult passed to
 * connectionFailedListener. Code 6 sets the client to state 5 and notifies listeners. Codes 1, 2
 * and 7 run the MessageTask in obj once the client's readiness checks pass. Any other code is
 * logged as an error.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ClientHandler extends Handler2 {
    public final GmsClient client;

    public ClientHandler(GmsClient gmsClient, Looper looper) {
        super(looper, 2);
        this.client = gmsClient;
    }

    @Override
    public final void handleMessage(Message message) {
        GmsClient gmsClient = this.client;
        // A mismatch means the sequence moved on after the message was posted, so it belongs to an
        // earlier connection attempt.
        if (gmsClient.sequence.get() != message.arg1) {
            int what = message.what;
            if (what == 2 || what == 1 || what == 7) {
                MessageTask messageTask = (MessageTask) message.obj;
                messageTask.getClass();
                messageTask.cancel();
                return;
            }
            return;
        }
        int what = message.what;
        // For all four of these codes, obj is treated as a MessageTask when the client is not
        // ready, and the task is cancelled instead of run.
        if ((what == 1 || what == 7 || what == 4 || what == 5) && !gmsClient.isReady()) {
            MessageTask messageTask = (MessageTask) message.obj;
            messageTask.getClass();
            messageTask.cancel();
            return;
        }
        int code = message.what;
        if (code == 4) {
            // arg2 carries the status code. Storing it on the client lets the report below use it,
            // unless the client state is changed first.
            gmsClient.connectionResult = new ConnectionResult(message.arg2);
            if (!gmsClient.resolving) {
                String serviceClassName = gmsClient.getServiceClassName();
                if (!TextUtils.isEmpty(serviceClassName)) {
                    String actionString = null;
                    if (!TextUtils.isEmpty(actionString)) {
                        try {
                            Class.forName(gmsClient.getServiceClassName());
                            if (!gmsClient.resolving) {
                                gmsClient.setState(3, null);
                                return;
                            }
                        } catch (ClassNotFoundException e) {
                            // Service class unavailable: fall through and report the failure.
                        }
                    }
                }
            }
            ConnectionResult result = gmsClient.connectionResult;
            if (result == null) {
                // If no result was stored, a ConnectionResult with status 8 is reported instead.
                result = new ConnectionResult(8);
            }
            gmsClient.connectionFailedListener.reportConnectionResult(result);
            System.currentTimeMillis();
            return;
        } else if (code == 5) {
            ConnectionResult result = gmsClient.connectionResult;
            if (result == null) {
                result = new ConnectionResult(8);
            }
            gmsClient.connectionFailedListener.reportConnectionResult(result);
            System.currentTimeMillis();
            return;
        } else if (code == 3) {
            Object obj = message.obj;
            PendingIntent pendingIntent = null;
            // obj is attached as the resolution only when it is a PendingIntent, so any other
            // payload gives a result with no resolution.
            if (obj instanceof PendingIntent) {
                pendingIntent = (PendingIntent) obj;
            }
            ConnectionResult result = new ConnectionResult(message.arg2, pendingIntent);
            gmsClient.connectionFailedListener.reportConnectionResult(result);
            System.currentTimeMillis();
            return;
        } else if (code == 6) {
            // The state is set to 5 before the listener gets arg2, so the listener already sees
            // the new state.
            gmsClient.setState(5, null);
            StateListener stateListener = gmsClient.stateListener;
            if (stateListener != null) {
                stateListener.onStateChanged(message.arg2);
            }
            System.currentTimeMillis();
            GmsClient.notifyStateChange(gmsClient, 5, 1, null);
            return;
        } else if (message.what == 2 && !gmsClient.isConnected()) {
            MessageTask messageTask = (MessageTask) message.obj;
            messageTask.getClass();
            messageTask.cancel();
            return;
        } else {
            int action = message.what;
            if (action == 2 || action == 1 || action == 7) {
                ((MessageTask) message.obj).execute();
                return;
            }
            // Log.wtf is given a new Exception, so the log carries the stack where the unknown
            // code was handled.
            Log.wtf("GmsClient", StringFormats.format("Don't know how to handle message: ", action), new Exception());
            return;
        }
    }
}
