/*
 * An RxJava function that casts its argument to a Subscriber and returns it, throwing
 * ClassCastException for any other non-null type.
 */
package app.core;

import rx.functions.Func1;
import rx.Subscriber;

public final class CastFunction implements Func1 {
    @Override
    public final Object call(Object obj) {
        return (Subscriber) obj;
    }
}
