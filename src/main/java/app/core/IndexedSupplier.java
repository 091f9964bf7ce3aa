/*
 * A Provider4 that returns the same stored object on every get call, without creating anything.
 */
package app.core;

// Supplies a fixed instance, cast to the type selected by the index.
public final class IndexedSupplier implements Provider4 {
    public final int index;
    public final Object instance;

    public IndexedSupplier(int index, Object instance) {
        this.index = index;
        this.instance = instance;
    }

    @Override
    public final Object get() {
        int index = this.index;
        Object instance = this.instance;
        // Indexes other than 0 and 1 all cast to SuppliedService. A stored object of the wrong
        // type throws ClassCastException on get.
        switch (index) {
            case 0:
                return (SuppliedComponent) instance;
            case 1:
                return (SuppliedRepository) instance;
            default:
                return (SuppliedService) instance;
        }
    }
}
