/*
 * Holds a tag, a header pair, an item list and a codec holder, and serializes the whole message
 * through the shared converter in ClassMapHolder.converters. encode() catches any IOException from
 * the converter and returns the bytes written before it, possibly none.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public final class EncodedMessage {

  public final String tag;

  public final LongPair headers;

  public final List items;

  public final SourceHolder codec;

  static {
    new MetricsBuilder().build();
  }

  public EncodedMessage(
      LongPair headers, List items, SourceHolder codec, String tag) {
    this.headers = headers;
    this.items = items;
    this.codec = codec;
    this.tag = tag;
  }

  public static MetricsBuilder builder() {
    return new MetricsBuilder();
  }

  public final byte[] encode() {
    TaggedHolder converter = ClassMapHolder.converters;

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      converter.encodeTo(out, this);
    } catch (IOException e) {
    }
    return out.toByteArray();
  }
}
