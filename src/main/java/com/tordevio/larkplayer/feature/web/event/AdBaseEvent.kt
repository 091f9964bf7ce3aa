/*
 * Base web event that, once listening starts, makes sure SystemUtils is initialised and then emits
 * a "registerSuccess" event.
 */
package com.tordevio.larkplayer.feature.web.event

import androidx.annotation.Keep
import app.core.SystemUtils
import com.tordevio.hybrid.event.EventBase

@Keep
open class AdBaseEvent : EventBase() {

    @Keep
    override fun onListen() {
        super.onListen()
        SystemUtils.ensureInit()
        onCallbackRegisterSuccess()
    }


    private fun onCallbackRegisterSuccess() {
        onEvent(Event("registerSuccess"))
    }
}
