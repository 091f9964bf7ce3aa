/*
 * Pass-through activity. On creation it copies its launching intent, retargets the copy to the
 * opaque or translucent player details activity according to a boolean config value, starts it and
 * finishes itself. It closes with no transition animation, and its theme ignores the requested
 * resource.
 */
package com.tordevio.v4.gui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.core.LazyConfigHolder
import com.tordevio.v4.gui.base.BaseMusicActivity
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * 播放器详情页面
 */
class AudioPlayerActivity : BaseMusicActivity() {

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The clone keeps the action, data and extras, so the target activity receives the same
        // request.
        val clone = intent.clone() as Intent
        clone.setClass(
            this, if ((LazyConfigHolder.instance.value as Boolean))
                PlayerDetailsOpaqueActivity::class.java
            else PlayerDetailsTranslucentActivity::class.java
        )
        startActivity(clone)
        finish()
    }

    override fun setTheme(resid: Int) {
        val theme = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            R.style.AppTheme_Night_Default
        } else {
            R.style.Translucent_Night_Theme
        }
        super.setTheme(theme)

    }
}
