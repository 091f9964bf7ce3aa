/*
 * Removes the dialog's selected songs, passing each callback value to DispatchLambda3, then
 * dismisses the dialog.
 */
package app.core

import com.tordevio.larkplayer.gui.dialogs.MultipleDeleteSongDialog

suspend fun deleteSongDialogJob(dialog: MultipleDeleteSongDialog) {
    dialog.removeSelectedSongs { DispatchLambda3(6, dialog).invoke(it) }
    dialog.dismissDialog()
}
