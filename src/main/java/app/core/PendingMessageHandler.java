/*
 * Handles key messages on the owner's looper: message.obj is a session ID, and the first session
 * in owner.sessions with that ID is closed when the message code is 2, its state is 0 and its
 * keyStatus is 4.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;

public final class PendingMessageHandler extends Handler {
    
    public final PendingResultHolder owner;

    public PendingMessageHandler(PendingResultHolder pendingResultHolder, Looper looper) {
        super(looper);
        owner = pendingResultHolder;
    }

    @Override
    public final void handleMessage(Message message) {
        byte[] data = (byte[]) message.obj;
        if (data == null) {
            return;
        }

        ArrayList<DrmSessionManager> collectSessions = (ArrayList<DrmSessionManager>) owner.sessions;

        byte[] sessionId;
        for (DrmSessionManager obj : collectSessions) {
            // Every session visited is refreshed before its ID is compared, including ones that do
            // not match.
            obj.updateState();
            sessionId = obj.sessionId;
            if (!Arrays.equals(sessionId, data)) {
                continue;
            }
            if (message.what != 2
               || obj.state != 0
               || obj.keyStatus != 4) {
                break;
            }
            final int i = AndroidAudio.defaultStream;
            obj.setOpen(false);
            break;
        }
    }
}
