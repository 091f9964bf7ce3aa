/*
 * Wraps an android.os.Message for sending. send() delivers the message to its target and then
 * recycles: the reference is cleared and this holder is returned to
 * HandlerMessageFactory.messagePool, which is capped at 50 entries. A holder with no message
 * cannot be sent.
 */
package app.core;

import android.os.Message;

import java.util.ArrayList;

public final class MessageHolder {
    public Message message;

    public MessageHolder() {
    }

    public final void recycle() {
        this.message = null;
        ArrayList arrayList = HandlerMessageFactory.messagePool;
        synchronized (arrayList) {
            if (arrayList.size() < 50) {
                arrayList.add(this);
            }
        }
    }

    public final void send() {
        Message message = this.message;
        message.sendToTarget();
        recycle();
    }
}
