package app.core;

import app.core.PlaybackParameters;

/**
 * Reports the playback position and holds playback parameters of type PlaybackParameters.
 */
public interface PlayerPlaybackControl {

  PlaybackParameters getPlaybackParameters();

  long getPositionUs();

  boolean hasSkippedSilenceSinceLastCall();

  void setPlaybackParameters(PlaybackParameters playbackParameters);
}
