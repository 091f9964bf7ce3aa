/*
 * Wraps a subscriber so that each ApiResponseWrapper it receives is unwrapped to its data on
 * success, or turned into an HttpException sent to the delegate's onError otherwise. Once that
 * happens, the failed flag drops later completions and keeps later upstream errors away from the
 * delegate.
 */
package app.core;

import retrofit2.adapter.rxjava.HttpException;

import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.Subscriber;

public final class HttpResultSubscriber extends Subscriber {
    public final Subscriber delegate;
    public boolean failed;

    public HttpResultSubscriber(Subscriber subscriber) {
        // Shares the delegate's subscription list, so unsubscribing either one unsubscribes both.
        super(subscriber, true);
        this.delegate = subscriber;
    }

    @Override
    public final void onNext(Object obj) {
        ApiResponseWrapper apiResponseWrapper = (ApiResponseWrapper) obj;
        // Only a successful response is unwrapped; others become an HttpException built from two
        // response fields.
        if (apiResponseWrapper.rawResponse.isSuccessful()) {
            this.delegate.onNext(apiResponseWrapper.getData());
            return;
        }
        // Set before onError is called, so a completion arriving afterward is dropped by
        // onCompleted.
        this.failed = true;
        okhttp3.Response response = apiResponseWrapper.rawResponse;
        // The exception's message reads "HTTP " + response.code() + " " + response.message().
        HttpException httpException = new HttpException(retrofit2.Response.error(okhttp3.ResponseBody.create(null, new byte[0]), response));
        try {
            this.delegate.onError(httpException);
        } catch (OnCompletedFailedException | OnErrorFailedException | OnErrorNotImplementedException unused) {
            ErrorHandlerHolder.instance.getErrorHandler().getClass();
        } catch (Throwable th) {
            // Fatal throwables such as VirtualMachineError are rethrown; any other stops here.
            rx.exceptions.Exceptions.throwIfFatal(th);
            new CompositeException(httpException, th);
            ErrorHandlerHolder.instance.getErrorHandler().getClass();
        }
    }

    @Override
    public final void onCompleted() {
        if (!this.failed) {
            this.delegate.onCompleted();
        }
    }

    @Override
    public final void onError(Throwable th) {
        // An upstream error after a synthesized HttpException never reaches the delegate.
        if (!this.failed) {
            this.delegate.onError(th);
            return;
        }
        new AssertionError("This should never happen! Report as a Retrofit bug with the full stacktrace.").initCause(th);
        ErrorHandlerHolder.instance.getErrorHandler().getClass();
    }
}
