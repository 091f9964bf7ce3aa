package app.core;

import androidx.collection.SimpleArrayMap;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates an array map by index: kind 0 over its keys, any other kind over its values. remove
 * takes out the entry last returned, from the map itself.
 */
public final class SourceWrapperTask implements Iterator {
    public final SimpleArrayMap map;
    public final int kind;
    public int size;
    public int index;
    public boolean canRemove;

    public SourceWrapperTask(SimpleArrayMap map, int kind) {
        this.map = map;
        this.kind = kind;
        this.size = map.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = this.kind == 0 ? this.map.keyAt(this.index) : this.map.valueAt(this.index);
        this.index++;
        this.canRemove = true;
        return result;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        this.index--;
        this.size--;
        this.canRemove = false;
        this.map.removeAt(this.index);
    }
}
