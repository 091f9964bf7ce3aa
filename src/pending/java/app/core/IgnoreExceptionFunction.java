package app.core;

public final class IgnoreExceptionFunction extends LambdaBase implements OneArgFunction {
    public static final IgnoreExceptionFunction INSTANCE = new IgnoreExceptionFunction(1);

    public IgnoreExceptionFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        // Every non-null exception gives the same result, uj5.a. A null argument throws as a
        // parameter check.
        if (((Exception) obj) != null) {
            return uj5.a;
        }
        NullChecks.throwParameterIsNull("it");
        throw null;
    }
}
