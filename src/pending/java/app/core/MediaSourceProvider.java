package app.core;

import android.os.Looper;

import app.core.p01;
import app.core.u01;

/**
 * DEFAULT is one static instance shared by every implementation.
 */
public interface MediaSourceProvider {
    public static final UrlCodec DEFAULT = new UrlCodec();

    u01 createMediaSource(DrmEventDispatcher drmEventDispatcher, androidx.media3.common.Format bVar);

    int getSupportedType(androidx.media3.common.Format bVar);

    void prepare();

    void release();

    void setListener(Looper looper, PlaybackSessionId playbackSessionId);

    p01 createPeriod(DrmEventDispatcher drmEventDispatcher, androidx.media3.common.Format bVar);
}
