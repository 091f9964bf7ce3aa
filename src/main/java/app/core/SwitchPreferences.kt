package app.core

import android.content.Context

/**
 * The "switch_preference" store, opened on first use from the application context
 * (OptionResetAction kind 10).
 */
class SwitchPreferences(@JvmField val appContext: Context) {

    val preferences by lazy(OptionResetAction(10, this))
}
