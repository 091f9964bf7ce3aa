/*
 * Runs LargeModeCheck on the list on the default dispatcher, then passes its result to the view in
 * the caller's context.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.PlayModeView
import app.core.CoroutineDispatchers
import kotlinx.coroutines.withContext

suspend fun PlayModeLoader(view: PlayModeView, list: List<MediaWrapper>?) {
    withContext(CoroutineDispatchers.DEFAULT) { LargeModeCheck(list) }.let { view.setLargeMode(it) }
}
