// Stand-in for Media3's FFmpeg extension exception (androidx.media3:media3-decoder-ffmpeg is never
// published to a registry). The player only tests a failure's cause against this type.
package androidx.media3.decoder.ffmpeg;

import androidx.media3.decoder.DecoderException;

public final class FfmpegDecoderException extends DecoderException {
    public FfmpegDecoderException(String message) {
        super(message);
    }

    public FfmpegDecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
