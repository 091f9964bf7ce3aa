/*
 * Binds one choice of an option list, reading the panel's current value, orientation and theme
 * flag from the OptionContentExtra in extra. A row counts as selected when its id equals the
 * current value or, for subtitle tracks, when the track's language does; e.g. a track with id "3"
 * and language "en" is selected while the current value is "en". A selected row shows the check
 * icon and activates its title, and clicks go to a ClickDispatcher.
 */
package com.tordevio.larkplayer.module.video.opepanel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.core.BaseIconTitleBinding
import app.core.ClickDispatcher
import app.core.OptionContentExtra
import app.core.SubtitleTrack
import app.core.JsonStore.dpToPixels as toPixels
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import com.bratevia.base.R

class OpeModeViewHolder(
  context: Context,
  val binding: BaseIconTitleBinding,
) : BaseViewBindingHolder<OptionContent>(context, binding) {

  companion object {
  }

  /**
   * Read once at construction, or WRAP_CONTENT when the root has no layout params yet; rows that
   * do not get the landscape height are restored to it.
   */
  private val defaultHeight =
      binding.root.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

  init {
    binding.clickListener = ClickDispatcher(5, this)
  }

  override fun onBindData(dataObj: Any?) {
    val data = dataObj as OptionContent?
    data ?: return

    binding.titleView.text = data.contentName

    val opeExtra = extra as? OptionContentExtra
    val maxLines = if (data.value is SubtitleTrack) 3 else 1
    binding.titleView.maxLines = maxLines

    var selected = data.contentId == opeExtra?.currentValue
    if (!selected) {
      selected =
          (data.value as? SubtitleTrack)?.language.orEmpty() == opeExtra?.currentValue
    }

    // Landscape rows other than subtitle tracks are 56 dp tall. Every other row is reset, since a
    // recycled holder would otherwise keep the height of its last item.
    opeExtra?.takeIf { it.landscape }
        ?.takeIf { data.value !is SubtitleTrack }
        ?.run {
          binding.root.layoutParams = binding.root.layoutParams.apply {
            height = toPixels(56f, context)
          }
        }
        ?: run {
          binding.root.layoutParams = binding.root.layoutParams.apply {
            height = defaultHeight
          }
        }

    binding.titleView.isActivated = selected
    binding.iconView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    binding.iconView.setVectorFillColor(context.theme, R.attr.positive_content)

    if (opeExtra?.customTheme == true) {
      binding.titleView.setAttrColorList(
          context.theme, intArrayOf(R.attr.positive_content, R.attr.content_soft),
      )
    } else {
      binding.titleView.setTextColor(
          context.resources.getColor(
              if (selected) R.color.night_positive_content else R.color.night_content_soft
          )
      )
    }
  }
}
