/*
 * Matches song information for a media item through the fragment's view model, then on the main
 * thread hands the match, the title, artist and cover views and the item to the binding step.
 */
package app.core

import android.view.View
import android.widget.TextView
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.fragment.media.MediaInfoEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MediaInfoLoadTask(fragment: MediaInfoEditFragment, wrapper: MediaWrapper, titleView: TextView, artistView: TextView, coverImageView: View) {
    val viewModel = fragment.viewModel as CloudMatcher
    val matchResult = viewModel.matchSongInfo(wrapper)
    withContext(Dispatchers.Main) {
        return@withContext MediaInfoBindLambda(fragment, matchResult, titleView, artistView, coverImageView, wrapper)
    }
}
