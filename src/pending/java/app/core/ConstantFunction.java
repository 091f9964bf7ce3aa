package app.core;

public final class ConstantFunction implements ValueMapper {
    public final androidx.activity.result.a_2 result;

    public ConstantFunction(androidx.activity.result.a_2 result) {
        this.result = result;
    }

    /**
     * Ignores its Void input and always returns the result given at construction.
     */
    @Override
    public final Object apply(final Object input) {
        Void ignored = (Void) input;
        return result;
    }
}
