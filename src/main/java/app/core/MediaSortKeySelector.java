/*
 * Kotlin one-argument lambda that maps a MediaWrapper to a Long sort key. FIRST_KEY, with kind 0,
 * yields the last access time. SECOND_KEY and any other kind yield the date added.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class MediaSortKeySelector extends kotlin.jvm.internal.Lambda<Object>
  implements OneArgFunction
{
  public static final MediaSortKeySelector FIRST_KEY = new MediaSortKeySelector(0);
  public static final MediaSortKeySelector SECOND_KEY = new MediaSortKeySelector(1);
  public final int kind;
  
  public MediaSortKeySelector(int kind)
  {
    super(1);
    this.kind = kind;
  }
  
  @Override
  public final Object invoke(Object obj)
  {
    int kind = this.kind;
    MediaWrapper mediaWrapper = (MediaWrapper)obj;
    Long l;
    switch(kind) {
        case 0:
            l = mediaWrapper.getLastAccess();
            return l;
        case 1:
        // Unknown kinds share the date-added branch instead of failing.
        default:
            l = mediaWrapper.getDateAdded();
            return l;
    }
  }
}
