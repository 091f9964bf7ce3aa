/*
 * Wraps one ActivityResultRegistry as an androidx Function. apply casts its input to Void, so only
 * null passes, and always returns that registry.
 */
package app.core;

public final class ConstantFunction implements androidx.arch.core.util.Function {
    public final androidx.activity.result.ActivityResultRegistry result;

    public ConstantFunction(androidx.activity.result.ActivityResultRegistry result) {
        this.result = result;
    }

    @Override
    public final Object apply(final Object input) {
        Void ignored = (Void) input;
        return result;
    }
}
