package app.core;

import java.util.ArrayList;

/**
 * The paths that a stroke draws with one trim path, or with none (trimPath null).
 */
public final class PathGroup {
    public final ArrayList paths = new ArrayList();
    public final TrimPathContent trimPath;

    public PathGroup(TrimPathContent trimPath) {
        this.trimPath = trimPath;
    }
}
