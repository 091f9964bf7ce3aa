package app.core;

import java.util.List;

public final class ListQueryTask extends ValueHolder {
    public ListQueryTask(int i, Object obj) {
        super(i, obj);
    }

    public final BaseListHolder createQuery() {
        // The held value must be a List, or the cast throws.
        return new Keyframe3((List) this.value);
    }
}
