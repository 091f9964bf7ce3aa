package app.core;

import java.util.Map;

/** Parameters kept for the next media scan report. */
public interface MediaMapSource {
    void putMediaMap(Map map);

    Object updateMediaMap(Map map, bh0 continuation);
}
