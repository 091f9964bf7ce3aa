package app.core;

import okio.BufferedSource;

/**
 * A response body told by its media type, length and source; okhttp reads it through the three
 * ResponseBody members below.
 */
public abstract class MediaSource extends okhttp3.ResponseBody {

  public abstract MediaType getMediaType();

  public abstract BufferedSource getSource();

  public abstract long getContentLength();

  @Override
  public final okhttp3.MediaType contentType() {
    MediaType mediaType = getMediaType();
    return mediaType != null ? okhttp3.MediaType.parse(mediaType.toString()) : null;
  }

  @Override
  public final long contentLength() {
    return getContentLength();
  }

  @Override
  public final BufferedSource source() {
    return getSource();
  }
}
