/*
 * Base for option panels shown as a dialog at the end edge of the screen, with contents from an
 * OptionPanel that each subclass builds in createPresenter. onAttach builds the panel and routes
 * its dismiss requests here. onCreateView wraps the panel's item view in a SwipeBackLayout whose
 * swipe listener closes the dialog, and records the panel width. onStart then makes the window
 * fullscreen and applies that width.
 */
package com.tordevio.larkplayer.module.video.opepanel

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.core.OptionPanel
import app.core.RecyclerListController
import app.core.SwipeFinishListener
import app.core.UiUtils
import com.tordevio.larkplayer.module.base.widget.SwipeBackLayout
import com.tordevio.v4.gui.base.BaseDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class RightOpePanel : BaseDialogFragment() {

  private var activity: AppCompatActivity? = null
  private var controller: RecyclerListController? = null

  /**
   * Set in onCreateView and read in onStart, which runs later; it stays null if no view was
   * created, and the window then wraps its content.
   */
  private var panelWidth: Int? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    activity = context as? AppCompatActivity
    activity?.also {
      controller = createPresenter(it)?.also { panel -> panel.dismissListener = { dismiss() } }
    }
  }

  abstract fun createPresenter(activity: AppCompatActivity): OptionPanel?

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.Theme_LarkPlayer_VideoRightDialog)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // A tap outside the panel or the back key closes it.
    dialog?.setCancelable(true)
    dialog?.setCanceledOnTouchOutside(true)

    val root = SwipeBackLayout(activity)

    val controller = controller
    if (controller == null) {
      dismiss()
      return null
    }

    val view = controller.createItemView(inflater, false)
    val content = inflater.inflate(R.layout.video_right_operation_dialog, container)
    val space = content.findViewById<Space>(R.id.video_ope_space)
    (content as? ViewGroup)?.also {
      it.addView(view, space!!.layoutParams)
      it.removeView(space)
    }

    root.apply {
      setContentView(content)
      setScrimColor(ContextCompat.getColor(inflater.context, R.color.transparent))
      setEdgeTrackingEnabled(1)
      setEdgeMode(1)
      val listener = SwipeFinishListener(1, this@RightOpePanel)
      // The layout's listener list may not exist yet, so it is created before the first listener
      // is added.
      if (swipeListeners == null) {
        swipeListeners = ArrayList()
      }
      swipeListeners.add(listener)
    }

    controller.setupRecycler()

    dialog?.window?.setGravity(Gravity.END)

    panelWidth = UiUtils.dpToPx(420)

    return root
  }

  override fun onDetach() {
    super.onDetach()
    activity = null
  }

  /**
   * Runs when the panel has been swiped fully off screen.
   */
  fun onSwipedBack() {
    dismiss()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }

  override fun onStart() {
    super.onStart()
    // These flags let the dialog window lay out under the status bar and hide that bar.
    dialog?.window?.decorView?.systemUiVisibility = (
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN)

    dialog?.window?.setLayout(panelWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT)
  }

}
