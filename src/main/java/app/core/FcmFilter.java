package app.core;

import com.tordevio.larkplayer.feature.fcm.model.Filter;

/**
 * One remote filter of a push strategy; threshold is the filter's configured value.
 */
public abstract class FcmFilter implements FilterHandler {
    public final Filter filter;
    public final LazyHolder threshold;

    public FcmFilter(Filter filter) {
        this.filter = filter;
        this.threshold = LazyFactory2.create(filter::getValue);
    }

    public abstract boolean matches(Object item);

    @Override
    public Filter validate(Object item) {
        return matches(item) ? null : filter;
    }
}
