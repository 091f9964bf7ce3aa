/*
 * Base for bottom-sheet option panels whose contents come from an OptionPanel that each subclass
 * builds in createPresenter. onAttach builds it with the host activity and routes its dismiss
 * requests to this sheet. onCreate reads the landscape and theme flags from the arguments.
 * onCreateView puts the panel's item view into the sheet layout, themes it and sets up its list.
 * When the host is not an AppCompatActivity or no panel is built, the sheet dismisses itself and
 * creates no view.
 */
package com.tordevio.larkplayer.module.video.opepanel

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.app.AppCompatActivity
import app.core.AppHelper2
import app.core.OptionPanel
import app.core.RecyclerListController
import app.core.ViewPostTask
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkvideo.video.player.subcontent.widget.GestureConstraintLayout
import com.tordevio.v4.gui.base.BaseBottomSheetDialogFragment
import com.bratevia.base.R as BaseR
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class BottomOpePanel : BaseBottomSheetDialogFragment() {

  /**
   * Kept from onAttach until onDetach clears it; onCreateView reads its theme for colors.
   */
  private var activity: AppCompatActivity? = null
  private var controller: RecyclerListController? = null

  private var landscape: Boolean = false
  private var applyTheme: Boolean = false

  override fun onAttach(context: Context) {
    super.onAttach(context)
    activity = context as? AppCompatActivity
    activity?.also {
      // The panel's dismissListener closes this sheet, so the panel can end the dialog on its own.
      controller = createPresenter(it)?.also { panel -> panel.dismissListener = { dismiss() } }
    }
  }

  abstract fun createPresenter(activity: AppCompatActivity): OptionPanel?

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.Theme_LarkPlayer_VideoBottomDialog)
    // Missing arguments leave both flags false.
    landscape = arguments?.getBoolean("key_landscape") ?: false
    applyTheme = arguments?.getBoolean("key_apply_theme") ?: false
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val controller = controller
    if (controller == null) {
      dismiss()
      return null
    }

    val view = controller.createItemView(inflater, applyTheme)
    val root = inflater.inflate(R.layout.video_bottom_operation_dialog, container)
    val space = root.findViewById<Space>(R.id.video_ope_space)
    (root as? ViewGroup)?.also {
      // The item view takes the Space's layout params, and with them the size and constraints the
      // layout gave that placeholder, before the Space is removed; a layout without the Space
      // throws here.
      it.addView(view, space!!.layoutParams)
      it.removeView(space)
    }

    // Only with the theme flag set does the sheet take the activity theme's main background and
    // tint the drag handle from it.
    if (applyTheme) {
      (root as? GestureConstraintLayout)?.apply {
        touchEnabled = false
        activity?.theme?.also {
          setBackgroundColor(AppHelper2.resolveThemeColor(it, BaseR.attr.bg_main))
          root.findViewById<LPImageView>(R.id.btn_drag)!!
              .setVectorFillColor(it, BaseR.attr.white_opacity_08)
        }
      }
    }

    controller.setupRecycler()

    // Posting defers the task until the root's message queue runs it, after this method has
    // returned the view.
    root.post(ViewPostTask(24, root, this))

    //set NavigationBarColor
    dialog?.window?.apply {
      // Landscape sheets get a black navigation bar; others match the theme's main background.
      val color = if (landscape) Color.BLACK
      else AppHelper2.resolveThemeColor(activity?.theme, BaseR.attr.bg_main)

      navigationBarColor = color
    }
    return root
  }

  override fun onDetach() {
    super.onDetach()
    activity = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }


  override fun onResume() {
    super.onResume()
    // Runs the list setup again each time the sheet resumes, not only when the view is created.
    controller?.setupRecycler()
  }

}
