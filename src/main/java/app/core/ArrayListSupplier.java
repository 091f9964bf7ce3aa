/*
 * Supplies a new, empty ArrayList on every get() call, with expectedValuesPerKey as its initial
 * capacity; that capacity is the only state kept or serialized.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Provider4, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier(int expectedValuesPerKey) {
        AppUtils3.checkNonNegative(expectedValuesPerKey, "expectedValuesPerKey");
        this.expectedValuesPerKey = expectedValuesPerKey;
    }

    @Override
    public final Object get() {
        return new ArrayList(expectedValuesPerKey);
    }
}
