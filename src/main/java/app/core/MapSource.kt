package app.core

import rx.Observable
import rx.Subscriber
import rx.internal.operators.OnSubscribeMap
import rx.internal.util.ScalarSynchronousObservable

/** Subscribes to source and passes each value through mapper. */
class MapSource<T, R>(source: Observable<T>, mapper: (T) -> R) : Observable.OnSubscribe<R> {
    private val map = OnSubscribeMap(source) { mapper(it) }

    override fun call(subscriber: Subscriber<in R>) = map.call(subscriber)
}

/** Maps the single value at once, without subscribing. */
fun <T, R> ScalarSynchronousObservable<T>.scalarMap(mapper: (T) -> R): Observable<R> =
    ScalarSynchronousObservable.create(mapper(get()))
