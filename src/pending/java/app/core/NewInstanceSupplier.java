package app.core;

public final class NewInstanceSupplier extends LambdaBase implements NoArgFunction {
    public static final NewInstanceSupplier INSTANCE;

    static {
        INSTANCE = new NewInstanceSupplier(0);
    }

    public NewInstanceSupplier(final int n) {
        super(n);
    }

    /**
     * Returns a new OnlineMatchKeys on every call. The shared INSTANCE holds no per-call state.
     */
    @Override
    public final Object invoke() {
        return new OnlineMatchKeys();
    }
}
