/*
 * Supplies a value through a delegate built once in the constructor: a FlagsPrefs wrapped in an
 * InstanceSupplier and then by AppUtils3.wrapLite; get casts the result to ResultValue.
 */
package app.core;

public final class AvProvider implements Supplier3 {
    public static final AvProvider INSTANCE = new AvProvider();
    public final Supplier3 delegate;

    public AvProvider() {
        FlagsPrefs feedbackIdProvider = new FlagsPrefs();
        InstanceSupplier instanceSupplier = new InstanceSupplier(feedbackIdProvider);
        this.delegate = AppUtils3.wrapLite(instanceSupplier);
    }

    @Override
    public final Object get() {
        return (ResultValue) this.delegate.get();
    }
}
