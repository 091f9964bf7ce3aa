// Stand-in for Media3's FFmpeg audio renderer (androidx.media3:media3-decoder-ffmpeg is never
// published to a registry; it needs its native library). Without FFmpeg no such renderer is ever
// built, so the stand-in is only the type that the analytics relay is keyed on.
package androidx.media3.decoder.ffmpeg;

public final class FfmpegAudioRenderer {
    private FfmpegAudioRenderer() {
    }
}
