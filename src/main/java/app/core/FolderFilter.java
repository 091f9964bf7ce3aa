package app.core;

import com.tordevio.larkplayer.feature.fcm.model.Filter;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;

/** Matches media that lie in one of the folders that the filter lists. */
public final class FolderFilter extends FcmFilter {

  public static final FilterConfig Companion = new FilterConfig(3, 0);

  public FolderFilter(Filter filter) {
    super(filter);
  }

  @Override
  public final boolean matches(Object item) {
    String parentPath = ((MediaWrapper) item).getParentPath();
    for (Object entry : (List) this.filter.getValue()) {
      if (entry != null && entry.toString().equals(parentPath)) {
        return true;
      }
    }
    return false;
  }
}
