/*
 * Media classifier singleton that marks a video as this short type when it is portrait, shorter
 * than 90 seconds and stored at a location matching locationPattern. Every ShortVideoFilter
 * compares equal, and all share one fixed hash code, consistent with equals.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.concurrent.TimeUnit;


public final class ShortVideoFilter implements MediaClassifier {
    public static final ShortVideoFilter INSTANCE;
    public static final String TYPE_NAME;
    public static final kotlin.text.Regex locationPattern;

    static {
        INSTANCE = new ShortVideoFilter();
        locationPattern = new kotlin.text.Regex("^.*/download/AlvaTix%20Video/.*$");
        TYPE_NAME = "Alvatix_Short";
    }

    @Override
    public String getType() {
        return TYPE_NAME;
    }

    @Override
    public boolean matches(MediaWrapper mediaWrapper) {
        // Portrait means width strictly less than height. The duration is in milliseconds and
        // truncated to whole seconds, so 89,999 ms counts as 89 s and passes, while 90,000 ms does
        // not.
        boolean matches = (mediaWrapper.getWidth() < mediaWrapper.getHeight() && TimeUnit.MILLISECONDS.toSeconds(mediaWrapper.getDuration()) < 90L);
        if (matches) {
            String location = mediaWrapper.getLocation();
            Intrinsics.checkNotNullExpressionValue(location, "getLocation(...)");
            // Regex.matches requires the whole location to match, not just a part of it.
            return ShortVideoFilter.locationPattern.matches(location);
        }
        return false;
    }

    @Override
    public String toString() {
        return "Alvatix_SHORT";
    }

    @Override
    public int hashCode() {
        return 128981191;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShortVideoFilter)) {
            return false;
        }
        return true;
    }
}
