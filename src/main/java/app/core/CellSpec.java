/*
 * Immutable value of five ints, compared and hashed field by field. It lazily converts itself once
 * into a TypedDelegate wrapping a media3 AudioAttributes.
 */
package app.core;

public final class CellSpec {
   public static final CellSpec DEFAULT;
   public final int columnStart;
   public final int columnSpan;
   public final int rowStart;
   public final int rowSpan;
   public final int priority;
   public TypedDelegate cachedInfo;

   static {
      // The constructor order is rowStart, columnStart, rowSpan, columnSpan, priority, so DEFAULT
      // has both spans set to 1 and every other field set to 0.
      DEFAULT = new CellSpec(0, 0, 1, 1, 0);
      androidx.media3.common.util.Util.intToStringMaxRadix(0);
      androidx.media3.common.util.Util.intToStringMaxRadix(1);
      androidx.media3.common.util.Util.intToStringMaxRadix(2);
      androidx.media3.common.util.Util.intToStringMaxRadix(3);
      androidx.media3.common.util.Util.intToStringMaxRadix(4);
   }

   public CellSpec(int rowStart, int columnStart, int rowSpan, int columnSpan, int priority) {
      this.rowStart = rowStart;
      this.columnStart = columnStart;
      this.rowSpan = rowSpan;
      this.columnSpan = columnSpan;
      this.priority = priority;
   }

   public final TypedDelegate getCachedInfo() {
      if(this.cachedInfo == null) {
         // Fields map onto the builder by position: rowStart becomes the content type, columnStart
         // the flags, rowSpan the usage, columnSpan the capture policy and priority the
         // spatialization behavior.
         this.cachedInfo = new TypedDelegate(new androidx.media3.common.AudioAttributes.Builder().setContentType(this.rowStart)
               .setFlags(this.columnStart).setUsage(this.rowSpan).setAllowedCapturePolicy(this.columnSpan)
               .setSpatializationBehavior(this.priority).build(), 0);
      }

      return this.cachedInfo;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && CellSpec.class == other.getClass()) {
         CellSpec spec = (CellSpec)other;
         if(this.rowStart != spec.rowStart || this.columnStart != spec.columnStart || this.rowSpan != spec.rowSpan || this.columnSpan != spec.columnSpan || this.priority != spec.priority) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // A 31-based polynomial over the same five fields that equals() compares. DEFAULT hashes to
      // ((((527*31)*31+1)*31+1)*31) = 486696559.
      return ((((527 + this.rowStart) * 31 + this.columnStart) * 31 + this.rowSpan) * 31 + this.columnSpan) * 31 + this.priority;
   }
}
