package app.core;

import java.util.Collections;
import java.util.Map;

/**
 * Request parameters fixed at construction; getParams gives them read-only.
 */
public final class ParamSession implements ParamsProvider {
    public final Map params;

    public ParamSession(Map params) {
        this.params = Collections.unmodifiableMap(params);
    }

    @Override
    public final Map getParams() {
        return this.params;
    }
}
