/*
 * Reuses the playlist-creation dialog unchanged, except that after the parent builds the view, the
 * title reads edit and the button reads save.
 */
package com.tordevio.larkplayer.gui.dialogs

import android.os.Bundle
import android.view.View
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class EditPlaylistDialog : CreatePlaylistDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvTitle?.text = getString(R.string.edit)
        binding?.btnCreate?.text = getString(R.string.save)
    }
}
