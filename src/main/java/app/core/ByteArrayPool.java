/*
 * Supplies byte arrays to the pool contract it implements: newArray allocates a byte[] of the
 * requested size, b reports an array's length, and getTag names the pool.
 */
package app.core;

import app.core.me_2;

public final class ByteArrayPool implements me_2 {
    @Override
    public final int b(Object array) {
        return ((byte[]) array).length;
    }

    @Override
    public final int a() {
        return 1;
    }

    @Override
    public final Object newArray(int i) {
        return new byte[i];
    }

    @Override
    public final String getTag() {
        return "ByteArrayPool";
    }
}
