/*
 * Holds one selected track in final fields: its group and track indices, its Format, the selection
 * reason, an extra format object, and a start and end time in milliseconds.
 */
package app.core;

import androidx.media3.common.Format;

public final class MediaSample {
   public final long endTimeMs;
   public final Object format;
   public final int groupIndex;
   public final int selectionReason;
   public final long startTimeMs;
   public final int trackIndex;
   public final Format trackData;

   public MediaSample(int groupIndex, int trackIndex, Format trackData, int selectionReason, Object format, long startTimeMs, long endTimeMs) {
      this.groupIndex = groupIndex;
      this.trackIndex = trackIndex;
      this.trackData = trackData;
      this.selectionReason = selectionReason;
      this.format = format;
      this.startTimeMs = startTimeMs;
      this.endTimeMs = endTimeMs;
   }
}
