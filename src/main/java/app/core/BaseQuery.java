package app.core;

import java.util.Arrays;

/**
 * A builder that collects elements in an array. Once the array is shared with a built list,
 * copyOnWrite is set and the next add copies it first.
 */
public abstract class BaseQuery extends BaseViewModel2 {
    public Object[] contents;
    public int size;
    public boolean copyOnWrite;

    public BaseQuery(int initialCapacity) {
        super(0);
        this.contents = new Object[initialCapacity];
        this.size = 0;
    }

    public abstract BaseViewModel2 add(Object obj);

    public final void addElement(Object obj) {
        obj.getClass();
        int minCapacity = this.size + 1;
        Object[] current = this.contents;
        if (current.length < minCapacity) {
            // Grows by half plus one, at least to minCapacity.
            int newCapacity = current.length + (current.length >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            this.contents = Arrays.copyOf(current, newCapacity);
            this.copyOnWrite = false;
        } else if (this.copyOnWrite) {
            this.contents = current.clone();
            this.copyOnWrite = false;
        }
        this.contents[this.size++] = obj;
    }
}
