package app.core;

import java.util.List;

/**
 * A media store listener that names the social media app of media; with save set it also writes
 * the social_media_type column.
 */
public interface TagSource extends MediaListener {
    void tagSocialMedia(List mediaWrappers, boolean save);
}
