/*
 * Handles clicks for several unrelated dialogs through one listener class, where `kind` chooses
 * the branch and `first` and `second` carry that branch's objects. Each branch casts those two
 * values to the types it expects, so the caller must pair each `kind` with matching arguments.
 * Depending on the branch, it notifies a callback, requests overlay permission, records a matched
 * media item and refreshes a list, stores a checkbox choice in preferences, or starts a recovery
 * coroutine.
 */
package app.core

import android.app.Activity
import android.content.DialogInterface
import android.content.SharedPreferences
import android.widget.CheckBox
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tordevio.larkplayer.eventbus.PlayFileNotExistClickEvent
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.util.DrawOverPermissionUtil
import com.tordevio.larkplayer.module.video.VideoGridFragment
import com.tordevio.larkplayer.privacy.fragment.PrivacyFolderFragment
import com.tordevio.v4.gui.mixlist.viewholder.SearchHiddenAudioViewHolder
import kotlinx.coroutines.launch

// Shared dialog click listener; `kind` selects which action runs with the two captured values.
class DialogClickHandler(
  @JvmField val kind: Int,
  @JvmField val first: Any?,
  @JvmField val second: Any?
) : DialogInterface.OnClickListener {

  /**
   * Maps an activity and an optional callback onto kind 1, with the activity as `first` and the
   * callback as `second`.
   */
  constructor(activity: Activity, callback: OneArgFunction?) : this(1, activity, callback)

  override fun onClick(dialog: DialogInterface?, which: Int) {
    when (kind) {
      0 -> {
        val source = first as String
        val callback = second as OneArgFunction
        val analyticsEvent = AnalyticsEvent()
        analyticsEvent.category = "Click"
        StringFormats.putEventParams(analyticsEvent, "played_failed_popup_cancel", source, "position_source")
        // Tells the callback the dialog was declined by passing false.
        callback.invoke(false)
      }
      1 -> {
        val callback = second as OneArgFunction?
        val activity = first as Activity
        // The callback is nullable, so it is skipped when absent; when present it gets true before
        // the permission request starts.
        callback?.invoke(true)
        DrawOverPermissionUtil.requestOverlayPermission(activity)
      }
      2 -> {
        val e = first as PlayFileNotExistClickEvent
        val vg = second as VideoGridFragment
        // Finds the first adapter item whose uri string equals the event url, giving -1 when there
        // is none.
        val position = vg.mVideoAdapter.items.indexOfFirst { it is MediaWrapper && e.url == it.uri.toString() }
        if (position >= 0) {
          val media = vg.mVideoAdapter.items.getOrNull(position)
          if (media is MediaWrapper) {
            PlaylistManager.recordMedia(media, "VideoGridFragment")
            vg.onCleared()
          }
        }
      }
      3 -> {
        val osd = first as OnlineScreenLockGuard
        val checkBox = second as CheckBox
        // The checkbox state is copied into the guard first, then persisted from that field;
        // `apply` writes asynchronously.
        osd.guideClosed = checkBox.isChecked
        (osd.preferences.value as SharedPreferences).edit().putBoolean("key_guide_online_screen_lock_close", osd.guideClosed).apply()
        // Throws if the dialog is null.
        dialog!!.dismiss()
      }
      4 -> {
        val e = first as PlayFileNotExistClickEvent
        val pf = second as PrivacyFolderFragment
        val analyticsEvent = AnalyticsEvent()
        analyticsEvent.category = "Click"
        analyticsEvent.setAction("file_not_exist_popup_delete")
        analyticsEvent.report()
        // A null state list falls back to -1, so nothing is recorded or reloaded.
        val position = pf.viewModel.stateLiveData.value?.indexOfFirst { it.data is MediaWrapper && (it.data as MediaWrapper).uri.toString() == e.url } ?: -1
        if (position >= 0) {
          val media = pf.viewModel.stateLiveData.value?.get(position)?.data
          if (media is MediaWrapper) {
            PlaylistManager.recordMedia(media, "PrivacyFolderFragment")
            pf.viewModel.reload()
          }
        }
      }
      else -> {
        // Every kind not matched above, including negative values, lands here. The holder's
        // context must be a LifecycleOwner, and the recovery coroutine runs in its lifecycle
        // scope.
        val viewHolder = first as SearchHiddenAudioViewHolder
        val mediaWrapper = second as MediaWrapper
        (viewHolder.context as LifecycleOwner).lifecycleScope
          .launch { recoverHiddenSongTask(mediaWrapper, viewHolder) }
      }
    }
  }
}
