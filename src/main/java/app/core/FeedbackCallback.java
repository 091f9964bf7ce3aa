package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FeedbackCallback extends Lambda<Object> implements OneArgFunction {

    // Selects which caller this shared callback wrapper acts for.
    public final int variant;
    /**
     * May be null only for variant 0.
     */
    public final NoArgFunction callback;

    public FeedbackCallback(NoArgFunction function02, int i) {
        super(1);
        this.variant = i;
        this.callback = function02;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Every branch returns Unit.INSTANCE; only variant 0 skips a null callback rather
        // than throwing.
        switch (this.variant) {
            case 0:
                if (this.callback != null) {
                    this.callback.invoke();
                }
                return unit;
            case 1:
                this.callback.invoke();
                return unit;
            default:
                this.callback.invoke();
                return unit;
        }
    }
}
