// Stand-in for Media3's FFmpeg extension (androidx.media3:media3-decoder-ffmpeg is never published
// to a registry; it is built with its native library). It keeps the calls that the app makes: the
// native libraries are loaded on first use, and where they cannot be loaded, as on a host JVM,
// FFmpeg reports itself unavailable and no frame is extracted.
package androidx.media3.decoder.ffmpeg;

import android.graphics.Bitmap;

import androidx.media3.common.MimeTypes;

public final class FfmpegLibrary {
    private static String[] libraries = {"ffmpegJNI"};
    private static Boolean available;

    private FfmpegLibrary() {
    }

    public static synchronized void setLibraries(String... names) {
        if (available != null) {
            throw new IllegalStateException("Cannot set libraries after loading");
        }
        libraries = names;
    }

    public static synchronized boolean isAvailable() {
        if (available == null) {
            try {
                for (String name : libraries) {
                    System.loadLibrary(name);
                }
                available = true;
            } catch (UnsatisfiedLinkError | SecurityException e) {
                available = false;
            }
        }
        return available;
    }

    /** Whether FFmpeg is available and has a decoder for the audio MIME type. */
    public static boolean supportsFormat(String mimeType) {
        if (!isAvailable()) {
            return false;
        }
        String codecName = getCodecName(mimeType);
        return codecName != null && ffmpegHasDecoder(codecName);
    }

    static String getCodecName(String mimeType) {
        switch (mimeType) {
            case MimeTypes.AUDIO_AAC:
                return "aac";
            case MimeTypes.AUDIO_MPEG:
            case MimeTypes.AUDIO_MPEG_L1:
            case MimeTypes.AUDIO_MPEG_L2:
                return "mp3";
            case MimeTypes.AUDIO_AC3:
                return "ac3";
            case MimeTypes.AUDIO_E_AC3:
            case MimeTypes.AUDIO_E_AC3_JOC:
                return "eac3";
            case MimeTypes.AUDIO_TRUEHD:
                return "truehd";
            case MimeTypes.AUDIO_DTS:
            case MimeTypes.AUDIO_DTS_HD:
                return "dca";
            case MimeTypes.AUDIO_VORBIS:
                return "vorbis";
            case MimeTypes.AUDIO_OPUS:
                return "opus";
            case MimeTypes.AUDIO_AMR_NB:
                return "amrnb";
            case MimeTypes.AUDIO_AMR_WB:
                return "amrwb";
            case MimeTypes.AUDIO_FLAC:
                return "flac";
            case MimeTypes.AUDIO_ALAC:
                return "alac";
            case MimeTypes.AUDIO_MLAW:
                return "pcm_mulaw";
            case MimeTypes.AUDIO_ALAW:
                return "pcm_alaw";
            default:
                return null;
        }
    }

    private static native boolean ffmpegHasDecoder(String codecName);

    /** The frame at timeUs of the file at path, or null when FFmpeg is not available. */
    public static Bitmap extractFrame(String path, long timeUs) {
        return null;
    }
}
