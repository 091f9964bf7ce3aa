/*
 * Confirms deleting one or more playlists and, for playlist type 1, offers a checkbox to delete
 * the selected songs' files as well. Its settings come from the arguments, while the songs come
 * from the shared selectedSongs list, which is cleared when the view is destroyed. onCreateView
 * fills the texts, wires both buttons and reports an exposure event. onClick then either deletes
 * the songs through the repository or removes the playlists by name and calls onConfirmCallback,
 * and then closes the dialog.
 */
package com.tordevio.larkplayer.gui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.core.AnalyticsEvent
import app.core.ExposureTracker
import app.core.MediaRepository
import app.core.OneArgFunction
import app.core.PlaylistDeleteCallback
import app.core.PlaylistManager
import app.core.SystemUtils
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.v4.gui.base.BaseDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MultipleDeletePlaylistDialog : BaseDialogFragment(), View.OnClickListener {
    companion object {
        /**
         * Shared by every instance through the companion object. It sets the count for the
         * checkbox text and is the list passed to deleteMediaList, and onDestroyView empties it.
         */
        @JvmField
        val selectedSongs = ArrayList<MediaWrapper>()
    }

    var playlistNames: ArrayList<String>? = null
    private var source: String? = null
    private var playlistType: Int? = null
    private var checkBox: CheckBox? = null
    @JvmField
    var onConfirmCallback: OneArgFunction? = null
    @JvmField
    var onCancelCallback: OneArgFunction? = null

    private val fileDeleter = MediaRepository.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(STYLE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // For a missing key, getString with a default returns "" and getInt returns 0, and the ?:
        // covers absent arguments, so after these lines neither source nor playlistType is null.
        source = arguments?.getString("source", "") ?: ""
        playlistType = arguments?.getInt("playlist_type") ?: 0
        playlistNames = arguments?.getStringArrayList("playlist_names")
        val root = inflater.inflate(R.layout.dialog_common_with_checkbox, container, false)
        checkBox = root.findViewById(R.id.checkbox)
        checkBox?.visibility =
            if (playlistType == 1) View.VISIBLE else View.GONE
        root.findViewById<AppCompatTextView>(R.id.check_text)?.visibility =
            if (playlistType == 1) View.VISIBLE else View.GONE

        root.findViewById<LPButton>(R.id.btn_cancel)!!.text = getString(R.string.no)
        root.findViewById<LPButton>(R.id.btn_sure)!!.text = getString(R.string.yes)

        context?.let {
            root.findViewById<AppCompatTextView>(R.id.check_text)!!.text =
                it.resources.getQuantityString(
                    R.plurals.delete_song_checkbox,
                    selectedSongs.size,
                )
            // size counts the playlist names and is 0 when none are given. Only the video hint
            // also passes it as a format argument, so for example size 3 selects the plural form
            // for 3 and fills in 3.
            val size = arguments?.getStringArrayList("playlist_names")?.size ?: 0
            root.findViewById<TextView>(R.id.tv_message)!!.text =
                if (playlistType == 1) {
                    it.resources.getQuantityString(
                        R.plurals.delete_playlist_hint,
                        size
                    )
                } else {
                    it.resources.getQuantityString(
                        R.plurals.delete_video_playlist_hint,
                        size,
                        size,
                    )
                }
            root.findViewById<TextView>(R.id.tv_title)!!.text = it.getString(R.string.delete_playlist)
        }

        root.findViewById<LPButton>(R.id.btn_sure)?.setOnClickListener(this)
        root.findViewById<LPButton>(R.id.btn_cancel)?.setOnClickListener(this)

        // Sent each time the view is created, so a recreated view reports the exposure again.
        val event = AnalyticsEvent()
        event.category = "Exposure"
        event.setAction("delete_double_check_popup")
        event.setProperty(source, "position_source")
        event.setProperty("multiple_operation", "operation_source")
        event.setProperty("music", "type")
        ExposureTracker.INSTANCE.invoke(event)
        event.report()
        SystemUtils.onEventReported()
        return root
    }

    override fun onClick(v: View?) {
        when (v?.id ?: return) {
            R.id.btn_sure -> {
                // playlistType is null here only if onClick runs before onCreateView has set it.
                if (playlistType == null) return
                // The checked branch deletes the selected songs and does not call removePlaylists
                // or onConfirmCallback here. The callback object receives the playlist type, 1 and
                // this dialog.
                if (checkBox?.visibility == View.VISIBLE && checkBox?.isChecked == true) {
                    // With no activity the click returns before dismissDialog, so the dialog stays
                    // open.
                    this.activity ?: return
                    val callback =
                        PlaylistDeleteCallback(
                            playlistType!!,
                            1,
                            this
                        )
                    fileDeleter.deleteMediaList(
                        selectedSongs,
                        callback,
                        false,
                    )
                } else {
                    PlaylistManager.removePlaylists(
                        playlistType!!,
                        playlistNames
                    )
                    this.onConfirmCallback?.invoke("multiple_select_remove")
                }
                dismissDialog()
            }
            R.id.btn_cancel -> {
                this.onCancelCallback?.invoke("multiple_select_remove")
                dismissDialog()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing when the view goes away keeps one dialog's selection from carrying into the
        // next. The list must be filled before onCreateView runs, or the checkbox text counts the
        // wrong number of songs.
        selectedSongs.clear()
    }
}
