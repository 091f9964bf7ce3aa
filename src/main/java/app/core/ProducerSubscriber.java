/*
 * Bridges a single-result cancellable call to an RxJava 1 Subscriber with backpressure: the value
 * is emitted only after the subscriber has asked for it and the result has arrived, in whichever
 * order these happen. The AtomicInteger value is the state, moved by compare-and-set loops in
 * request and setValue. emitSuccess and emitError deliver to the subscriber, and unsubscribing
 * cancels the upstream call.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.Subscriber;

public final class ProducerSubscriber extends AtomicInteger implements Subscription, Producer {
  /**
   * Bit 0 of the state marks a request and bit 1 marks a stored value; state 3 is terminal.
   */
  private static final int NO_REQUEST_NO_VALUE = 0;
  private static final int REQUESTED = 1;
  private static final int NO_REQUEST_HAS_VALUE = 2;
  private static final int HAS_REQUEST_HAS_VALUE = 3;

  public volatile ApiResponseWrapper value;
  public final CancellableCall upstream;
  public final Subscriber downstream;

  public ProducerSubscriber(CancellableCall upstream, Subscriber downstream) {
    super(0);
    this.upstream = upstream;
    this.downstream = downstream;
  }

  @Override
  public final boolean isUnsubscribed() {
    return upstream.isCanceled();
  }

  @Override
  public final void unsubscribe() {
    upstream.cancel();
  }

  @Override
  public final void request(long n) {
    // A zero request changes nothing; any other count counts as one request, because only one
    // value is ever emitted.
    if (n == 0) {
      return;
    }
    for (; ; ) {
      int state = get();

      switch (state) {
        case NO_REQUEST_HAS_VALUE:
          {
            // Whichever of request or setValue wins the CAS into state 3 does the emitting, so the
            // value goes out once; a failed CAS loops and rereads the state.
            if (compareAndSet(NO_REQUEST_HAS_VALUE, HAS_REQUEST_HAS_VALUE)) {
              emitSuccess(value);
              return;
            }
            break;
          }
        case NO_REQUEST_NO_VALUE:
          {
            if (compareAndSet(NO_REQUEST_NO_VALUE, REQUESTED)) {
              return;
            }
            break;
          }
        case HAS_REQUEST_HAS_VALUE:
        case REQUESTED:
          {
            return;
          }
        default:
          throw new IllegalStateException(StringFormats.concat("Unknown state: ", state));
      }
    }
  }

  public final void setValue(ApiResponseWrapper value) {
    for (; ; ) {
      int state = get();
      switch (state) {
        case NO_REQUEST_NO_VALUE:
          {
            // The value is written before the CAS publishes state 2, so a request that sees state
            // 2 reads it.
            this.value = value;
            if (compareAndSet(NO_REQUEST_NO_VALUE, NO_REQUEST_HAS_VALUE)) {
              return;
            }
            break;
          }
        case REQUESTED:
          {
            if (compareAndSet(REQUESTED, HAS_REQUEST_HAS_VALUE)) {
              emitSuccess(value);
              return;
            }
            break;
          }
        case NO_REQUEST_HAS_VALUE:
        case HAS_REQUEST_HAS_VALUE:
          {
            // Calling setValue a second time is a usage error.
            throw new AssertionError();
          }
        default:
          throw new IllegalStateException(StringFormats.concat("Unknown state: ", state));
      }
    }
  }

  public final void emitSuccess(ApiResponseWrapper value) {
    CancellableCall up = upstream;
    Subscriber s = downstream;

    try {
      // Cancellation is checked before onNext and again before onCompleted, so cancelling between
      // the two skips completion.
      if (!up.isCanceled()) {
        s.onNext(value);
      }
    } catch (OnErrorFailedException | OnCompletedFailedException | OnErrorNotImplementedException e) {
      ErrorHandlerHolder.INSTANCE.getErrorHandler().getClass();
      return;
    } catch (Throwable e) {
      // Fatal errors are rethrown; any other onNext failure goes to onError and completion is
      // skipped.
      rx.exceptions.Exceptions.throwIfFatal(e);
      try {
        s.onError(e);
      } catch (OnErrorFailedException | OnCompletedFailedException | OnErrorNotImplementedException e2) {
        ErrorHandlerHolder.INSTANCE.getErrorHandler().getClass();
      } catch (Throwable e2) {
        rx.exceptions.Exceptions.throwIfFatal(e2);
        new CompositeException(e, e2);
        ErrorHandlerHolder.INSTANCE.getErrorHandler().getClass();
      }
      return;
    }
    try {
      if (!up.isCanceled()) {
        s.onCompleted();
      }
    } catch (OnErrorFailedException | OnCompletedFailedException | OnErrorNotImplementedException e) {
      ErrorHandlerHolder.INSTANCE.getErrorHandler().getClass();
    } catch (Throwable e) {
      rx.exceptions.Exceptions.throwIfFatal(e);
      ErrorHandlerHolder.INSTANCE.getErrorHandler().getClass();
    }
  }

  public final void emitError(Throwable e) {
    set(HAS_REQUEST_HAS_VALUE);
    CancellableCall up = upstream;
    // Errors are dropped once the call is cancelled; failures inside onError are not rethrown
    // unless fatal.
    if (!up.isCanceled()) {
      try {
        downstream.onError(e);
      } catch (OnErrorFailedException | OnCompletedFailedException | OnErrorNotImplementedException e2) {
        ErrorHandlerHolder.INSTANCE.getErrorHandler().getClass();
      } catch (Throwable e2) {
        rx.exceptions.Exceptions.throwIfFatal(e2);
        new CompositeException(e, e2);
        ErrorHandlerHolder.INSTANCE.getErrorHandler().getClass();
      }
    }
  }
}
