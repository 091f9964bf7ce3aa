/*
 * Tracks MPEG-4 visual frames for a TrackOutput. scanStartCode reads the coding type of the frame
 * after a start code, even when that header byte arrives in a later chunk. emitSample writes
 * metadata for a finished frame and records the time for the next one.
 */
package app.core;

public final class Mpeg4Reader {

  public final TrackOutput output;

  public long timeUs;
  public long lastTimeUs;
  public boolean isKeyframe;
  public int lastStartCode;
  public int pendingOffset;
  public boolean awaitingStartCode;
  public boolean hasStartedFrame;

  public Mpeg4Reader(TrackOutput output) {
    this.output = output;
  }

  public final void scanStartCode(byte[] windowArray, int windowOffset, int limit) {
    if (awaitingStartCode) {
      // pendingOffset counts bytes already seen past the start code; a start code ending at a
      // chunk's last byte adds 1, and in the next chunk windowOffset 0 gives 0 + 1 - 1 = 0.
      int headerOffset = windowOffset + 1 - pendingOffset;
      if (headerOffset < limit) {
        // The top two bits give the coding type: byte 0x00 gives 0 and a keyframe, while 0x40
        // gives 1.
        int vopCodingType = (windowArray[headerOffset] & 0xC0) >> 6;
        isKeyframe = vopCodingType == 0; // I-Frame.
        awaitingStartCode = false;
      } else {
        pendingOffset += (limit - windowOffset);
      }
    }
  }

  public final void emitSample(int size, long pesTimeUs, boolean isStartOfSample) {
    Checks.checkStateFlag(timeUs != -9223372036854775807L);

    // Writes metadata only when the last start code was 182 and a frame has begun; timeUs must not
    // equal Long.MIN_VALUE + 1.
    if (lastStartCode == 182 && isStartOfSample && hasStartedFrame) {
      int timeOffsetUs = (int) (pesTimeUs - lastTimeUs);
      int flags = isKeyframe ? 1 : 0;
      output.sampleMetadata(timeUs, flags, timeOffsetUs, size, null);
    }

    if (lastStartCode != 179) {
      lastTimeUs = pesTimeUs;
    }

  }

}
