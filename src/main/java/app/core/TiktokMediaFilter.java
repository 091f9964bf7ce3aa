/*
 * Stateless singleton MediaClassifier that tags media as type Tiktok when its location path
 * matches one of two file-name patterns. All instances are equal and share one constant hash code.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class TiktokMediaFilter implements MediaClassifier {
    public static final TiktokMediaFilter INSTANCE = new TiktokMediaFilter();
    /**
     * The first alternative is a DCIM/Camera .mp4 whose name is exactly 32 letters or digits, with
     * an optional share_ prefix. The second is any path whose file name starts with ssstik.io_ and
     * ends in .mp4. Regex.matches must match the whole path, so a name of 31 characters fails.
     */
    public static final kotlin.text.Regex PATTERN = new kotlin.text.Regex("^.*storage/emulated/0/DCIM/Camera/(share_)?[a-zA-Z0-9]{32}\\.mp4$|^.*/ssstik.io_.*\\.mp4$");
    public static final String TYPE = "Tiktok";

    @Override
    public final boolean matches(MediaWrapper mediaWrapper) {
        String location = mediaWrapper.getLocation();
        Checks.checkNotNullValue(location, "getLocation(...)");
        return PATTERN.matches(location);
    }

    @Override
    public final String getType() {
        return TYPE;
    }

    @Override
    public final String toString() {
        return "Tiktok";
    }

    @Override
    public final int hashCode() {
        return -959189098;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TiktokMediaFilter)) {
            return false;
        }
        return true;
    }
}
