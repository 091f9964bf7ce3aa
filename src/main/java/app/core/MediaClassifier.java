package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Tells whether a media comes from one social media app; the type names that app in the
 * social_media_type column.
 */
public interface MediaClassifier {
    boolean matches(MediaWrapper mediaWrapper);

    String getType();
}
