/*
 * A confirmation dialog for removing or deleting a batch of songs held in the shared companion
 * list selectedMedias. Callers fill that list before showing the dialog, and it is cleared when
 * the view is destroyed. onCreateView reads the "source" argument to choose a layout. A checkbox
 * layout is used for sources PlaybackSettings accepts as checkbox sources; otherwise a tips layout
 * is used, whose title and message depend on whether the source is albums, artists or anything
 * else. The sure button runs removeSelectedSongs in the lifecycle scope, which either removes the
 * songs from a list or deletes them from the device, then hands a result string to resultCallback.
 */
package com.tordevio.larkplayer.gui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.core.ExposureTracker
import app.core.AnalyticsEvent
import app.core.MediaDatabase
import app.core.MediaListRunnable
import app.core.MediaRepository
import app.core.PlaybackSettings
import app.core.PlaylistManager
import app.core.ScanCallback
import app.core.StringUtils
import app.core.SystemUtils
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.v4.gui.base.BaseDialogFragment
import kotlinx.coroutines.launch
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MultipleDeleteSongDialog : BaseDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Shared by every instance and exposed to Java as a static field. onDestroyView clears it,
         * so it must be filled before the dialog is shown.
         */
        @JvmField
        val selectedMedias: ArrayList<Any> = ArrayList()
    }

    /**
     * Only assigned when the checkbox layout is inflated. It stays null for other sources, which
     * removeSelectedSongs reads as not checked.
     */
    private var checkBox: CheckBox? = null
    private var source: String? = null
    /**
     * Receives "multiple_select_remove" after a list removal, or whatever ScanCallback delivers
     * after a device deletion.
     */
    var resultCallback: ((String) -> Unit)? = null
    private val mediaRepository = MediaRepository.getInstance()

    override fun onClick(v: View?) {
        when (v?.id) {
            // A coroutine is needed because removeSelectedSongs suspends. The dialog is not
            // dismissed here.
            R.id.btn_sure -> lifecycleScope.launch {
                removeSelectedSongs { resultCallback?.invoke(it) }
            }

            R.id.btn_cancel -> dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        getDialog()?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        getDialog()?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val arguments = arguments
        // Falls back to "" both when the key is missing and when there are no arguments.
        source = arguments?.getString("source", "") ?: ""

        val rootView: View

        if (PlaybackSettings.isCheckboxSource(source)) {
            rootView = inflater.inflate(R.layout.dialog_common_with_checkbox, container, false)
            val checkText: AppCompatTextView = rootView.findViewById(R.id.check_text)!!
            checkBox = rootView.findViewById(R.id.checkbox)
            context?.let { context ->
                checkText.text = context.resources.getQuantityString(R.plurals.delete_song_checkbox, selectedMedias.size)
                rootView.findViewById<LPButton>(R.id.btn_sure)!!.text = context.getString(R.string.ok)

                val message = resources.getQuantityString(R.plurals.remove_song_in_playlist, selectedMedias.size)
                val title = context.getString(R.string.remove_song)

                rootView.findViewById<TextView>(R.id.tv_title)!!.text = title
                rootView.findViewById<TextView>(R.id.tv_message)!!.text = message
                checkBox?.setVisibility(View.VISIBLE)
            }
        } else {
            rootView = inflater.inflate(R.layout.dialog_common_tips, container, false)
            var title = R.string.delete_song_title
            // True for an exact "albums", or for a trimmed match of the normalized "albums" plus
            // "_more". The "== true" turns a null source into false.
            val isAlbum = source == "albums" || source?.let {
                StringUtils.isTrimEqual(it, PlaybackSettings.normalizeSource("albums") + "_more")
            } == true

            val isArtist = source == "artists" || source?.let {
                StringUtils.isTrimEqual(it, PlaybackSettings.normalizeSource("artists") + "_more")
            } == true

            // For albums and artists, the outer quantity comes from the "playlist_count" argument
            // (0 if absent). The inner text uses the selection size as both quantity and format
            // value. For example, 3 selected songs give the songs_count string formatted with 3.
            val message = if (isAlbum) {
                title = R.string.delete_album
                rootView.context.resources.getQuantityString(
                    R.plurals.delete_song_in_album,
                    arguments?.getInt("playlist_count", 0) ?: 0,
                    rootView.context.resources.getQuantityString(R.plurals.songs_count, selectedMedias.size, selectedMedias.size)
                )
            } else if (isArtist) {
                title = R.string.delete_artist
                rootView.context.resources.getQuantityString(
                    R.plurals.delete_song_in_artist,
                    arguments?.getInt("playlist_count", 0) ?: 0,
                    rootView.context.resources.getQuantityString(R.plurals.songs_count, selectedMedias.size, selectedMedias.size)
                )
            } else {
                // Any other source gets the generic delete-from-device message, sized by the
                // selection count.
                rootView.resources.getQuantityString(R.plurals.delete_song_from_device, selectedMedias.size)
            }

            rootView.findViewById<TextView>(R.id.tv_title)?.text = rootView.context.getString(title)
            rootView.findViewById<TextView>(R.id.tv_message)?.text = message
        }


        rootView.findViewById<LPButton>(R.id.btn_sure)?.setOnClickListener(this)

        rootView.findViewById<LPButton>(R.id.btn_cancel)?.setOnClickListener(this)

        // An exposure event is reported on every view creation, tagged with the raw source string
        // as position_source.
        val event = AnalyticsEvent()
        event.category = "Exposure"
        event.setAction("delete_double_check_popup")
        event.setProperty(source, "position_source")
        event.setProperty("multiple_operation", "operation_source")
        event.setProperty("music", "type")
        ExposureTracker.INSTANCE.invoke(event)
        event.report()
        SystemUtils.afterEventReported()

        return rootView
    }

    // Unchecked box on a checkbox source only removes the songs from the list; otherwise they are deleted from the device.
    suspend fun removeSelectedSongs(callback: (String) -> Unit) {
        // Only an unchecked box on a checkbox source takes the list-removal path. The same
        // isCheckboxSource test that chose the layout guarantees checkBox is set here.
        if (checkBox?.isChecked != true && PlaybackSettings.isCheckboxSource(source)) {
            val str = arguments?.getString("source") ?: ""
            // Recent sources, and those starting with "recently", are handed to the MediaDatabase
            // executor with code 2, so that removal runs off the calling coroutine.
            if (!PlaybackSettings.isRecentSource(str) && !StringUtils.startsWith(str, "recently", false)) {
                if (PlaybackSettings.isLikeSource(str)) {
                    // Liked songs go through the queue source, playlists through PlaylistManager
                    // with the "playlist_name" argument, and everything else through the history
                    // source.
                    mediaRepository.queueSource.replaceItems(selectedMedias, false)
                } else if (PlaybackSettings.isPlaylistSource(str)) {
                    PlaylistManager.removeFromPlaylist(1,
                        arguments?.getString("playlist_name"),
                        selectedMedias)
                } else {
                    mediaRepository.historySource.refreshMedia(selectedMedias, true)
                }
            } else {
                MediaDatabase.executor.execute(MediaListRunnable(2, selectedMedias))
            }
            // Invoked right away, even when the work was only queued on the executor.
            callback.invoke("multiple_select_remove")
            return
        }
        // Device deletion passes the callback wrapped in ScanCallback, so the result string
        // arrives from the repository instead of from here.
        mediaRepository.deleteMediaList(selectedMedias, ScanCallback(0, callback), false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the shared list stops a later dialog from seeing stale selections.
        selectedMedias.clear()
    }
}
