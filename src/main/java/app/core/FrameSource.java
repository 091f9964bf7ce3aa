package app.core;

/**
 * Seek points looked up by time, with the total duration and whether seeking is possible.
 */
public interface FrameSource {
  FpPair getSeekPoints(long j);

  long getDurationUs();

  boolean isSeekable();
}
