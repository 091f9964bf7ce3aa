package app.core;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

/**
 * type 0 expects a BindingHolder target and reports the audio decoder's initialization (event
 * 1008). Any other type expects a BindingHolder and reports the video decoder's (event 1016). A
 * mismatched target throws ClassCastException.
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
                AnalyticsCollector eventDispatcher = videoSurfaceCallbacks.owner.getAnalyticsCollector();
                // The collector stamps the event with the reading period's time and sends it as
                // event 1008. uploaded goes before total, the reverse of this class's constructor.
                eventDispatcher.onAudioDecoderInitialized(id, uploaded, total);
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
                AnalyticsCollector eventDispatcher = videoSurfaceCallbacks.owner.getAnalyticsCollector();
                // Sent as event 1016.
                eventDispatcher.onVideoDecoderInitialized(id, uploaded, total);
                return;
            }
        }
    }
}
