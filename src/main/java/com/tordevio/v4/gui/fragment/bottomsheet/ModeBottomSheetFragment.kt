/*
 * Shows a bottom sheet for picking the theme mode, with one row per mode value (1000 dark, 2000
 * light, -1 system, as the name map labels them). getListItems marks the row whose value equals
 * the current mode as checked, and transformItems wraps the rows for ModeItemViewHolder.
 * selectMode reports the old and new mode names, hands the chosen value to onModeSelected and then
 * closes the sheet.
 */
package com.tordevio.v4.gui.fragment.bottomsheet

import android.os.Build
import android.view.View
import app.core.Analytics3
import app.core.AnalyticsEvent
import app.core.ThemeHelper
import app.core.AppHelper3
import app.core.MapUtils3
import app.core.ModeItem
import app.core.ModeSelectAction
import app.core.Pair2
import com.tordevio.v4.gui.mixlist.BottomSheetListFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ModeBottomSheetFragment : BottomSheetListFragment<ModeItem>() {

  private val modeNames: Map<Int, String> = MapUtils3.mapOf(
    Pair2(2000, "light"),
    Pair2(1000, "dark"),
    Pair2(-1, "system")
  )

  var onModeSelected: ((Int) -> Unit)? = null

  override fun getListItems(): ArrayList<ModeItem> {
    val mode = ThemeHelper.getThemeMode(activity)
    return arrayListOf(
      ModeItem(R.string.dark_mode, 1000, mode == 1000, ModeSelectAction(this, 0)),
      ModeItem(R.string.light_mode, 2000, mode == 2000, ModeSelectAction(this, 1))
    ).also { list ->
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // The system row is only offered from API 29 (Q) up; below that the list holds just the
        // dark and light rows.
        list.add(
          ModeItem(R.string.system_mode, -1, mode == -1, ModeSelectAction(this, 2))
        )
      }
    }
  }

  override fun transformItems(items: List<ModeItem>?): List<*>? {
    return items?.let { Analytics3.createItems(ModeItemViewHolder::class.java, it) }
  }

  override fun getHeadLayoutId(): Int? = R.layout.dialog_change_mode_title

  override fun bindHeadView(view: View) {
  }

  companion object {
    @JvmStatic
    fun selectMode(fragment: ModeBottomSheetFragment, mode: Int) {
      // A theme id missing from the map, such as 0, is reported as "dark", and the same fallback
      // covers the new mode; the report is sent before the callback runs and the sheet is
      // dismissed.
      val oldMode = fragment.modeNames[AppHelper3.getThemeId(fragment.context)] ?: "dark"
      val newMode = fragment.modeNames[mode] ?: "dark"
      val event = AnalyticsEvent()
      event.category = "Theme"
      event.setAction("dark_mode")
      event.setProperty(oldMode, "dark_mode_status")
      event.setProperty(newMode, "dark_mode_target")
      event.report()
      fragment.onModeSelected?.invoke(mode)
      fragment.dismissSheet()
    }
  }
}
