/*
 * A fragment base whose null page name means BaseFragment reports no page views or durations. It
 * returns false for back presses, and onCreate looks up the application's DaggerService component.
 */
package com.tordevio.v4.gui.base

import android.os.Bundle
import com.tordevio.larkplayer.app.LarkPlayerApplication
import app.core.AppComponent2

open class BaseMusicFragment : BaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LarkPlayerApplication.instance.getSystemService("DaggerService") as AppComponent2
    }

    override fun getPageName(): String? = null

    override fun onBackPressed(): Boolean {
        return false
    }

}
