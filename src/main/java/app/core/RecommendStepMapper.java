package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Step 0 maps the loaded list through the request's onMap; step 1 hands the result to onSuccess.
 */
public final class RecommendStepMapper extends Lambda implements kotlin.jvm.functions.Function1 {
    public final RecommendRequestCallbacks callbacks;
    public final int step;

    public RecommendStepMapper(RecommendRequestCallbacks callbacks, int step) {
        super(1);
        this.callbacks = callbacks;
        this.step = step;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.step == 0) {
            return callbacks.onMap.invoke(value);
        }
        return callbacks.onSuccess.invoke(value);
    }
}
