package app.core;

import androidx.media3.common.Format;

/**
 * What a renderer can play: its name, track type and the support it gives a format.
 */
public interface RendererCapabilities {
    String getName();

    int getTrackType();

    int supportsFormat(Format format);

    int supportsMixedMimeTypeAdaptation() throws Exception;

    void clearListener();

    void setListener(RendererListener listener);
}
