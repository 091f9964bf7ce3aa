package app.core;

import androidx.media3.common.Format;

/**
 * Picks the tracks that a track list shows.
 */
public interface TrackFilterPredicate {
    boolean matches(Format format);
}
