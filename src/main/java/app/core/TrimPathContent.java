package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A trim path of a layer: its animated start and end (percent of the path) and offset (degrees),
 * and its type (1 trims the paths together, 2 each one). Listeners hear of each change.
 */
public final class TrimPathContent implements ContentItem, Releasable2 {
    public final int type;
    public final boolean hidden;
    public final PathData start;
    public final PathData end;
    public final PathData offset;
    public final List listeners = new ArrayList();

    public TrimPathContent(AnimationRegistry layer, TrimPathSpec trimPath) {
        this.type = trimPath.index;
        this.hidden = trimPath.multiple;
        this.start = trimPath.start.createQuery();
        this.end = trimPath.end.createQuery();
        this.offset = trimPath.offset.createQuery();
        layer.addAnimation(this.start);
        layer.addAnimation(this.end);
        layer.addAnimation(this.offset);
        this.start.addUpdateListener(this);
        this.end.addUpdateListener(this);
        this.offset.addUpdateListener(this);
    }

    public final int getType() {
        return this.type;
    }

    public final void addListener(Releasable2 listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void release() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((Releasable2) this.listeners.get(i)).release();
        }
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
    }
}
