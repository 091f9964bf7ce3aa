/*
 * Base fragment for privacy pages. It declines back handling and page naming, and whenever visible
 * tracking starts it switches the host activity's status and navigation bars to non-light styling.
 */
package com.tordevio.larkplayer.privacy.fragment

import com.tordevio.v4.gui.base.BaseFragment
import app.core.PlaybackChangeListener
import app.core.ScreenUtils

open class BasePrivacyFragment : BaseFragment(), PlaybackChangeListener {

    override fun getPageName(): String? {
        return null
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun notifyChanged() {}

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        activity?.apply {
            ScreenUtils.setLightStatusBar(
                this,
                false
            )
            ScreenUtils.setLightNavigationBar(this, false)
        }
    }
}
