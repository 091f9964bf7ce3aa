package app.core;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim paths that apply to one path together, applied last to first.
 */
public final class TrimPathCollection {
    public final List trimPaths = new ArrayList();

    public TrimPathCollection(int unused) {
    }

    public final void add(TrimPathContent trimPath) {
        this.trimPaths.add(trimPath);
    }

    /** Start and end are percent of the path, the offset degrees. */
    public final void apply(Path path) {
        for (int i = this.trimPaths.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = (TrimPathContent) this.trimPaths.get(i);
            float start = (Float) trimPath.start.getValue() / 100.0f;
            float end = (Float) trimPath.end.getValue() / 100.0f;
            float offset = (Float) trimPath.offset.getValue() / 360.0f;
            Utils.applyTrimPathIfNeeded(path, start, end, offset);
        }
    }
}
