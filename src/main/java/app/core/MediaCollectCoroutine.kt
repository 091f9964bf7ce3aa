/*
 * Resumes the given continuation with the result of removeMediasAndCheck on the media list, called
 * on this MediaStore2.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

suspend fun MediaStore2.mediaCollectCoroutine(
    continuation: Continuation<Any?>,
    mediaWrapperList: Collection<MediaWrapper>
) {
    continuation.resume(removeMediasAndCheck(mediaWrapperList))
}
