/*
 * Deletes media in up to two passes and then passes on the outcome. splitByDeletePermission gives
 * a first result, and its failures are retried by a path chosen by API level and storage
 * permission. The retry's failures replace the first pass's failures. The final successes update
 * the UI on the main thread, are posted as an event of URIs, and are removed from every playlist,
 * and only then does the combined result reach onDeleteFinish.
 */
package app.core

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.tordevio.larkplayer.eventbus.DeleteMediaItemsEvent
import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.withContext

internal suspend fun MediaDeleter.deleteMediaItemsAction(
    mediaItems: MutableList<MediaWrapper>,
    isShowMessage: Boolean,
    onDeleteFinish: (result: DeleteResult) -> Unit,
) {
    var deleteResult = splitByDeletePermission(mediaItems)
    if (deleteResult.failList.isNotEmpty()) {
        val firstDeletedResult = deleteResult.successList
        val permissionDeleteResult = DeleteResult(firstDeletedResult, emptyList<MediaFailData>())
        val failList = deleteResult.failList.map { (it as MediaFailData).mediaWrapper }
        // On API 30 and above, deletion prompts through the current AppCompatActivity, or goes
        // through MediaStore when there is no such activity. Older systems use the custom provider
        // when WRITE_EXTERNAL_STORAGE isn't held, and otherwise delete the files directly on IO.
        val realDeletedResult = when {
            Build.VERSION.SDK_INT >= 30 -> {
                val uriList = failList.toMutableList()
                val activity = ActivityHelper.currentActivity() as? AppCompatActivity
                if (uriList.isNotEmpty() && activity != null) {
                    withContext(Dispatchers.IO) {
                        deleteMediaWithPrompt(uriList, activity)
                    }
                } else {
                    uriList.deleteFileByMediaStore()
                }
            }

            SystemUtils.isAtLeastMarshmallow() && !Checks.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") -> {
                failList.deleteFileByCustomProvider(CustomProviderDeleteCallback)
            }

            else ->
                withContext(Dispatchers.IO) {
                    deleteFilesDirectly(failList)
                }
        }
        // Example: of 5 items, 3 succeed in the first pass and 2 are retried; if 1 of those
        // succeeds, success holds 4 items and fail holds 1.
        deleteResult = DeleteResult(
            realDeletedResult.successList + permissionDeleteResult.successList,
            realDeletedResult.failList + permissionDeleteResult.failList
        )
    }

    val successMedia = deleteResult.successWrappers

    MainThreadExecutor.execute(UiRunnable(successMedia, isShowMessage))
    EventBus.getDefault().post(DeleteMediaItemsEvent(ArrayList(successMedia.map { (it as MediaWrapper).uri })))
    PlaylistManager.removeFromAllPlaylists(successMedia)

    onDeleteFinish.invoke(deleteResult)
}
