package app.core;

import android.graphics.Path;

/**
 * A content that gives a path, which the fills and strokes after it draw.
 */
public interface PathProvider extends ContentItem {
    Path getPath();
}
