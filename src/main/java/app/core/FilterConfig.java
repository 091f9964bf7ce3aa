package app.core;

import com.tordevio.larkplayer.feature.fcm.model.Filter;

import java.util.List;

/**
 * The companion of a push filter type; kind tells which filter type it belongs to.
 */
public final class FilterConfig {
    public final int kind;

    public FilterConfig(int kind, int flags) {
        this.kind = kind;
    }

    /** Whether the filter is of this companion's type, with a value of the form that type reads. */
    public final boolean accepts(Filter filter) {
        String type = filter.getType();
        switch (this.kind) {
            case 2:
                return "region_list".equals(type) && filter.getValue() instanceof List;
            case 3:
                return "folder_list".equals(type) && filter.getValue() instanceof List;
            default:
                return "media_in_library".equals(type);
        }
    }
}
