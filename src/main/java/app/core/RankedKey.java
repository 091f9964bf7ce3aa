/*
 * Orders keys by rank, then by subRank, and ignores key and label. Rank 2 with subRank 5 compared
 * against rank 2 with subRank 3 gives 2, so the first sorts after.
 */
package app.core;

public final class RankedKey implements Comparable {
   public final int rank;
   public final int subRank;
   public final String key;
   public final String label;

   public RankedKey(String key, int rank, int subRank, String label) {
      this.rank = rank;
      this.subRank = subRank;
      this.key = key;
      this.label = label;
   }

   @Override
   public final int compareTo(Object other) {
      RankedKey other1 = (RankedKey)other;
      int rankDiff = this.rank - other1.rank;
      return rankDiff == 0 ? this.subRank - other1.subRank : rankDiff;
   }
}
