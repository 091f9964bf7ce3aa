package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Runs the field update and hands its result to a continuation supplied by the caller.
suspend fun MediaStore2.collectionSuspendAction(
    continuation: Continuation<Unit>,
    collection: Collection<MediaWrapper>,
    fields: Array<String>
) {
    // The continuation is resumed only after the fields are stored, so the caller waits for the
    // store update.
    loadMediaFields(collection, fields)
    continuation.resume(Unit)
}
