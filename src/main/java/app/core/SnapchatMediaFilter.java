package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Stateless classifier for videos that Snapchat saved on the device: files in a "Snapchat" folder under
 * DCIM, Pictures or Movies. Every instance is equal to INSTANCE.
 */
public final class SnapchatMediaFilter implements MediaClassifier {
    public static final SnapchatMediaFilter INSTANCE = new SnapchatMediaFilter();
    public static final kotlin.text.Regex PATTERN = new kotlin.text.Regex("^.*/(DCIM|Pictures|Movies)/Snapchat/.*$");
    public static final String TYPE = "Snapchat";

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
        return this == obj || obj instanceof SnapchatMediaFilter;
    }
}
