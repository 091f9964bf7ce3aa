/*
 * Full-screen prompt for the draw-over-other-apps permission. It themes the screen, lays it out
 * and logs a permission request event. The positive button hands off to DrawOverPermissionUtil,
 * while the negative and close buttons finish.
 */
package com.tordevio.larkplayer.module.other

import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import app.core.Analytics3
import app.core.ScreenUtils
import app.core.Checks
import com.tordevio.larkplayer.base.componnent.DyAppCompatActivity
import com.tordevio.larkplayer.module.base.util.DrawOverPermissionUtil
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

@RequiresApi(23)
class DrawOverPermissionActivity : DyAppCompatActivity(), View.OnClickListener {

  override fun onCreate(savedInstanceState: Bundle?) {
    // Set before super.onCreate so the theme applies when the window is built.
    setTheme(Checks.getDefaultThemeResId(this))
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_draw_over_permission)
    // The !! fails at startup if the layout lacks this button.
    val closeBtn = findViewById<View>(R.id.close_btn)!!
    ScreenUtils.applyStatusBarPadding(this, closeBtn, 1000)
    ScreenUtils.setStatusBarTransparent(this)
    closeBtn.setOnClickListener(this)
    findViewById<View>(R.id.positive_btn)!!
      .setOnClickListener(this)
    findViewById<View>(R.id.negative_btn)!!.setOnClickListener(this)

    Analytics3.logPermissionNameEvent(
      "permission_request",
      "popup_windows",
      null
    )
  }

  override fun onClick(v: View) {
    when (v.id) {
      // The activity stays open after the request; only the other two buttons finish it.
      R.id.positive_btn -> {
        DrawOverPermissionUtil.requestOverlayPermission(this)
      }
      R.id.negative_btn -> finish()
      R.id.close_btn -> finish()
    }
  }
}
