package app.core;

/**
 * This is an immutable triple whose fields are set only by the constructor.
 */
public final class MediaPeriodPosition {

  /** Playback timeline. */
  public final Timeline timeline;

  /** Index of the period in the timeline. */
  public final int periodIndex;

  public final long positionUs;

  public MediaPeriodPosition(Timeline timeline, int periodIndex, long positionUs) {
    this.timeline = timeline;
    this.periodIndex = periodIndex;
    this.positionUs = positionUs;
  }
}
