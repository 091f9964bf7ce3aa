package app.core;

/**
 * Kind 0 sends the primary event and any other kind sends the secondary one. The constructor keeps
 * only kind.
 */
public final class EventDispatcher implements ListenerEvent {
    public final int kind;
    /** Runs the posts handed to this dispatcher off the posting thread. */
    public java.util.concurrent.Executor executor = android.os.AsyncTask.THREAD_POOL_EXECUTOR;

    public EventDispatcher(HostOwner hostOwner, DataSpecBuilder dataSpecBuilder, MediaSample mediaSample, int i10) {
        this.kind = i10;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((EventSink) obj).onPrimaryEvent();
                return;
            default:
                ((EventSink) obj).onSecondaryEvent();
                return;
        }
    }

    /** Delivers a queued post on the calling thread; the post carries its subscriber and event. */
    public final void deliver(Runnable post) {
        post.run();
    }
}
