package app.core;

import java.util.Map;

/** Makes the map that keys are collected in. */
public abstract class KeyMapBuilder {
    public abstract Map createMap();
}
