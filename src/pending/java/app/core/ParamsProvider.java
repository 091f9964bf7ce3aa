package app.core;

import java.util.Map;

public interface ParamsProvider {
    /**
     * Returns the DefaultParams.defaults map itself, not a copy.
     */
    static Map createDefaultSession() {
        Map params = DefaultParams.defaults;
        return params;
    }

    static ParamSession DEFAULT_SESSION = new ParamSession(createDefaultSession());

    Map getParams();
}
