package app.core;

/** Where a stream's source hands its values, then its end. */
public interface ResultEmitter {
    void onNext(Object value);

    void onComplete();

    void onError(Throwable error);
}
