/*
 * Computes sizes for a row of small, medium and large items that must together fill totalSize, and
 * scores the result in cost. The small size is clamped and then nudged toward filling the space.
 * The large size is then solved so the totals add up, with medium set to the mean of small and
 * large. Finally, up to 10% of the medium total is shifted between medium and large items toward
 * the requested large size. cost is priority times how far the large size moved from the requested
 * one, or Float.MAX_VALUE when the sizes present do not strictly descend from large to small.
 */
package app.core;

import androidx.core.math.MathUtils;

public final class Arrangement {

  public final float cost;
  public float smallSize;
  public final int smallCount;
  public float mediumSize;
  public final int mediumCount;
  public float largeSize;
  public final int largeCount;
  public final int priority;

  public Arrangement(int priority, float idealSmallSize, float minSmallSize, float maxSmallSize,
      int smallCount, float mediumSize,
      int mediumCount, float largeSize, int largeCount, float totalSize) {
    this.priority = priority;

    // Small size can be adjusted but must be within minimum and maximum bounds
    // Then grow or shrink small items until totals add up to size of container
    // Medium items can give or take up to 10% of their total size
    this.smallSize = MathUtils.clamp(idealSmallSize, minSmallSize, maxSmallSize);
    this.smallCount = smallCount;
    this.mediumSize = mediumSize;
    this.mediumCount = mediumCount;
    this.largeSize = largeSize;
    this.largeCount = largeCount;

    // A positive difference means leftover space. For example, totalSize 100 with small 10 x2,
    // medium 20 x1 and large 30 x1 gives 100 - 70 = 30. Each small item then grows by 15, capped
    // at maxSmallSize minus its current size.
    float difference = totalSize
        - (this.smallSize * smallCount + (this.mediumSize * mediumCount + this.largeSize * largeCount));
    if (smallCount > 0 && difference > 0) {
      float adjustment = difference / smallCount;
      float sizeIncrease = Math.min(adjustment, maxSmallSize - this.smallSize);
      this.smallSize += sizeIncrease;
    } else if (smallCount > 0 && difference < 0) {
      float adjustment = difference / smallCount;
      float sizeDecrease = Math.max(adjustment, minSmallSize - this.smallSize);
      this.smallSize += sizeDecrease;
    }
    // Medium is later set to the average of small and large, so each medium item counts as half a
    // small plus half a large. Example: total 100, small 20 x2, medium x1 and large x1 gives (100
    // - 2.5*20) / 1.5 = 33.33 for large and 26.67 for medium, summing back to 100.
    this.largeSize = (totalSize -
        (smallCount + mediumCount / 2f) *
            (smallCount > 0 ? this.smallSize : 0)) /
        (mediumCount / 2f + largeCount);
    this.mediumSize = (this.smallSize + this.largeSize) / 2;

    if (mediumCount > 0 && this.largeSize != largeSize) {
      // A positive adjustment means large came out smaller than requested, so size is taken from
      // the medium items and given to the large ones.
      float adjustment = (float) (largeSize - this.largeSize) * largeCount;
      float sizeToMove = Math.min(Math.abs(adjustment), this.mediumSize * 0.1f * mediumCount);
      if (adjustment > 0) {
        this.mediumSize -= sizeToMove / mediumCount;
        this.largeSize += sizeToMove / largeCount;
      } else {
        this.mediumSize += sizeToMove / mediumCount;
        this.largeSize -= sizeToMove / largeCount;
      }
    }

    float cost;
    if (largeCount > 0 && smallCount > 0 && mediumCount > 0) {
      if (this.largeSize > this.mediumSize && this.mediumSize > this.smallSize) {
        cost = priority * Math.abs(largeSize - this.largeSize);
      } else {
        // Strong penalty to prefer option large size > medium size > small size
        cost = Float.MAX_VALUE;
      }
    } else if (largeCount > 0 && smallCount > 0) {
      if (this.largeSize > this.smallSize) {
        cost = priority * Math.abs(largeSize - this.largeSize);
      } else {
        // Strong penalty to prefer option large size > small size
        cost = Float.MAX_VALUE;
      }
    } else {
      cost = priority * Math.abs(largeSize - this.largeSize);
    }

    this.cost = cost;
  }

  @Override
  public String toString() {
    return "Arrangement" +
        " [" +
        "priority=" +
        priority +
        ", smallCount=" +
        smallCount +
        ", smallSize=" +
        smallSize +
        ", mediumCount=" +
        mediumCount +
        ", mediumSize=" +
        mediumSize +
        ", largeCount=" +
        largeCount +
        ", largeSize=" +
        largeSize +
        ", cost=" +
        cost +
        ']';
  }
}
