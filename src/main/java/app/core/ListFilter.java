package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.feature.fcm.model.Filter;

import java.util.List;

/** Matches while the user's region is one of the regions that the filter lists. */
public final class ListFilter extends FcmFilter {

  public static final FilterConfig Companion = new FilterConfig(2, 0);

  public ListFilter(Filter filter) {
    super(filter);
  }

  @Override
  public final boolean matches(Object item) {
    String region = LazyFactory2.getRegion(LarkPlayerApplication.appContext);
    for (Object entry : (List) this.filter.getValue()) {
      if (entry != null && region.equalsIgnoreCase(entry.toString())) {
        return true;
      }
    }
    return false;
  }
}
