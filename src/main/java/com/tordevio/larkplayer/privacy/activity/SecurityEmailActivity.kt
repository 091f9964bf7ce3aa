package com.tordevio.larkplayer.privacy.activity

import android.os.Bundle
import com.tordevio.larkplayer.privacy.fragment.SecurityEmailFragment
import com.tordevio.v4.gui.base.BaseActivity
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/** Shows the security email page, where the account used to reset the password is chosen. */
class SecurityEmailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = SecurityEmailFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
        }
    }
}
