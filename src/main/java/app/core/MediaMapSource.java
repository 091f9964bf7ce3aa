package app.core;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Removes from the library the media whose files are gone. The map carries the caller's report
 * parameters; updateMediaMap suspends until the check is done, putMediaMap does not wait.
 */
public interface MediaMapSource {
    void putMediaMap(Map map);

    Object updateMediaMap(Map map, Continuation continuation);
}
