package app.core;

/**
 * Zero-argument function that always returns Unit.INSTANCE. INSTANCE is one shared object.
 */
public final class UnitFunction extends LambdaBase implements Function0 {
    public static final UnitFunction INSTANCE = new UnitFunction(0);

    public UnitFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
