/*
 * Adapts RxJava 1 events for a downstream subscriber. With the one-argument constructor, each
 * value is cast to ApiResponseWrapper and passed on as a successful NetworkResult. An upstream
 * error becomes a NetworkResult value followed by onCompleted, so the delegate normally ends with
 * completion rather than onError. With the two-argument constructor, every event reaches the
 * delegate as it came. Both constructors pass true to the Subscriber super constructor, which
 * shares the parent's subscription list.
 */
package app.core;

import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.Subscriber;

public final class MappingSubscriber extends Subscriber {
    // 0 wraps events into results, 1 forwards them unchanged
    public final int mode;
    public final Subscriber delegate;

    public MappingSubscriber(Subscriber subscriber) {
        super(subscriber, true);
        this.mode = 0;
        this.delegate = subscriber;
    }

    @Override
    public void onError(Throwable error) {
        int i = this.mode;
        Subscriber delegate = this.delegate;
        switch (i) {
            case 0:
                // Deliver the error as a result value, then complete
                try {
                    // A null error is turned into a NullPointerException so that it takes the
                    // catch path and reaches the delegate's onError instead of being wrapped.
                    if (error == null) {
                        throw new NullPointerException("error == null");
                    }
                    delegate.onNext(new NetworkResult(error, null));
                } catch (Throwable th) {
                    // If building or delivering the result throws, the delegate gets onError and
                    // the later onCompleted is skipped, so it sees one terminal event.
                    try {
                        delegate.onError(th);
                        return;
                    } catch (OnCompletedFailedException | OnErrorFailedException | OnErrorNotImplementedException e) {
                        ErrorHandlerHolder.instance.getErrorHandler().getClass();
                        return;
                    } catch (Throwable th2) {
                        // Errors that RxJava treats as fatal are rethrown here; the rest are not
                        // passed on.
                        rx.exceptions.Exceptions.throwIfFatal(th2);
                        CompositeException compositeException = new CompositeException(th, th2);
                        ErrorHandlerHolder.instance.getErrorHandler().getClass();
                        return;
                    }
                }
                delegate.onCompleted();
                return;
            default:
                delegate.onError(error);
                return;
        }
    }

    @Override
    public void onCompleted() {
        int i = this.mode;
        Subscriber delegate = this.delegate;
        switch (i) {
            case 0:
                delegate.onCompleted();
                return;
            default:
                delegate.onCompleted();
                return;
        }
    }

    @Override
    public void onNext(Object t) {
        int i = this.mode;
        Subscriber delegate = this.delegate;
        switch (i) {
            case 0:
                // Mode 0 needs ApiResponseWrapper values; any other type throws ClassCastException
                // out of onNext.
                delegate.onNext(NetworkResult.success((ApiResponseWrapper) t));
                return;
            default:
                delegate.onNext(t);
                return;
        }
    }

    public MappingSubscriber(Subscriber parent, Subscriber delegate) {
        super(parent, true);
        this.mode = 1;
        this.delegate = delegate;
    }
}
