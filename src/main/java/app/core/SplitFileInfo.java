/*
 * Immutable pair of a split file and its id, compared and hashed by both. A null splitId is
 * rejected with a NullPointerException at construction, while splitFile is stored as given.
 * hashCode mixes the two hashes with the multiplier 1000003, and toString prints both fields.
 */
package app.core;

import java.io.File;

public final class SplitFileInfo {
   public final File splitFile;
   public final String splitId;

   public SplitFileInfo(File splitFile, String splitId) {
      this.splitFile = splitFile;
      if (splitId != null) {
         this.splitId = splitId;
      } else {
         throw new NullPointerException("Null splitId");
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof SplitFileInfo)) {
         return false;
      } else {
         SplitFileInfo other = (SplitFileInfo)o;
         File otherFile = other.splitFile;
         return this.splitFile.equals(otherFile) && this.splitId.equals(other.splitId);
      }
   }

   @Override
   public final int hashCode() {
      return (this.splitFile.hashCode() ^ 1000003) * 1000003 ^ this.splitId.hashCode();
   }

   @Override
   public final String toString() {
      return "SplitFileInfo{splitFile=" + this.splitFile.toString() + ", splitId=" + this.splitId + "}";
   }
}
