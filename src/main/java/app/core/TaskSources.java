package app.core;

import rx.Observable;
import rx.Subscriber;

/** Stream sources built from work that reports through a ResultEmitter. */
public final class TaskSources {
    private TaskSources() {
    }

    /** Runs the source for each subscriber; a failure of the source ends the stream with it. */
    public static Observable.OnSubscribe<Object> from(final EmitterSource source) {
        return new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                ResultEmitterImpl emitter = new ResultEmitterImpl(subscriber);
                try {
                    source.onShareImageReady(emitter);
                } catch (Throwable t) {
                    emitter.onError(t);
                }
            }
        };
    }
}
