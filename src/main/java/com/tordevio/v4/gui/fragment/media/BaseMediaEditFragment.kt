/*
 * Provides the shared edit screen for a media name: after the activity is created it sets up the
 * toolbar, lets bindViews find the name field, save button and counter tip, then runs
 * updateCounter once and focuses the field. Each later text change goes back through
 * updateCounter, which colors the field and tip and switches the save button state by comparing
 * the length against maxLength. Back presses ask the subclass's hasUnsavedChanges whether to show
 * a discard dialog, and the save button calls the onBeforeSave hook. A picked cover image reaches
 * onActivityResult with request code 101.
 */
package com.tordevio.v4.gui.fragment.media

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import app.core.MediaLauncher
import app.core.DialogClickListener
import app.core.NavigationUtils
import app.core.ViewUtils
import app.core.resolveThemeColor
import app.core.ScreenUtils
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.playlist.PlayListEditFragment
import com.tordevio.v4.gui.base.BaseFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class BaseMediaEditFragment : BaseFragment() {
  @JvmField
  var editName: EditText? = null
  @JvmField
  var saveButton: LPButton? = null
  @JvmField
  var nameTip: TextView? = null

  val maxLength: Int = MAX_LENGTH

  abstract fun hasUnsavedChanges(): Boolean

  final override fun getPageName(): String? {
    return null
  }

  /**
   * Blank text counts as length 0, so whitespace alone keeps save in state 64. With maxLength 200,
   * 201 chars picks the warning color and state 64, while 5 chars picks state 16 with the soft tip
   * color. The field tint still follows focus on every call.
   */
  fun updateCounter(text: CharSequence) {
    val ctx = activity ?: return
    val length = if (text.isBlank()) 0 else text.length
    val theme = ctx.theme
    val colorRes =
      when {
        length > maxLength -> com.bratevia.base.R.attr.warn_content
        editName?.hasFocus() == true -> com.bratevia.base.R.attr.brand_main
        else -> com.bratevia.base.R.attr.content_weak
      }
    val color = theme.resolveThemeColor(colorRes)
    // The tip's tag keeps the last state, so the button and colors only change when the state changes
    when {
      length > maxLength && nameTip?.tag != false -> {
        nameTip?.tag = false
        nameTip?.setTextColor(color)
        saveButton?.setButtonState(64)
      }
      length in 1..maxLength && nameTip?.tag != true -> {
        nameTip?.tag = true
        saveButton?.setButtonState(16)
        val tipsColor = theme.resolveThemeColor(com.bratevia.base.R.attr.content_soft)
        nameTip?.setTextColor(tipsColor)
      }
      // Unlike the other branches this one has no tag check, so it runs on every empty call and
      // clears the tag so the next non-empty text enters the 1..maxLength branch again.
      length == 0 -> {
        nameTip?.tag = null
        saveButton?.setButtonState(64)
        val tipsColor = theme.resolveThemeColor(com.bratevia.base.R.attr.content_soft)
        nameTip?.setTextColor(tipsColor)
      }
    }
    editName?.background?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    nameTip?.text = "$length / $maxLength"
  }

  open fun getToolbarTitle(): String = this.getString(R.string.edit)

  /**
   * Results come back into onActivityResult with code 101: the picked uri wrapped as Intent data
   * on success, or a canceled result with null data. Nothing is launched unless the host is an
   * AppCompatActivity.
   */
  open fun onPickCover() {
    (activity as? AppCompatActivity)?.let {
      val intent = Intent(Intent.ACTION_PICK)
      intent.type = "image/*"
      MediaLauncher.startForResult(
        it,
        101,
        intent,
        { uri -> onActivityResult(101, Activity.RESULT_OK, Intent().setData(uri as Uri?)) },
        { onActivityResult(101, Activity.RESULT_CANCELED, null) },
        4
      )
    }
  }

  open fun bindViews(view: View) {
    editName = view.findViewById(R.id.edit_name)
    saveButton = view.findViewById(R.id.btn_save)
    nameTip = view.findViewById(R.id.name_tip)
    editName?.doAfterTextChanged { updateCounter(it.toString()) }
    saveButton?.setOnClickListener { onBeforeSave() }
  }

  final override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setHasOptionsMenu(true)
    view?.let { contentView ->
      val toolbar: Toolbar = contentView.findViewById<Toolbar>(R.id.main_toolbar)
      toolbar.title = getToolbarTitle()
      (activity as? AppCompatActivity)?.let {
        it.setSupportActionBar(toolbar)
        ScreenUtils.setupStatusBar(if (isPlayListMode()) toolbar else null, it)
      }
      // bindViews must run before updateCounter and focusEditName, since both read editName, which
      // bindViews assigns.
      bindViews(contentView)
      updateCounter(editName?.text.toString())
      focusEditName()
    }
  }

  final override fun onBackPressed(): Boolean {
    // Returns true to consume the back press while the discard dialog is shown, even when activity
    // is null; false lets default back handling go on.
    return if (hasUnsavedChanges()) {
      activity?.run {
        NavigationUtils.showCommonDialogWithResIds(
          this,
          R.string.discard_your_changes,
          R.string.discard_changes_message,
          R.string.btn_continue,
          R.string.discard,
          DialogClickListener(5, this@BaseMediaEditFragment),
          DialogClickListener(6, this)
        )
      }
      true
    } else false
  }

  open fun focusEditName() {
    editName?.run {
      isFocusable = true
      isFocusableInTouchMode = true
      // Places the cursor after the last character, or at 0 when there is no text.
      val position = text?.toString()?.length ?: 0
      setSelection(position)
      ViewUtils.showKeyboardDelayed(this)
    }
  }

  open fun isPlayListMode(): Boolean = this !is PlayListEditFragment

  open fun onBeforeSave() {}

  companion object {
    const val MAX_LENGTH = 200
    const val MAX_LENGTH_UNUSED = 0

    // The tag holds the original value of the field
    @JvmStatic
    fun isTextChanged(text: EditText?): Boolean {
      return text?.tag != text?.text.toString()
    }
  }
}
