package app.core;

/**
 * An MP3 seek map that also maps byte positions back to times, and knows where the audio data ends
 * (-1 when unknown) and its bitrate.
 */
public interface Mp3Seeker extends FrameSource {
    long getTimeUs(long position);

    long getDataEndPosition();

    int getBitrate();
}
