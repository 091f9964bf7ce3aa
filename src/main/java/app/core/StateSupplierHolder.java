/*
 * Exposes one shared instance wrapping, through AppUtils3.memoize, a supplier built around an
 * InternalLimitsFlags; get returns its value cast to PlayerEventCallback.
 */
package app.core;

public final class StateSupplierHolder
    implements Provider3 {

    public static final StateSupplierHolder INSTANCE = new StateSupplierHolder();
    public final Supplier3 delegate;

    public StateSupplierHolder() {
        InternalLimitsFlags internallimitsflags = new InternalLimitsFlags();
        InstanceSupplier instancesupplier = new InstanceSupplier(internallimitsflags);
        delegate = AppUtils3.memoize(instancesupplier);
    }

    @Override
    public final Object get() {
        return (PlayerEventCallback)delegate.get();
    }
}
