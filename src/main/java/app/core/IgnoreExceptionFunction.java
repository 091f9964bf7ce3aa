package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IgnoreExceptionFunction extends Lambda<Object> implements OneArgFunction {
    public static final IgnoreExceptionFunction INSTANCE = new IgnoreExceptionFunction(1);

    public IgnoreExceptionFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        // Every non-null exception gives the same result, Unit.INSTANCE. A null argument throws as a
        // parameter check.
        if (((Exception) obj) != null) {
            return Unit.INSTANCE;
        }
        NullChecks.throwParameterIsNull("it");
        throw null;
    }
}
