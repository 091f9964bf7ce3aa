/*
 * An FCM filter that matches a media item when PlaylistManager finds media for the item's URI,
 * loading that URI if needed.
 */
package app.core;

import com.tordevio.larkplayer.feature.fcm.model.Filter;
import com.tordevio.larkplayer.media.MediaWrapper;

public final class MediaFilter extends FcmFilter {

  public static final FilterConfig defaultConfig = new FilterConfig(4, 0);
  public static final FilterConfig Companion = defaultConfig;

  public MediaFilter(Filter filter) {
    super(filter);
  }

  @Override
  public final boolean matches(Object item) {
    MediaWrapper wrapper = (MediaWrapper) item;
    PlaylistManager playlistManager = PlaylistManager.INSTANCE;
    return PlaylistManager.getMediaByUri(wrapper.getOrLoadUri()) != null;
  }
}
