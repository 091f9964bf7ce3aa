package app.core;

/**
 * type 0 expects a BindingHolder target and sends event 1008. Any other type expects a
 * BindingHolder and sends event 1016. A mismatched target throws ClassCastException.
 */
public final class TaskRunnable4 implements Runnable {
    public final int type;
    public final long totalBytes;
    public final long bytesUploaded;
    public final Object target;
    public final String uploadId;

    public TaskRunnable4(Object target, String uploadId, long totalBytes, long bytesUploaded, int type) {
        this.type = type;
        this.target = target;
        this.uploadId = uploadId;
        this.totalBytes = totalBytes;
        this.bytesUploaded = bytesUploaded;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                BindingHolder bindingHolder = (BindingHolder) this.target;
                String id = this.uploadId;
                long total = this.totalBytes;
                long uploaded = this.bytesUploaded;
                // getClass() acts only as a null check on the target.
                bindingHolder.getClass();
                int sdkInt = Util.SDK_INT;
                VideoSurfaceCallbacks videoSurfaceCallbacks = (VideoSurfaceCallbacks) bindingHolder.listener;
                EventDispatcher eventDispatcher = (EventDispatcher) videoSurfaceCallbacks.owner.dispatcher;
                HostOwner host = eventDispatcher.currentHost();
                // ActionDispatcher2 takes uploaded before total, the reverse of this class's
                // constructor. The last argument is 1 here and 0 below.
                eventDispatcher.dispatch(host, 1008, new ActionDispatcher2(host, id, uploaded, total, 1));
                return;
            }
            default: {
                BindingHolder playbackBinding = (BindingHolder) this.target;
                String id = this.uploadId;
                long total = this.totalBytes;
                long uploaded = this.bytesUploaded;
                playbackBinding.getClass();
                int sdkInt = Util.SDK_INT;
                VideoSurfaceCallbacks videoSurfaceCallbacks = (VideoSurfaceCallbacks) playbackBinding.listener;
                EventDispatcher eventDispatcher = (EventDispatcher) videoSurfaceCallbacks.owner.dispatcher;
                HostOwner host = eventDispatcher.currentHost();
                eventDispatcher.dispatch(host, 1016, new ActionDispatcher2(host, id, uploaded, total, 0));
                return;
            }
        }
    }
}
