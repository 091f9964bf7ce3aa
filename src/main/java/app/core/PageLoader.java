package app.core;

import com.tordevio.larkplayer.feature.player.entity.MediaListPageResult;

/**
 * Loads one page of a media list by its index.
 */
public interface PageLoader {
    MediaListPageResult loadPage(int page);
}
