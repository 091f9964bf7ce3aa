/*
 * Coroutine body that restyles one TextView through ChartDataRef.styleActionView. invoke builds a
 * fresh instance with create and runs its body straight away, since the body never suspends.
 */
package app.core;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows on the view what the hidden songs count, just stored in ChartDataRef, offers.
 */
public final class HiddenCountViewUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {
    public final TextView $view;

    public HiddenCountViewUpdate(TextView textView, Continuation continuation) {
        super(2, continuation);
        this.$view = textView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HiddenCountViewUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HiddenCountViewUpdate(this.$view, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checks the resume value for a failure before the view is touched.
        Checks.throwOnFailure(obj);
        ChartDataRef.styleActionView(this.$view);
        return Unit.INSTANCE;
    }
}
