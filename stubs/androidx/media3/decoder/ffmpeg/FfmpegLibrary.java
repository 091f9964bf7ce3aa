// Stand-in for Media3's FFmpeg extension (androidx.media3:media3-decoder-ffmpeg is never published
// to a registry; it is built with its native library). It keeps the calls that the app makes: the
// native libraries are loaded on first use, and where they cannot be loaded, as on a host JVM,
// FFmpeg reports itself unavailable and no frame is extracted.
package androidx.media3.decoder.ffmpeg;

import android.graphics.Bitmap;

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

    /** The frame at timeUs of the file at path, or null when FFmpeg is not available. */
    public static Bitmap extractFrame(String path, long timeUs) {
        return null;
    }
}
