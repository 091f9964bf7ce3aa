package com.tordevio.larkplayer.privacy.activity

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import app.core.PreferenceHelper
import com.tordevio.larkplayer.privacy.fragment.PrivacyPasswordFragment
import com.tordevio.v4.gui.base.BaseActivity
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Switches fingerprint unlocking on or off. The current password is asked for first (mode 2);
 * once it is right, the setting flips and the result is RESULT_OK.
 */
class FingerprintSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = PrivacyPasswordFragment().apply {
                arguments = bundleOf(
                    "key_privacy_pw_type_mode" to 2,
                    "key_source" to "setting",
                    "key_title" to this@FingerprintSettingsActivity.getString(R.string.security_setting)
                )
            }
            supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
        }
    }

    // Set on every attach, so a page restored after recreation reports here too.
    override fun onAttachFragment(fragment: androidx.fragment.app.Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is PrivacyPasswordFragment) {
            fragment.onFinishCallback = { onPasswordVerified() }
        }
    }

    private fun onPasswordVerified() {
        val preferences = PreferenceHelper.getPreferences()
        val useFingerprint = preferences.getBoolean("use_fingerprint", false)
        preferences.edit().putBoolean("use_fingerprint", !useFingerprint).apply()
        setResult(Activity.RESULT_OK)
        finish()
    }
}
