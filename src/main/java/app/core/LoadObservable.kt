package app.core

import android.content.Context
import com.tordevio.larkplayer.media.MediaWrapper
import rx.Observable

/** A load of a list's media, emitted once to each subscriber. */
open class LoadObservable(onSubscribe: OnSubscribe<List<MediaWrapper>>) : Observable<List<MediaWrapper>>(onSubscribe)

/** The local audio list, read from the library when subscribed. */
class LocalLoadObservable(context: Context) : LoadObservable(OnSubscribe { subscriber ->
    subscriber.onNext(PlaylistManager.INSTANCE.getMediaList(true))
    subscriber.onCompleted()
})
