package app.core;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;

/** The audio formats that the output device plays directly. */
public final class AudioProfileSet {
    /** Surround encodings and their maximum channel counts (AC-3, AC-4, DTS, E-AC-3 JOC, DTS-HD, E-AC-3, TrueHD). */
    public static final ImmutableMap SUPPORTED_FORMATS = ImmutableMap.builder()
            .put(5, 6).put(17, 6).put(7, 10).put(18, 6).put(8, 10).put(6, 8).put(14, 8).buildOrThrow();
    /** Only the default format, stereo 16-bit PCM. */
    public static final AudioProfileSet EMPTY = new AudioProfileSet(ImmutableList.of(FormatChannels.DEFAULT));

    public final List profiles;

    public AudioProfileSet(List profiles) {
        this.profiles = profiles;
    }
}
