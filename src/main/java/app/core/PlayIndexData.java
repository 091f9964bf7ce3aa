/*
 * An immutable value that pairs a media item with an index and a weight, with equality and hashing
 * based on all three.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class PlayIndexData {

  public final MediaWrapper media;

  public final int index;

  public final float weight;

  public PlayIndexData(MediaWrapper mediaWrapper, int index, float weight) {
    if (mediaWrapper == null) {
      RuntimeChecks.throwNullParameter("mediaWrapper");
      throw null;
    }
    this.media = mediaWrapper;
    this.index = index;
    this.weight = weight;
  }

  public final MediaWrapper getMedia() {
    return this.media;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PlayIndexData)) {
      return false;
    }
    PlayIndexData playIndexData = (PlayIndexData) obj;
    // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
    // floatToIntBits used in hashCode.
    return RuntimeChecks.areEqual(this.media, playIndexData.media)
        && this.index == playIndexData.index
        && Float.compare(this.weight, playIndexData.weight) == 0;
  }

  @Override
  public final int hashCode() {
    // With a media hash of h, index 2 and weight 1.0f, this gives (h*31+2)*31 + 1065353216.
    return Float.floatToIntBits(this.weight)
        + ((this.media.hashCode() * 31) + this.index) * 31;
  }

  @Override
  public final String toString() {
    // value is index times weight; for example, index 3 with weight 0.5 prints value=1.5.
    return "PlayIndexData name="
        + this.media.getTitle()
        + " index="
        + this.index
        + " weight="
        + this.weight
        + " value="
        + (((float) this.index) * this.weight);
  }
}
