package app.core;

import java.util.Set;

/** An audio format that the output can play directly, with the channel masks it takes. */
public final class FormatChannels {
    /** 16-bit PCM (2) in stereo (channel mask 12). */
    public static final FormatChannels DEFAULT = new FormatChannels(2, new java.util.HashSet(Checks.listOf(12)));

    public final int format;
    public final Set channelMasks;

    public FormatChannels(int format, Set channelMasks) {
        this.format = format;
        this.channelMasks = channelMasks;
    }
}
