/*
 * Shows the battery guide as an activity that opens and closes with no transition animation.
 * Outside night mode, it also darkens the status bar text so it reads on a light background. A
 * MIUI or Flyme device gets its own call from ScreenUtils, and other devices get the standard
 * light status bar flag. Touches on the outside area and clicks on the action view go to listeners
 * that wrap this activity.
 */
package com.tordevio.larkplayer.module.other.setting

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.core.ClickDispatcher
import app.core.ScreenUtils
import app.core.FinishOnTouchListener
import com.tordevio.larkplayer.base.componnent.DyAppCompatActivity
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class BatteryGuideActivity : DyAppCompatActivity() {

  companion object {
    const val NO_ANIMATION = 0
  }

  override fun finish() {
    super.finish()
    // This runs after super.finish() so that the exit transition is replaced by none.
    overridePendingTransition(NO_ANIMATION, NO_ANIMATION)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // This is called before super.onCreate so that the screen appears without an entry animation.
    overridePendingTransition(NO_ANIMATION, NO_ANIMATION)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_battery_guide)
    // Status bar tinting applies only on API 23+ and only when the night_mode resource is false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !resources.getBoolean(R.bool.night_mode)) {
      val window = getWindow()
      if (ScreenUtils.isMiui()) {
        ScreenUtils.setMiuiStatusBarDarkMode(window, true)
        ScreenUtils.applyStatusBarLightFlags(window)
      } else if (ScreenUtils.isFlyme()) {
        ScreenUtils.setFlymeStatusBarDarkMode(window, true)
        ScreenUtils.applyStatusBarLightFlags(window)
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        ScreenUtils.applyStatusBarLightFlags(window)
      } else {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        ScreenUtils.setStatusBarPlaceholder(window.getDecorView() as ViewGroup)
      }
    }
    // The views are looked up after setContentView, and !! fails fast if the layout lacks either
    // id.
    findViewById<View>(R.id.touch_outside)!!.setOnTouchListener(FinishOnTouchListener(1, this))
    findViewById<View>(R.id.action)!!.setOnClickListener(ClickDispatcher(0, this))
  }
}
