package app.core;

import java.util.List;

public final class ListQueryTask extends ValueHolder {
    /** The keyframes, the held value. */
    public final Object keyframes;

    public ListQueryTask(int i, Object obj) {
        super(i, obj);
        this.keyframes = obj;
    }

    public final BaseListHolder createQuery() {
        // The held value must be a List, or the cast throws.
        return new Keyframe3((List) this.value);
    }

    /** The float animation of the keyframes. */
    public final PathData createAnimation() {
        return createQuery();
    }
}
