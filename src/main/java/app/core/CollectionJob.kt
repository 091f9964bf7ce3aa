package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Inserts the items and resumes the waiting continuation with the result.
suspend fun CollectionJob(continuation: Continuation<Any?>, source: MediaStore2, items: Collection<MediaWrapper>) {
    // The waiting caller receives whatever insertMedias returns.
    continuation.resume(source.insertMedias(items, true))
}
