package app.core;

import androidx.media3.common.Format;

/**
 * Gives a track's display name from its format.
 */
public interface TrackNameSource {
    String formatTrackName(Format format);
}
