/*
 * Builds a constant-bitrate seek map for MP3 data from its first frame header. getBitrate returns
 * the first constructor argument, which the header-based constructor fills with the header's
 * bitrate. getDataEndPosition always reports -1.
 */
package app.core;

public final class SizedTrack extends ConstantBitrateSeekMap implements Mp3Seeker {

  public SizedTrack(long inputLength, long firstFramePosition, Mp3FrameHeader firstFrameHeader, boolean enableCbrHeaderData) {
    this(firstFrameHeader.bitrate, firstFrameHeader.frameSize, inputLength, firstFramePosition, enableCbrHeaderData);
  }

  public SizedTrack(int trackType, int frameSize, long inputLength,
      long firstFramePosition, boolean enableCbrHeaderData) {
    super(trackType, frameSize, inputLength, firstFramePosition, enableCbrHeaderData);
    this.trackType = trackType;
  }

  public final int trackType;

  @Override
  public int getBitrate() {
    return this.trackType;
  }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }
}
