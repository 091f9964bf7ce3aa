/*
 * Shared one-argument function whose invoke returns its argument unchanged; INSTANCE passes arity
 * 1 to the Lambda base.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class IdentityFunction extends Lambda<Object> implements OneArgFunction {
    public static final IdentityFunction INSTANCE = new IdentityFunction(1);

    public IdentityFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
