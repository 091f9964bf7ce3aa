package app.core

import android.view.View
import android.widget.TextView
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.fragment.media.MediaInfoEditFragment

/**
 * Shows the matched title and artist of [wrapper] and the panel that holds them. No match, or a
 * page that is gone, leaves the views as they are.
 */
fun MediaInfoBindLambda(
    fragment: MediaInfoEditFragment,
    result: SongMatchResult?,
    titleView: TextView,
    artistView: TextView,
    panel: View,
    wrapper: MediaWrapper
) {
    if (result == null || !fragment.isAdded) {
        return
    }
    titleView.text = result.title
    artistView.text = result.artist
    panel.visibility = View.VISIBLE
}
