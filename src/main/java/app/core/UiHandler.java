package app.core;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteCallbackList;

/**
 * Tells the client processes' caller helpers about the playback, from its own thread: message 100
 * carries the current media, 200 the state (arg1), prepared flag (arg2) and position (obj), 400
 * the video-player request (see MessageDispatchHandler, kind 4).
 */
public final class UiHandler {
    public RemoteCallbackList callbacks;
    /** The HandlerThread that delivers the broadcasts. */
    public Object thread;
    /** A MessageDispatchHandler on that thread. */
    public Object handler;
    public PlaybackManager delegate;
    /** As a layout inflater off the main thread: the Handler.Callback that delivers results. */
    public Object handlerCallback;
    /** The LayoutInflater that the inflate thread uses. */
    public Object inflater;
    /** The InflateThread that inflates the queued requests. */
    public Object inflateThread;

    /** Broadcasts the playback state with the current position. */
    public final void onStateChanged(int state) {
        Handler handler = (Handler) this.handler;
        if (handler == null) {
            return;
        }
        PlaybackManager delegate = this.delegate;
        Message message = handler.obtainMessage(200);
        message.arg1 = state;
        message.arg2 = delegate != null && delegate.isPrepared() ? 1 : 0;
        message.obj = delegate != null ? delegate.getTimeMillis() : 0L;
        handler.sendMessage(message);
    }
}
