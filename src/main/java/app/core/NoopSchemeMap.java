package app.core;

import com.tordevio.scheme.api.SchemeMap;

/**
 * Used when no generated scheme table can be loaded: no URI has a handler.
 */
public final class NoopSchemeMap implements SchemeMap {
    @Override
    public Class getSchemeClass(String uri) {
        return null;
    }
}
