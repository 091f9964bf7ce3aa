package app.core;

import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;
import rx.plugins.RxJavaHooks;

/**
 * Passes each value through function to actual: kind 0 lets through the values that function
 * answers true for, kind 1 passes function's result on. After a failure of function, later
 * terminal events go no further.
 */
public final class FunctionSubscriber extends Subscriber {
    public final Subscriber actual;
    public final Transformer4 function;
    public final int kind;
    public boolean done;

    public FunctionSubscriber(Subscriber actual, Transformer4 function, int kind) {
        this.actual = actual;
        this.function = function;
        this.kind = kind;
        // Nothing is requested on its own, so setProducer below passes on only actual's requests.
        request(0L);
    }

    @Override
    public final void onNext(Object value) {
        Object result;
        try {
            result = this.function.transform(value);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            unsubscribe();
            onError(OnErrorThrowable.addValueAsLastCause(ex, value));
            return;
        }
        if (this.kind == 0) {
            if ((Boolean) result) {
                this.actual.onNext(value);
            } else {
                // A dropped value is replaced by asking upstream for one more.
                request(1L);
            }
        } else {
            this.actual.onNext(result);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (this.done) {
            RxJavaHooks.onError(e);
            return;
        }
        this.done = true;
        this.actual.onError(e);
    }

    @Override
    public final void onCompleted() {
        if (this.done) {
            return;
        }
        this.actual.onCompleted();
    }

    @Override
    public final void setProducer(Producer producer) {
        super.setProducer(producer);
        this.actual.setProducer(producer);
    }
}
