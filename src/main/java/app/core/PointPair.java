/*
 * Immutable pair of seek points with value equality; the one-point constructor puts the same point
 * in both slots.
 */
package app.core;

public final class PointPair {
  public final SeekPoint first;
  public final SeekPoint second;

  public PointPair(SeekPoint point) {
    this.first = point;
    this.second = point;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || PointPair.class != obj.getClass()) return false;
    PointPair pair = (PointPair) obj;
    return first.equals(pair.first) && second.equals(pair.second);
  }

  @Override
  public final int hashCode() {
    // Combines as 31 times the first hash plus the second, so hashes 2 and 5 give 67.
    return (first.hashCode() * 31) + second.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("[");
    sb.append(first);
    // Prints a single point as "[p]" when both are equal, otherwise "[p, q]".
    return StringHelper.appendAndBuild(sb, first.equals(second) ? "" : ", " + second, "]");
  }

  public PointPair(SeekPoint point, SeekPoint other) {
    this.first = point;
    this.second = other;
  }
}
