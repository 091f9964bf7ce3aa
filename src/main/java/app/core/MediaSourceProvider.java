/*
 * Interface for DRM session handling around a media3 Format. Implementations report support for a
 * format, hand out a DrmSession or a session reference, have prepare and release steps, and take a
 * looper with a playback session id. DEFAULT holds a UrlCodec.
 */
package app.core;

import android.os.Looper;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionManager;

public interface MediaSourceProvider {
    /**
     * Interface fields are implicitly static and final, so every implementer shares this one
     * instance.
     */
    public static final UrlCodec DEFAULT = new UrlCodec();

    DrmSessionManager.DrmSessionReference createMediaSource(DrmEventDispatcher drmEventDispatcher, androidx.media3.common.Format bVar);

    int getSupportedType(androidx.media3.common.Format bVar);

    void prepare();

    void release();

    void setListener(Looper looper, PlaybackSessionId playbackSessionId);

    DrmSession createPeriod(DrmEventDispatcher drmEventDispatcher, androidx.media3.common.Format bVar);
}
