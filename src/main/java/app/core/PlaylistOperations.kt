package app.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tordevio.larkplayer.gui.dialogs.CreatePlaylistDialog
import com.tordevio.v4.gui.fragment.bottomsheet.PlaylistBottomSheet
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem

/**
 * What a playlist row does when it is opened or long pressed: opens the playlist's page, or shows
 * its operation sheet. The row that makes a new playlist (type 1) has no operations. Also opens
 * the dialog that names a new playlist.
 */
object PlaylistOperations {

    /** The playlist's kind, which the save dialog acts on: "new_playlist", "like", "created" ... */
    @JvmStatic
    fun getPlaylistId(item: PlaylistItem): String = PlaybackSettings.getPlaylistType(item.type)

    /**
     * Shows the create-playlist dialog; the entered name (null when cancelled) goes to callback,
     * a PlaylistNameListener or a function of the name.
     */
    @JvmStatic
    fun show(activity: Activity, source: String?, autoDismiss: Boolean, type: Int, callback: Any?) {
        val dialog = CreatePlaylistDialog()
        dialog.arguments = Bundle().apply {
            putString("position_source", source)
            putBoolean("auto_dismiss", autoDismiss)
            putInt("playlist_type", type)
        }
        dialog.extra = when (callback) {
            is PlaylistCallback -> callback
            is kotlin.jvm.functions.Function1<*, *> -> NameCallback(callback)
            else -> null
        }
        DialogUtils.showDialogFragmentSafely(activity, dialog, "create_playlist")
    }

    @JvmStatic
    fun open(activity: Activity, source: String?, autoDismiss: Boolean, type: Int, callback: Any?) =
        show(activity, source, autoDismiss, type, callback)

    @JvmStatic
    fun showSavePlaylistDialog(activity: Activity, source: String?, autoDismiss: Boolean, type: Int, callback: Any?) =
        show(activity, source, autoDismiss, type, callback)

    private class NameCallback(private val function: kotlin.jvm.functions.Function1<*, *>) : PlaylistCallback, PlaylistNameListener {
        @Suppress("UNCHECKED_CAST")
        override fun onNameEntered(name: String?) {
            (function as kotlin.jvm.functions.Function1<String?, Any?>).invoke(name)
        }
    }

    /**
     * Opens the playlist's page (type 1 songs, 0 videos); with no source, the playlist's own kind
     * is its source. True once the page is asked for.
     */
    @JvmStatic
    fun navigate(item: PlaylistItem, type: Int, context: Context, source: String?): Boolean {
        NavigationUtils.openPlaylist(
            type, item.mediaList?.size ?: 0, context, item.title,
            source ?: PlaybackSettings.getPlaylistType(item.type)
        )
        return true
    }

    /** Opens the page of a playlist just made, before its add-songs or add-videos screen. */
    @JvmStatic
    fun addPlaylist(item: PlaylistItem, type: Int, activity: Activity, source: String?): Boolean =
        navigate(item, type, activity, source)

    /** A row's tap: opens the playlist's page from the row's own activity; false when there is none. */
    @JvmStatic
    fun tryHandleLongClick(playlist: PlaylistItem, playlistType: Int, activity: Activity?, source: String?): Boolean {
        if (activity == null || playlist.type == 1) return false
        return navigate(playlist, playlistType, activity, source)
    }

    /** Shows the operation sheet on the current activity. */
    @JvmStatic
    fun showOperationMenu(playlist: PlaylistItem, playlistType: Int) {
        if (playlist.type == 1) return
        val activity = ActivityHelper.getCurrentActivity() ?: return
        DialogUtils.showDialogFragmentSafely(activity, createSheet(playlist, playlistType), "playlist_bottom_sheet")
    }

    private fun createSheet(playlist: PlaylistItem, playlistType: Int): PlaylistBottomSheet {
        val sheet = PlaylistBottomSheet()
        sheet.arguments = Bundle().apply {
            putString("source", PlaybackSettings.getPlaylistType(playlist.type))
            putInt("type", playlistType)
            putString("playlist_name", playlist.title ?: "")
            putInt("media_count", playlist.mediaList?.size ?: 0)
        }
        return sheet
    }
}
