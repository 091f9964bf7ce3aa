/*
 * Wraps a SampleStream for a clipping media period. While the period has a pending initial
 * discontinuity, reads and skips report nothing read (C.RESULT_NOTHING_READ, -3). When a format is
 * read (-5), encoder delay is dropped if the clip does not start at 0, and encoder padding is
 * dropped if the clip has an end. Once a read would reach or pass the clip end, the buffer is
 * turned into end of stream (flag 4, returned as -4). From then on every read repeats end of
 * stream through sentEndOfStream.
 */
package app.core;

import androidx.media3.exoplayer.source.ClippingMediaPeriod;
import androidx.media3.exoplayer.source.ClippingMediaPeriodAccess;
import androidx.media3.exoplayer.source.SampleStream;

public final class ClippingSampleStream implements SampleStream {

  public final SampleStream sampleStream;
  public final ClippingMediaPeriod clippingPeriod;

  @Override
  public void maybeThrowError() throws java.io.IOException {
    sampleStream.maybeThrowError();
  }

  @Override
  public boolean isReady() {
    // Not ready until the initial discontinuity has been reported, whatever the wrapped stream
    // says.
    return !ClippingMediaPeriodAccess.isPendingInitialDiscontinuity(clippingPeriod) && sampleStream.isReady();
  }

  @Override
  public int skipData(long playbackPositionUs) {
    if (ClippingMediaPeriodAccess.isPendingInitialDiscontinuity(clippingPeriod)) {
      return -3;
    }
    return sampleStream.skipData(playbackPositionUs);
  }

  @Override
  public int readData(androidx.media3.exoplayer.FormatHolder formatHolder, androidx.media3.decoder.DecoderInputBuffer buffer, int readFlags) {
    if (ClippingMediaPeriodAccess.isPendingInitialDiscontinuity(clippingPeriod)) {
      return -3;
    }
    // After end of stream has been sent, each read returns an empty end-of-stream buffer without
    // touching the wrapped stream.
    if (sentEndOfStream) {
      buffer.setFlags(4);
      return -4;
    }
    // Captured before the read so the end check below uses the buffered position as it was before
    // this read.
    long bufferedPositionUs = clippingPeriod.getBufferedPositionUs();
    int result = sampleStream.readData(formatHolder, buffer, readFlags);
    if (result == -5) {
      androidx.media3.common.Format format = formatHolder.format;
      int encoderPadding = format.encoderPadding;
      int encoderDelay = format.encoderDelay;
      if (encoderDelay != 0 || encoderPadding != 0) {
        // Delay is kept only when the clip starts at 0. Padding is kept only when there is no end,
        // Long.MIN_VALUE marking an unclipped end.
        encoderDelay = ClippingMediaPeriodAccess.getStartUs(clippingPeriod) != 0L ? 0 : encoderDelay;
        encoderPadding = ClippingMediaPeriodAccess.getEndUs(clippingPeriod) != Long.MIN_VALUE ? 0 : encoderPadding;
        FormatBuilder builder = new FormatBuilder(format);
        builder.encoderDelay = encoderDelay;
        builder.encoderPadding = encoderPadding;
        formatHolder.format = builder.build();
      }
      return -5;
    }

    long endUs = ClippingMediaPeriodAccess.getEndUs(clippingPeriod);
    // A buffer at or past endUs, or an empty read after the period finished buffering while not
    // waiting for decryption keys, becomes end of stream.
    if (endUs != Long.MIN_VALUE
        && ((result == -4 && buffer.timeUs >= endUs)
            || (result == -3
                && bufferedPositionUs == Long.MIN_VALUE
                && !buffer.waitingForKeys))) {
      buffer.clear();
      buffer.setFlags(4);
      sentEndOfStream = true;
      return -4;
    }
    return result;
  }

  /**
   * Set once the end is reached and never cleared in this class.
   */
  public boolean sentEndOfStream;

  public ClippingSampleStream(ClippingMediaPeriod clippingPeriod, SampleStream stream) {
    this.clippingPeriod = clippingPeriod;
    this.sampleStream = stream;
  }
}
