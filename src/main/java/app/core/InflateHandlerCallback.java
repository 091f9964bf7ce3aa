package app.core;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

/**
 * Receives an inflated request on the main thread (kind 0): inflates it here when the inflate
 * thread failed, hands the view to the request's callback and returns the request to the pool.
 */
public final class InflateHandlerCallback implements Handler.Callback {
    public final int kind;
    public final UiHandler owner;

    public InflateHandlerCallback(int kind, UiHandler owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        AsyncInflateRequest request = (AsyncInflateRequest) msg.obj;
        if (request.view == null) {
            request.view = ((LayoutInflater) owner.inflater).inflate(request.resId, request.parent, false);
        }
        request.callback.onInflateFinished(request.view, request.resId, request.parent);
        request.callback = null;
        request.asyncInflater = null;
        request.resId = 0;
        request.parent = null;
        request.view = null;
        ((InflateThread) owner.inflateThread).requestPool.release(request);
        return true;
    }
}
