package app.core;

/**
 * A sound file read as one gain per frame: its format is the frame count, its parameters the gains.
 */
abstract class FrameGainSoundFile extends AudioFormatRegistry {
    protected int frameCount;
    protected int[] frameGains;

    @Override
    public int getFormat() {
        return frameCount;
    }

    @Override
    public int[] getParameters() {
        return frameGains;
    }
}
