package app.core;

import app.core.ft3;

/**
 * Reports the playback position and holds playback parameters of type ft3.
 */
public interface PlayerPlaybackControl {

  ft3 getPlaybackParameters();

  long getPositionUs();

  boolean hasSkippedSilenceSinceLastCall();

  void setPlaybackParameters(ft3 playbackParameters);
}
