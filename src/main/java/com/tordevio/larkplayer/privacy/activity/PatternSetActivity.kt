package com.tordevio.larkplayer.privacy.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import app.core.PreferenceHelper
import com.tordevio.larkplayer.privacy.fragment.PrivacyPasswordFragment
import com.tordevio.v4.gui.base.BaseActivity
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Turns the privacy password on or off from the security settings. With the lock on, the current
 * password is asked for (mode 2); without it, a new password is set (mode 3). Either way the
 * result is RESULT_OK once the password page finishes.
 */
class PatternSetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val mode = if (PreferenceHelper.isPrivacyLocked()) 2 else 3
            val fragment = PrivacyPasswordFragment().apply {
                arguments = bundleOf(
                    "key_privacy_pw_type_mode" to mode,
                    "key_source" to "setting",
                    "key_title" to this@PatternSetActivity.getString(R.string.security_setting)
                )
            }
            supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
        }
    }
}
