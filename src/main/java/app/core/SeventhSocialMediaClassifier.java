package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * The last classifier, after every social media app: it matches any media and marks it as no
 * social media, so that the media is not classified again.
 */
public final class SeventhSocialMediaClassifier implements MediaClassifier {
    public static final SeventhSocialMediaClassifier INSTANCE = new SeventhSocialMediaClassifier();
    public static final String TYPE = "not_social_media";

    @Override
    public boolean matches(MediaWrapper mediaWrapper) {
        return true;
    }

    @Override
    public String getType() {
        return TYPE;
    }
}
