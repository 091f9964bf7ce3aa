/*
 * Zero-argument lambda that supplies the video scan folder filter. It returns a new mutable copy
 * of the cached list when one exists, so callers can change it without touching the cache.
 * Otherwise it returns the preference stored under key_video_scan_filter.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoScanFilterSupplier extends Lambda
  implements Function0
{
  public static final VideoScanFilterSupplier INSTANCE = new VideoScanFilterSupplier(0);
  
  public VideoScanFilterSupplier(int i)
  {
    super(i);
  }
  
  @Override
  public final Object invoke()
  {
    List filters = ScanCache.filterHolder.items;
    if (filters != null) {
      return CollectionsKt.toMutableList(filters);
    }
    return AppPrefs.getFolderFilter("key_video_scan_filter");
  }
}
