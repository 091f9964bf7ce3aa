package app.core;

import java.util.Map;

public interface ParamsProvider {
    /**
     * Returns the default headers' map itself, not a copy.
     */
    static Map createDefaultSession() {
        Map params = com.bumptech.glide.load.model.Headers.DEFAULT.getHeaders();
        return params;
    }

    static ParamSession DEFAULT_SESSION = new ParamSession(createDefaultSession());

    Map getParams();
}
