package app.core;

import androidx.media3.common.PlaybackException;

import com.alvatix.exoplayer.impl.VideoPlayInfo;

/**
 * A player listener that also wants the play info of the item that failed.
 */
public interface PlayerErrorListener extends BooleanTarget {
    void onPlayerError(PlaybackException error, VideoPlayInfo playInfo);
}
