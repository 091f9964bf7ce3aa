package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Stateless classifier for videos that Instagram saved on the device: files in a "Instagram" folder under
 * DCIM, Pictures or Movies. Every instance is equal to INSTANCE.
 */
public final class InstagramMediaFilter implements MediaClassifier {
    public static final InstagramMediaFilter INSTANCE = new InstagramMediaFilter();
    public static final kotlin.text.Regex PATTERN = new kotlin.text.Regex("^.*/(DCIM|Pictures|Movies)/Instagram/.*$");
    public static final String TYPE = "Instagram";

    @Override
    public final boolean matches(MediaWrapper mediaWrapper) {
        String location = mediaWrapper.getLocation();
        // Throws if the media has no location, so matching never sees null.
        Checks.checkNotNullValue(location, "getLocation(...)");
        return PATTERN.matches(location);
    }

    @Override
    public final String getType() {
        return TYPE;
    }

    @Override
    public final String toString() {
        return TYPE;
    }

    @Override
    public final int hashCode() {
        return TYPE.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof InstagramMediaFilter;
    }
}
