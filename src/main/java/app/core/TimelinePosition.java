package app.core;

/** A position in the media timeline, together with the ad groups that belong to it. */
public final class TimelinePosition {

  static {
    androidx.media3.common.util.Util.intToStringMaxRadix(0);
    androidx.media3.common.util.Util.intToStringMaxRadix(1);
    androidx.media3.common.util.Util.intToStringMaxRadix(2);
    androidx.media3.common.util.Util.intToStringMaxRadix(3);
    androidx.media3.common.util.Util.intToStringMaxRadix(4);
  }

  /** The ad groups of this position. */
  public TimeUtils timeline;
  public Object uid;
  public Object periodId;
  /** The window index. */
  public int windowIndex;
  /** Compared against {@code -9223372036854775807L} when it is unset. */
  public long windowPositionUs;
  /** In microseconds. */
  public long windowDurationUs;
  public boolean isPlaceholder;

  /**
   * Starts with TimeUtils.EMPTY so timeline is never null before setState; hashCode and the
   * ad-group queries dereference it.
   */
  public TimelinePosition() {
    this.timeline = TimeUtils.EMPTY;
  }

  /** Replaces every field of this position at once. */
  public void setState(
      Object uid,
      Object periodId,
      int windowIndex,
      long windowPositionUs,
      long windowDurationUs,
      TimeUtils timeline,
      boolean isPlaceholder) {
    this.uid = uid;
    this.periodId = periodId;
    this.windowIndex = windowIndex;
    this.windowPositionUs = windowPositionUs;
    this.windowDurationUs = windowDurationUs;
    this.timeline = timeline;
    this.isPlaceholder = isPlaceholder;
  }

  /** Returns {@link #windowDurationUs} in milliseconds. */
    public long getPositionInWindowMs() {
        return AndroidAudio.usToMs(windowDurationUs);
    }

  /** Returns {@link #windowDurationUs} in microseconds. */
  public long getPositionUs() {
    return windowDurationUs;
  }

  public long getDurationUs() {
    return timeline.contentDurationUs;
  }

  public int getFirstAdGroupIndex() {
    return timeline.firstAdGroupIndex;
  }

  /**
   * Returns the index of the first ad group after {@code positionUs} that should be played, or -1
   * if there is none.
   */
  public int getAdGroupIndexAfterPositionUs(long positionUs) {
    TimeUtils timeline = this.timeline;
    // windowPositionUs serves as the period duration bound here. -9223372036854775807L means no
    // bound.
    long periodDurationUs = windowPositionUs;
    // A position of Long.MIN_VALUE has no later ad group, and neither does a position at or past a
    // set bound.
    if (positionUs == Long.MIN_VALUE
        || (periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs)) {
      return -1;
    }
    int index = timeline.firstAdGroupIndex;
    while (index < timeline.adGroupCount) {
      AdGroup adGroup = timeline.getAdGroup(index);
      // A group with timeUs Long.MIN_VALUE counts as after any position. Groups for which
      // shouldPlay is false are passed over.
      if ((adGroup.timeUs == Long.MIN_VALUE || adGroup.timeUs > positionUs) && adGroup.shouldPlay()) {
        break;
      }
      index++;
    }
    return index < timeline.adGroupCount ? index : -1;
  }

  /**
   * Returns the index of the latest ad group at or before {@code positionUs} that still has
   * unplayed ads, or -1 if there is none.
   */
  public int getAdGroupIndexForPositionUs(long positionUs) {
    TimeUtils timeline = this.timeline;
    long periodDurationUs = windowPositionUs;
    int lastIndex = timeline.adGroupCount - 1;
    int index;
    // Walks back from the last group, skipping a trailing live postroll placeholder, while the
    // position is still before the group. With no groups, lastIndex is -1.
    for (index = lastIndex - (timeline.isLivePostrollPlaceholder(lastIndex) ? 1 : 0);
        index >= 0 && timeline.isPositionBeforeAdGroup(index, positionUs, periodDurationUs);
        index--) {}
    // Only the group the walk stops at is checked. If it has no unplayed ads, the result is -1
    // even when an earlier group has some.
    return index < 0 || !timeline.getAdGroup(index).hasUnplayedAds() ? -1 : index;
  }

  public boolean isAdGroupPlayable(int adGroupIndex) {
    AdGroup adGroup = timeline.getAdGroup(adGroupIndex);
    return !adGroup.hasUnplayedAds();
  }

  public boolean isServerSideInserted(int adGroupIndex) {
    return timeline.getAdGroup(adGroupIndex).isServerSideInserted;
  }

  /** Returns whether the ad group is the last one and a live postroll placeholder. */
  public boolean isLastAdGroup(int adGroupIndex) {
    return adGroupIndex == timeline.adGroupCount - 1 && timeline.isLivePostrollPlaceholder(adGroupIndex);
  }

  public int getAdCount(int adGroupIndex) {
    return timeline.getAdGroup(adGroupIndex).getNextAdIndexToPlay(-1);
  }

  /** Returns the state of the ad, or 0 if the ad count of the group is unknown. */
  public int getAdState(int adGroupIndex, int adIndexInAdGroup) {
    AdGroup adGroup = timeline.getAdGroup(adGroupIndex);
    // When the count is known, adIndexInAdGroup must lie within states.
    return adGroup.count != -1 ? adGroup.states[adIndexInAdGroup] : 0;
  }

  public long getAdGroupDurationUs(int adGroupIndex) {
    return timeline.getAdGroup(adGroupIndex).durationUs;
  }

  public long getPeriodTimeUs(int adGroupIndex) {
    return timeline.getAdGroup(adGroupIndex).timeUs;
  }

  /** Returns the duration of the ad, or {@code -9223372036854775807L} if the ad count is unknown. */
  public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
    AdGroup adGroup = timeline.getAdGroup(adGroupIndex);
    return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
  }

  /** Compares two timeline positions for structural equality. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimelinePosition.class != obj.getClass()) {
            return false;
        }
        TimelinePosition that = (TimelinePosition) obj;
        return AndroidAudio.areEqual(uid, that.uid)
                && AndroidAudio.areEqual(periodId, that.periodId)
                && windowIndex == that.windowIndex
                && windowPositionUs == that.windowPositionUs
                && windowDurationUs == that.windowDurationUs
                && isPlaceholder == that.isPlaceholder
                && AndroidAudio.areEqual(timeline, that.timeline);
    }

    @Override
    public int hashCode() {
        // Uses the same fields that equals compares. Each long is folded to 32 bits by XOR of its
        // halves, as Long.hashCode does.
        int result = 7;
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (periodId != null ? periodId.hashCode() : 0);
        result = 31 * result + windowIndex;
        result = 31 * result + (int) (windowPositionUs ^ (windowPositionUs >>> 32));
        result = 31 * result + (int) (windowDurationUs ^ (windowDurationUs >>> 32));
        result = 31 * result + (isPlaceholder ? 1 : 0);
        result = 31 * result + timeline.hashCode();
        return result;
    }
}
