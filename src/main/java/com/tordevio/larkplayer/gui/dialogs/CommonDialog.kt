/*
 * Builds a generic dialog fragment with a title, a message and two buttons, configured by the
 * Bundle that newCommonDialog writes. onCreateView reads that Bundle, chooses the privacy or the
 * normal layout, hides blank texts, shows an optional icon and routes both buttons to onClick. The
 * listener properties are not stored in the arguments, so the fragment loses them if it is
 * recreated. negativeListener must also be set before the view is created, because the cancel
 * button's visibility is decided there.
 */
package com.tordevio.larkplayer.gui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.DialogInterface.OnCancelListener
import android.content.DialogInterface.OnClickListener
import android.content.DialogInterface.OnDismissListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.tordevio.v4.gui.base.BaseDialogFragment
import app.core.DialogClickListener
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class CommonDialog : BaseDialogFragment(), View.OnClickListener {

  var positiveListener: OnClickListener? = null
  var negativeListener: OnClickListener? = null
  var cancelListener: OnCancelListener? = null
  var dismissListener: OnDismissListener? = null

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    // The caller's listener runs after the base class has handled the cancel.
    this.cancelListener?.onCancel(dialog)
  }

  /**
   * Stores the listener as the positive OnClickListener, so DialogClickListener must implement
   * that interface.
   */
  fun setPositiveListener(listener: DialogClickListener) {
    this.positiveListener = listener
  }

  /**
   * Each listener runs before dismiss(), so it still receives a live dialog. Clicks from any other
   * view are ignored.
   */
  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.btn_cancel -> {
        negativeListener?.onClick(dialog, Dialog.BUTTON_NEGATIVE)
        dismiss()
      }
      R.id.btn_sure -> {
        positiveListener?.onClick(dialog, Dialog.BUTTON_POSITIVE)
        dismiss()
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // Missing arguments yield null texts, no privacy layout and icon id 0.
    val title = arguments?.getString(BUNDLE_KEY_TITLE)
    val message = arguments?.getString(BUNDLE_KEY_MESSAGE)
    val negativeText = arguments?.getString(BUNDLE_KEY_NEGATIVE)
    val isPrivacy = arguments?.getBoolean(BUNDLE_KEY_PRIVACY_MODE, false) ?: false
    val iconId = arguments?.getInt(BUNDLE_KEY_ICON, 0) ?: 0
    val mode = arguments?.getInt(BUNDLE_KEY_MODE, 0)
    val view = inflater.inflate(
      if (isPrivacy) R.layout.dialog_privacy_common_tips else R.layout.dialog_common_tips,
      container,
      false)
    view.findViewById<TextView>(R.id.tv_title)?.apply {
      // A blank title hides its view, but its text is still assigned.
      isVisible = !title.isNullOrBlank()
      text = title
    }
    view.findViewById<TextView>(R.id.tv_message)?.apply {
      isVisible = !message.isNullOrBlank()
      text = message
    }
    view.findViewById<Button?>(R.id.btn_sure)?.apply {
      // A null positive text falls back to the "ok" string.
      text = arguments?.getString(BUNDLE_KEY_POSITIVE) ?: context.getString(R.string.ok)
      setOnClickListener(this@CommonDialog)
    }

    view.findViewById<Button?>(R.id.btn_cancel)?.apply {
      // Example: negative text "Later" shows the button. Null text with a negativeListener already
      // set shows it labelled with the "cancel" string. Null text and no listener hides it.
      isVisible =
        (negativeText?.let { !it.isNullOrBlank() } ?: false) || negativeListener != null
      text = negativeText ?: context.getString(R.string.cancel)
      setOnClickListener(this@CommonDialog)
    }
    // Icon id 0 means no icon, and the ImageView then keeps its layout visibility.
    if (iconId != 0) {
      view.findViewById<ImageView>(R.id.icon)?.apply {
        isVisible = true
        setImageResource(iconId)
      }
    }

    return view
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // The dismiss listener runs after the base class has finished its own dismiss handling.
    dismissListener?.onDismiss(dialog)
  }

  companion object {
    const val DEFAULT_TYPE = 0

    /**
     * Bundle keys are written by newCommonDialog and read back in onCreateView, so both sides use
     * these same constants.
     */
    private val BUNDLE_KEY_TITLE = "title"

    private val BUNDLE_KEY_MESSAGE = "message"

    private val BUNDLE_KEY_POSITIVE = "positive"

    private val BUNDLE_KEY_NEGATIVE = "negative"

    private val BUNDLE_KEY_PRIVACY_MODE = "privacy_mode"

    private val BUNDLE_KEY_ICON = "icon"

    private val BUNDLE_KEY_MODE = "mode"

    /**
     * A dialog showing the given texts; an iconId of 0 shows no icon and mode picks the layout.
     */
    @JvmStatic
    @JvmOverloads
    fun newCommonDialog(
      title: String?,
      message: String?,
      positive: String?,
      negative: String?,
      privacyMode: Boolean = false,
      iconId: Int = 0,
      mode: Int = 0
    ): CommonDialog = CommonDialog().apply {
      // The arguments are attached to the new instance before it is returned, that is, before any
      // caller can add the fragment.
      arguments = Bundle().apply {
        putString(BUNDLE_KEY_TITLE, title)
        putString(BUNDLE_KEY_MESSAGE, message)
        putString(BUNDLE_KEY_POSITIVE, positive)
        putString(BUNDLE_KEY_NEGATIVE, negative)
        putBoolean(BUNDLE_KEY_PRIVACY_MODE, privacyMode)
        putInt(BUNDLE_KEY_ICON, iconId)
        putInt(BUNDLE_KEY_MODE, mode)
      }
    }
  }
}
