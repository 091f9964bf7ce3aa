/*
 * Supplies a MediaSource whose media type is either stored ready-made or parsed from a MIME
 * string. kind records which constructor was used, and value holds either form. The source and
 * content length are returned as given.
 */
package app.core;

import okio.Buffer;
import okio.BufferedSource;

public final class MimeTypeSource extends MediaSource {

  public final int kind;
  public final Object value;
  public final long contentLength;
  public final BufferedSource source;

  public MimeTypeSource(String mimeType, long contentLength, BufferedSource source) {
    this.kind = 1;
    this.value = mimeType;
    this.contentLength = contentLength;
    this.source = source;
  }

  @Override
  public MediaType getMediaType() {
    switch (this.kind) {
      case 0:
        return (MediaType) this.value;
      default:
        String str = (String) this.value;
        // A kind 1 source parses the string on every call, and returns null when the string is
        // null.
        return str != null ? MediaType.parse(str) : null;
    }
  }

  @Override
  public BufferedSource getSource() {
    return source;
  }

  @Override
  public long getContentLength() {
    return contentLength;
  }

  public MimeTypeSource(MediaType mediaType, long contentLength, Buffer source) {
    this.kind = 0;
    this.source = source;
    this.value = mediaType;
    this.contentLength = contentLength;
  }
}
