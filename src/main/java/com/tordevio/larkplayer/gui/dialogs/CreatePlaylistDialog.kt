/*
 * Shows a dialog fragment with a text field for naming a playlist. onCreateView inflates the
 * layout and wraps its required children in a CreatePlaylistDialogBinding, throwing if any child
 * is missing. It reads the name, source, type and auto-dismiss flag from the arguments, caps the
 * length by type, prefills the field and wires the create button, the cancel button and a text
 * watcher. validateName enables the create button only for a non-blank name within the cap. The
 * text watcher and the create listener both receive this fragment, and the class is open so
 * subclasses can reach the binding.
 */
package com.tordevio.larkplayer.gui.dialogs

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.v4.gui.base.BaseDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.bratevia.base.R as BaseR
import app.core.ClickDispatcher4
import app.core.CreatePlaylistClickListener
import app.core.CreatePlaylistDialogBinding
import app.core.MultiTextWatcher
import app.core.PlaylistCallback
import app.core.ThemeUtils
import androidx.viewbinding.ViewBindings
import app.core.NavigationUtils
import app.core.ViewUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class CreatePlaylistDialog : BaseDialogFragment() {

  private lateinit var mEditText: TextInputEditText
  private var createButton: LPTextView? = null
  private var inputLayout: TextInputLayout? = null
  @JvmField internal var extra: PlaylistCallback? = null
  /**
   * The default is 200. onCreateView replaces it by playlist type before the first validation.
   */
  private var maxLength = 200
  protected var binding: CreatePlaylistDialogBinding? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return dialog
  }

  /**
   * With maxLength 40: a name of spaces disables the button, 41 characters also disable it and set
   * the error, and 40 non-blank characters enable it and clear the error.
   */
  fun validateName(name: CharSequence) {
    val verified =
      !name.isBlank() &&
        name.length in 1..maxLength
    createButton?.isEnabled = verified
    inputLayout?.error = if (name.length in 0..maxLength) null else ""
  }

  /**
   * mEditText is lateinit, so calling this before onCreateView throws
   * UninitializedPropertyAccessException.
   */
  fun getEditText(): TextInputEditText {
    return mEditText
  }

  // Builds the error thrown when a required child view of the layout is missing.
  private fun missingViewException(root: View, id: Int): NullPointerException {
    // getResourceName gives the package:type/entry form, so the message names the missing id.
    return NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val layout = inflater.inflate(
        R.layout.dialog_create_playlist,
        container,
        false
    )

    // Each lookup either returns the child or throws. A child of another class fails the cast with
    // ClassCastException instead.
    val btnCancel = ViewBindings.findChildViewById<View>(layout, R.id.btn_cancel) as LPButton?
        ?: throw missingViewException(layout, R.id.btn_cancel)
    val btnCreate = ViewBindings.findChildViewById<View>(layout, R.id.btn_create) as LPTextView?
        ?: throw missingViewException(layout, R.id.btn_create)
    val dialogPlaylistName = ViewBindings.findChildViewById<View>(layout, R.id.dialog_playlist_name) as TextInputLayout?
        ?: throw missingViewException(layout, R.id.dialog_playlist_name)
    val edittextPlaylistName =
        ViewBindings.findChildViewById<View>(layout, R.id.edittext_playlist_name) as TextInputEditText?
            ?: throw missingViewException(layout, R.id.edittext_playlist_name)
    val tvTitle = ViewBindings.findChildViewById<View>(layout, R.id.tv_title) as LPTextView?
        ?: throw missingViewException(layout, R.id.tv_title)
    // The views fetched by id below are the same objects this binding holds.
    val dialogBinding = CreatePlaylistDialogBinding(
        layout as LPConstraintLayout,
        btnCancel,
        btnCreate,
        dialogPlaylistName,
        edittextPlaylistName,
        tvTitle
    )
    binding = dialogBinding

    val playlistName = arguments?.getString(BUNDLE_PLAYLIST_NAME) ?: ""
    val positionSource = arguments?.getString(BUNDLE_POSITION_SOURCE) ?: ""
    // A missing type becomes -1 and a missing auto_dismiss becomes true.
    val type = arguments?.getInt(BUNDLE_KEY_PLAYLIST_TYPE, -1) ?: -1
    val autoDismiss = arguments?.getBoolean(BUNDLE_KEY_AUTO_DISMISS, true) ?: true

    // Type 0 caps names at 40 characters. Any other type, including the -1 default, caps them at
    // 200.
    maxLength = if (type == 0) {
        40
    } else {
        200
    }

    createButton = layout.findViewById(R.id.btn_create)
    val cancelButton = layout.findViewById<TextView>(R.id.btn_cancel)!!
    mEditText = layout.findViewById<TextInputEditText>(R.id.edittext_playlist_name)!!
    inputLayout = layout.findViewById(R.id.dialog_playlist_name)

    val colorLayout = inputLayout
    // Cursor and hint colours are only themed on API 29 (Q) and above, and both use
    // positive_content.
    if (colorLayout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val cursorColor = ThemeUtils.resolveThemeColor(colorLayout.context.theme, BaseR.attr.positive_content)
        val labelColor = ThemeUtils.resolveThemeColor(colorLayout.context.theme, BaseR.attr.positive_content)
        colorLayout.setCursorColor(ColorStateList.valueOf(cursorColor))
        colorLayout.hintTextColor = ColorStateList.valueOf(labelColor)
    }

    // The counter shows the same cap that validateName enforces.
    inputLayout?.counterMaxLength = maxLength
    NavigationUtils.tintEditText(mEditText)

    // A prefilled name places the cursor at its end, so typing continues from there.
    if (!TextUtils.isEmpty(playlistName)) {
        mEditText.setText(playlistName)
        mEditText.setSelection(playlistName.length)
    }
    createButton?.setOnClickListener(
        CreatePlaylistClickListener(dialogBinding, this, type, positionSource, autoDismiss)
    )
    cancelButton.setOnClickListener(ClickDispatcher4(12, this))

    mEditText.addTextChangedListener(MultiTextWatcher(0, this))
    // The first check runs on the prefilled text. An empty field starts with create disabled; a
    // prefill such as "Rock" starts it enabled.
    validateName(mEditText.text.toString())
    // Touches outside the dialog do not close it; this is skipped when the fragment is not shown
    // as a dialog.
    dialog?.setCanceledOnTouchOutside(false)
    ViewUtils.showKeyboardDelayed(mEditText)

    return layout
  }

  companion object {

    const val defaultValue = 0

    /**
     * These keys name the arguments read in onCreateView.
     */
    private const val BUNDLE_PLAYLIST_NAME = "playlist_name"

    private const val BUNDLE_POSITION_SOURCE = "position_source"

    private const val BUNDLE_KEY_PLAYLIST_TYPE = "playlist_type"

    private const val BUNDLE_KEY_AUTO_DISMISS = "auto_dismiss"
  }
}
