package app.core;

import rx.Subscriber;

public final class CastFunction implements MapFunction {
    @Override
    public final Object call(Object obj) {
        return (Subscriber) obj;
    }
}
