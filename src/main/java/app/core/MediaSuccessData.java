/*
 * Wraps one MediaWrapper by value. Two instances are equal when their wrappers are equal or both
 * null, and hashCode keeps the same rule, so instances behave consistently in sets and as map
 * keys.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/** A media that was deleted. */
public final class MediaSuccessData {
    public final MediaWrapper mediaWrapper;

    public MediaSuccessData(MediaWrapper mediaWrapper) {
        this.mediaWrapper = mediaWrapper;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MediaSuccessData && java.util.Objects.equals(mediaWrapper, ((MediaSuccessData) obj).mediaWrapper));
    }

    @Override
    public int hashCode() {
        return mediaWrapper == null ? 0 : mediaWrapper.hashCode();
    }
}
