/*
 * Asks the user to confirm deleting one media item and, on confirm, deletes it by URI through the
 * repository's playlist source. create packs the media, the source and any extras into the
 * arguments, and onCreateView reads the media back and wires both buttons. Once the delete calls
 * back, resultCallback receives the media and the dialog closes if it is still added.
 */
package com.tordevio.larkplayer.gui.dialogs

import app.core.DeleteResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.MediaRepository
import app.core.OneArgFunction
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.v4.gui.base.BaseDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class DeleteSongDialog: BaseDialogFragment(), View.OnClickListener {
    companion object{
        const val defaultType = 0

        /** A dialog for deleting media, read back in onCreateView from the arguments. */
        @JvmStatic
        fun create(media: MediaWrapper?, source: String?, extras: Bundle?): DeleteSongDialog {
            val args = Bundle()
            args.putParcelable("media_info", media)
            args.putString("source", source)
            // Extras are copied in after the fixed keys, so an extras entry named media_info or
            // source replaces the value set above.
            if (extras != null) {
                args.putAll(extras)
            }
            return DeleteSongDialog().apply { arguments = args }
        }
    }
    var mediaWrapper: MediaWrapper? = null
    var resultCallback: OneArgFunction? = null
    private val fileDeleter = MediaRepository.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.dialog?.requestWindowFeature(STYLE_NO_TITLE)
        mediaWrapper = arguments?.getParcelable("media_info")
        arguments?.getString("source")
        val root = inflater.inflate(R.layout.dialog_common_tips, container, false)
        root.findViewById<TextView>(R.id.tv_title)?.text = getString(R.string.delete_song_title)
        root.findViewById<TextView>(R.id.tv_message)?.text = root.resources.getQuantityString(R.plurals.delete_song_from_device, 1)
        root.findViewById<LPButton>(R.id.btn_sure).apply {
            setOnClickListener(this@DeleteSongDialog)
        }
        root.findViewById<LPButton>(R.id.btn_cancel).apply {
            setOnClickListener(this@DeleteSongDialog)
        }
        return root
    }

    fun performDelete() {
        // The lambda reads mediaWrapper and resultCallback when it runs, not when performDelete
        // was called, so later changes to either are seen.
        val onDeleted: () -> Unit = {
            resultCallback?.invoke(mediaWrapper)
        }
        // resultCallback is still invoked when the fragment is no longer added; only dismissDialog
        // is skipped in that case.
        val otf : (DeleteResult) -> Unit = {
            onDeleted()
            if (isAdded) dismissDialog()
        }
        // The result handed to otf is ignored. If mediaWrapper is null, a null URI goes to
        // queryMedia.
        fileDeleter.playlistSource.deleteByUri(mediaWrapper?.getOrLoadUri(), otf)
    }

    override fun onClick(v: View?) {
        when (v?.id ?: return) {
            R.id.btn_sure -> performDelete()
            R.id.btn_cancel -> {
                // With a finishing or destroyed activity the click returns early and nothing is
                // dismissed.
                this.activity?.apply {
                    if (isFinishing || isDestroyed) return
                }
                if (this.isAdded) dismissDialog()
            }
        }
    }
}
