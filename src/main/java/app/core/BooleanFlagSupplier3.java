package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the state's enabled flag. Both kind values return the same field, and it is read again
 * on every call.
 */
public final class BooleanFlagSupplier3 extends Lambda implements NoArgFunction {
    public final int kind;
    public final BaseContextView state;

    public BooleanFlagSupplier3(BaseContextView baseContextView, int i10) {
        super(0);
        this.kind = i10;
        this.state = baseContextView;
    }

    @Override
    public final Object invoke() {
        BaseContextView state = this.state;
        switch (this.kind) {
            case 0:
                return state.enabled;
            default:
                return state.enabled;
        }
    }
}
