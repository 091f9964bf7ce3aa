/*
 * Shows the notification settings page, whose data-bound layout ties its switches to the shared
 * preferences and to a NotificationSettingsListener built around this fragment. When
 * pendingEnableRequest is non-null, the next startVisibleTracking re-checks whether the system
 * allows notifications. If they are still off, a themed snackbar shows a failure tip. If they are
 * on, the three notification preference keys are set to true and the three switches are checked to
 * match. The request is then cleared, so each request is handled once.
 */
package com.tordevio.larkplayer.module.other.setting

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.ActivityHelper
import app.core.AppHelper2
import app.core.AppUtils3
import androidx.databinding.DataBindingUtil
import app.core.NavigationUtils
import app.core.NotificationSettingsListener
import app.core.PreferencesProvider
import app.core.ScreenUtils
import app.core.SettingsBinding
import com.tordevio.v4.gui.base.BaseFragment
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.bratevia.base.R.attr
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class NotificationSettingFragment : BaseFragment() {

  companion object {
    const val NO_VALUE = 0
  }

  /**
   * This stays null until onCreateView runs, so every access goes through ?.
   */
  private var binding: SettingsBinding? = null

  @JvmField
  val prefsLazy: Lazy<SharedPreferences> = lazy {
    PreferencesProvider.INSTANCE.invoke() as SharedPreferences
  }

  private val preferences: SharedPreferences by prefsLazy

  /**
   * A non-null value is the only trigger for the permission check in startVisibleTracking, which
   * resets it to null.
   */
  var pendingEnableRequest: String? = null

  override fun getPageName(): String {
    return "/settings/notification/"
  }

  override fun getSourceName(): String {
    throw NullPointerException()
  }

  override fun onBackPressed(): Boolean {
    return false
  }

  override fun startVisibleTracking() {
    super.startVisibleTracking()
    if (pendingEnableRequest != null) {
      // The system state is read again here because it may have changed while the page was not
      // visible.
      val enabled = AppUtils3.areNotificationsEnabled()
      if (!enabled) {
        val view: View? = getView()
        if (view != null) {
          val stringId: Int = R.string.turn_on_fail_tips
          val context: Context? = ActivityHelper.getTopContext()
          // Colors come from the top activity's theme when there is one, otherwise from the view's
          // own context.
          val theme: Resources.Theme = context?.theme ?: view.context.theme
          val snackbar: Snackbar =
            Snackbar.make(view, view.getResources().getText(stringId), Snackbar.LENGTH_SHORT)
          NavigationUtils.setSnackbarPadding(
            snackbar,
            R.dimen.spacing_normal,
            R.dimen.spacing_normal,
            8f
          )
          NavigationUtils.setSnackbarBackgroundColor(
            snackbar,
            AppHelper2.resolveThemeColor(theme, attr.content_main)
          )
          val colorBgMain: Int = AppHelper2.resolveThemeColor(theme, attr.bg_main)
          val snackbarView: ViewGroup = snackbar.getView() as ViewGroup
          (snackbarView.getChildAt(0) as SnackbarContentLayout).getMessageView()
            .setTextColor(colorBgMain)
          val colorBtn: Int = AppHelper2.resolveThemeColor(theme, attr.positive_main)
          (snackbarView.getChildAt(0) as SnackbarContentLayout).getActionView()
            .setTextColor(colorBtn)
          // Up to five lines are allowed so that a long tip is not cut short.
          snackbarView.findViewById<TextView>(MaterialR.id.snackbar_text).setMaxLines(5)
          snackbar.show()
        }
      } else {
        // apply() writes asynchronously, so the switches are set directly below and do not wait on
        // the write.
        preferences
          .edit()
          .putBoolean("new_songs_notification", true)
          .putBoolean("enable_notifications_headphone_detected", true)
          .putBoolean("enable_push_notifications", true)
          .apply()

        binding?.switchTwo?.isChecked = true
        binding?.switchOne?.isChecked = true
        binding?.switchThree?.isChecked = true
      }
      // This is cleared in both branches so that the check runs only once per request.
      pendingEnableRequest = null
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    this.binding = DataBindingUtil.inflate<SettingsBinding>(inflater, R.layout.notification_setting_fragment, container, false)
    return binding?.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    val activity = getActivity() as? AppCompatActivity
    if (activity != null) {
      // The toolbar becomes the support action bar, so the title is set through supportActionBar.
      activity.setSupportActionBar(binding?.toolbar)
      activity.supportActionBar?.setTitle(activity.getString(R.string.notification))
      ScreenUtils.applyToolbarInsets(binding?.toolbar, activity)
    }
    binding?.let {
      // enabledState is set once, when the view is created; the later re-check in
      // startVisibleTracking does not update it.
      it.enabledState = AppUtils3.areNotificationsEnabled()
    }
    binding?.bindPreferences(preferences)
    binding?.bindViewModel(NotificationSettingsListener(this))
  }
}
