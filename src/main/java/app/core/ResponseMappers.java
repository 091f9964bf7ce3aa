package app.core;

import com.tordevio.v4.gui.model.HotSearchInfo;
import com.tordevio.v4.gui.model.RemoteComponents;

import java.util.ArrayList;

/**
 * Stand-in responses for a failed search-page request, so that one failed request does not
 * hide what the other request brought: no components, no hot words.
 */
public final class ResponseMappers {
    public static final UnaryFunction COMPONENTS = error -> new RemoteComponents(new ArrayList<>(), 0, 0, 0);
    public static final UnaryFunction HOT_WORDS = error -> new HotSearchInfo(null, null);

    private ResponseMappers() {
    }
}
