package app.core;

import java.util.AbstractList;
import java.util.List;

/**
 * An unmodifiable list of report entries, such as the files of a payload or the frames of a thread.
 */
public final class FileList extends AbstractList {
    private final List items;

    public FileList(List items) {
        this.items = items;
    }

    @Override
    public final Object get(int index) {
        return this.items.get(index);
    }

    @Override
    public final int size() {
        return this.items.size();
    }
}
