/*
 * Singleton supplier whose get returns the delegate's value cast to MediaMarker; the delegate is
 * AppUtils3.wrapLite applied to a FirebaseRolloutFlags instance supplier.
 */
package app.core;

public final class MemoizedSupplier3 implements Supplier3 {
    public static final MemoizedSupplier3 INSTANCE = new MemoizedSupplier3();
    public final Supplier3 delegate = AppUtils3.wrapLite(new InstanceSupplier(new FirebaseRolloutFlags()));

    public MemoizedSupplier3() {
    }

    @Override
    public Object get() {
        return (MediaMarker) this.delegate.get();
    }
}
