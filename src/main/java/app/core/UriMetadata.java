/*
 * Value object holding a uri, media type and extras Bundle taken from an IncludedLayouts; equality
 * and hashing both compare uri and type by value and extras only by whether it is null, so the two
 * stay consistent.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

public final class UriMetadata {

  public static final UriMetadata EMPTY =
    new UriMetadata(new IncludedLayouts(4, 0));

  static {
    AndroidAudio.intToKey(0);
    AndroidAudio.intToKey(1);
    AndroidAudio.intToKey(2);
  }

  public final Bundle extras;
  public final String mediaType;
  public final Uri uri;

  public UriMetadata(IncludedLayouts layouts) {
    this.uri = (Uri) layouts.uri;
    this.mediaType = (String) layouts.mediaType;
    this.extras = (Bundle) layouts.extras;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof UriMetadata)) {
      return false;
    } else {
      UriMetadata metadata = (UriMetadata) other;
      // extras are only compared by presence
      return AndroidAudio.areEqual(this.uri, metadata.uri)
        && AndroidAudio.areEqual(this.mediaType, metadata.mediaType)
        && (this.extras == null) == (metadata.extras == null);
    }
  }

  @Override
  public final int hashCode() {
    Uri uri = this.uri;
    int uriHash;
    if (uri == null) {
      uriHash = 0;
    } else {
      uriHash = uri.hashCode();
    }

    String mediaType = this.mediaType;
    int typeHash;
    if (mediaType == null) {
      typeHash = 0;
    } else {
      typeHash = mediaType.hashCode();
    }

    // E.g. uri hash 3, type hash 5 and non-null extras give 31 * (3 * 31 + 5) + 1 = 3039; null
    // fields hash as 0.
    return 31 * (uriHash * 31 + typeHash) + (this.extras != null ? 1 : 0);
  }
}
