package app.core;

/**
 * Source of frames looked up by time, with a total duration.
 */
public interface FrameSource {
  FpPair getFrameAt(long j);

  long getDuration();

  boolean isReady();
}
