/*
 * Keeps a message's unrecognized fields as parallel tag and value arrays in read order. Only
 * instances built mutable, as newInstance builds them, accept new fields. Equality and hashing
 * compare the pairs in that order.
 */
package app.core;

import java.util.Arrays;

/**
 * The fields of a message that its schema does not know, kept as tag and value pairs in the order
 * read. DEFAULT_INSTANCE is the shared empty, immutable set.
 */
public final class UnknownFields {
    /**
     * This instance is built immutable, so storeField on the shared empty set throws.
     */
    public static final UnknownFields DEFAULT_INSTANCE = new UnknownFields(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] objects;
    public boolean mutable;
    /** The serialized size, or -1 until it is computed. */
    public int cachedSize = -1;

    public UnknownFields(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    public static UnknownFields newInstance() {
        // Starts with room for 8 pairs.
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    public final void storeField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            // Grows by half when full. At 8 slots the new size is 8 + 4 = 12, then 18. Below 4 it
            // jumps straight to 8.
            int size = count < 4 ? 8 : count + (count >> 1);
            tags = Arrays.copyOf(tags, size);
            objects = Arrays.copyOf(objects, size);
        }
        // The cached serialized size is reset because the content changed.
        cachedSize = -1;
        tags[count] = tag;
        objects[count] = value;
        count++;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFields)) {
            return false;
        }
        UnknownFields fields = (UnknownFields) other;
        if (count != fields.count) {
            return false;
        }
        // Only the first count slots are compared, so spare capacity has no effect. Values must be
        // non-null.
        for (int i = 0; i < count; i++) {
            if (tags[i] != fields.tags[i] || !objects[i].equals(fields.objects[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from 527 plus the count and folds in each tag and value with factor 31. The same
        // pairs in another order usually hash differently.
        int hash = 527 + count;
        for (int i = 0; i < count; i++) {
            hash = hash * 31 + tags[i];
            hash = hash * 31 + objects[i].hashCode();
        }
        return hash;
    }
}
