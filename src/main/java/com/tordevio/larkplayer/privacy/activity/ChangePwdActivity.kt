package com.tordevio.larkplayer.privacy.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.tordevio.larkplayer.privacy.fragment.PrivacyPasswordFragment
import com.tordevio.v4.gui.base.BaseActivity
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Replaces the privacy password: the password page asks for the new one (mode 3) and the
 * activity closes once it is saved.
 */
class ChangePwdActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = PrivacyPasswordFragment().apply {
                arguments = bundleOf(
                    "key_privacy_pw_type_mode" to 3,
                    "key_source" to "setting",
                    "key_title" to this@ChangePwdActivity.getString(R.string.security_setting)
                )
            }
            supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
        }
    }
}
