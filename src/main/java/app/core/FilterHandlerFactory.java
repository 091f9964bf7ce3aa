/*
 * Turns Filter records into FilterHandler validators. Each instance is a one-argument function
 * whose kind selects which handler types to try: kind 0 tries HoursSinceFilter, ThresholdFilter
 * and ListFilter, and any other kind tries FolderFilter and MediaFilter. getFilterHandler maps a
 * list of filters through such a function, drops those that map to null, and combines the rest
 * into one handler.
 */
package app.core;

import com.tordevio.larkplayer.feature.fcm.model.Filter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class FilterHandlerFactory extends Lambda<Object> implements OneArgFunction {
    /**
     * Shared mapper instances for kind 0 and kind 1.
     */
    public static final FilterHandlerFactory defaultFilterMapper = new FilterHandlerFactory(0);
    public static final FilterHandlerFactory alternateFilterMapper = new FilterHandlerFactory(1);

    public final int kind;

    public FilterHandlerFactory(int i) {
        super(1);
        this.kind = i;
    }

    /**
     * One handler for all the filters that the mapper knows, or null when it knows none: an item
     * fails at the first of them that it does not match.
     */
    public static FilterHandler getFilterHandler(List<Filter> filters, OneArgFunction mapper) {
        final List<FilterHandler> handlers = new ArrayList<>();
        for (Filter filter : filters) {
            FilterHandler handler = (FilterHandler) mapper.invoke(filter);
            if (handler != null) {
                handlers.add(handler);
            }
        }
        // An empty filter list, or one whose filters all map to null, gives null rather than a
        // handler.
        if (handlers.isEmpty()) {
            return null;
        }
        // Handlers run in list order, and the first non-null Filter from validate is returned with
        // the rest skipped. For example, with handlers A and B where A passes and B returns its
        // filter, the result is B's filter; null means all passed.
        return item -> {
            for (FilterHandler handler : handlers) {
                Filter failed = handler.validate(item);
                if (failed != null) {
                    return failed;
                }
            }
            return null;
        };
    }

    public final FilterHandler createHandler(Filter filter) {
        switch (this.kind) {
            case 0:
                if (filter != null) {
                    // The first type whose accepts returns true wins, so this order decides the
                    // handler when more than one type accepts a filter.
                    if (HoursSinceFilter.Companion.accepts(filter)) {
                        return new HoursSinceFilter(filter);
                    }
                    if (ThresholdFilter.Companion.accepts(filter)) {
                        return new ThresholdFilter(filter);
                    }
                    if (ListFilter.Companion.accepts(filter)) {
                        return new ListFilter(filter);
                    }
                    return null;
                } else {
                    Intrinsics.throwParameterIsNullNPE("it");
                    throw null;
                }
            default:
                if (filter != null) {
                    if (FolderFilter.Companion.accepts(filter)) {
                        return new FolderFilter(filter);
                    }
                    if (MediaFilter.Companion.accepts(filter)) {
                        return new MediaFilter(filter);
                    }
                    return null;
                } else {
                    Intrinsics.throwParameterIsNullNPE("it");
                    throw null;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches call createHandler, which makes the kind split itself.
        switch (this.kind) {
            case 0:
                return createHandler((Filter) obj);
            default:
                return createHandler((Filter) obj);
        }
    }
}
