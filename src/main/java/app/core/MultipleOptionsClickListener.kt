package app.core

import android.view.View
import com.tordevio.v4.gui.fragment.multiple.MultipleVideoViewHolder
import com.tordevio.v4.gui.fragment.multiple.VideoPlaylistOperationFragment
import com.tordevio.v4.gui.fragment.multiple.VideosOperationFragment

/**
 * Clicks of the video multi-select screens. Kind 3 toggles a video row, kind 4 asks to delete the
 * selected video playlists, kind 5 asks to remove the selected videos from the playlist.
 */
class MultipleOptionsClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                val holder = target as MultipleVideoViewHolder
                // A click on an unbound row leaves the check box as it is.
                holder.item ?: return
                val checked = !holder.checkBox.isChecked
                holder.checkBox.isChecked = checked
                (holder.extra as? SelectionExtra)?.listener?.onItemChecked(holder.bindingAdapterPosition, checked)
            }
            4 -> {
                val fragment = target as VideoPlaylistOperationFragment
                val activity = fragment.activity ?: return
                val viewModel = fragment.getViewModel()
                viewModel.showDeleteDialog(viewModel.mediaType, activity, fragment.sourceKey ?: "")
            }
            // The playlist's own remove, as ClickHandler2 does it for this screen.
            else -> ClickHandler2(5, target as VideosOperationFragment).onClick(v)
        }
    }
}
