/*
 * Builds a SupplierMultimap backed by the map that asMap returns from the source. New value
 * collections come from an ArrayListSupplier sized for two values per key.
 */
package app.core;

import java.util.Map;

public final class SubscriptionMapBuilder extends AppHelper2 {
    public final AtomicHelper source;
    public final int expectedValuesPerKey;

    public SubscriptionMapBuilder(AtomicHelper atomicHelper) {
        this.source = atomicHelper;
        this.expectedValuesPerKey = 2;
    }

    public final SupplierMultimap build() {
        AtomicHelper atomicHelper = this.source;
        Map map = atomicHelper.asMap();
        ArrayListSupplier supplier = new ArrayListSupplier(this.expectedValuesPerKey);
        SupplierMultimap multimap = new SupplierMultimap();
        // The backing map must start empty; checkArgument is given false when the source already
        // holds entries.
        AppHelper2.checkArgument(map.isEmpty());
        multimap.map = map;
        multimap.supplier = supplier;
        return multimap;
    }
}
