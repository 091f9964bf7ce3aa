package app.core

import android.os.Build
import com.tordevio.larkplayer.eventbus.DeleteMediaItemsEvent
import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MediaDeleter.deleteMediaItemsAction(
    mediaItems: MutableList<MediaWrapper>,
    isShowMessage: Boolean,
    onDeleteFinish: (result: DeleteResult) -> Unit,
) {
    // Items deletable with the current permissions are split off first; only the failed remainder
    // goes through the fallbacks below.
    var deleteResult = mediaItems.splitByDeletePermission()
    if (deleteResult.failList.isNotEmpty()) {
        val firstDeletedResult = deleteResult.successData
        val permissionDeleteResult = DeleteResult(firstDeletedResult, emptyList())
        val failList = deleteResult.failList.map { it.media }
        // On API 30 and above, the user is asked for consent when an activity exists, otherwise
        // MediaStore deletes. Older versions without write permission use the custom provider, and
        // the rest delete files directly on IO.
        val realDeletedResult = when {
            Build.VERSION.SDK_INT >= 30 -> {
                val uriList = failList.toMutableList()
                val activity = ActivityHelper.currentActivity()
                if (uriList.isNotEmpty() && activity != null) {
                    withContext(Dispatchers.IO) {
                        deleteWithUserConsent(activity, uriList)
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
        // The merged result adds the first-pass successes to the fallback outcome. The first pass
        // contributes no failures, since permissionDeleteResult is built with an empty fail list.
        deleteResult = DeleteResult(
            realDeletedResult.successData + permissionDeleteResult.successData,
            realDeletedResult.failList + permissionDeleteResult.failList
        )
    }

    val successMedia = deleteResult.successWrappers

    // The UI runnable goes to the main thread; the event, playlists and the UI runnable only see
    // successfully deleted items.
    MainThreadExecutor.execute(UiRunnable(successMedia, isShowMessage))
    EventBus2.getDefault().post(DeleteMediaItemsEvent(successMedia.map { it.uri }))
    PlaylistManager.removeFromAllPlaylists(successMedia)

    onDeleteFinish.invoke(deleteResult)
}
