/*
 * Keeps the landscape speed button height in one value shared by every instance and returns it in
 * place of the base holder's height. The value is loaded when the companion is first used, from
 * the preferences named after the package plus "_preferences". setSpeedHeight updates the value
 * and stores it back, so a later start reads the last height that was set.
 */
package com.tordevio.larkvideo.video.player.subcontent.widget.viewholder

import android.content.Context
import app.core.AppComponent
import app.core.AppGlobals
import app.core.ButtonBarBinding2

/**
 * The speed buttons in landscape: the same buttons, with a button height of their own.
 */
class OptionSpeedListLandscapeViewHolder(context: Context, binding: ButtonBarBinding2) :
    OptionSpeedListViewHolder(context, binding) {

    companion object {
        // 横屏速度按钮高度 key
        private const val KEY_SPEED_HEIGHT_LANDSCAPE = "key_speed_height_landscape"

        /**
         * Holds -1 until a height has been stored; because it is a single mutable static field, a
         * change made by one holder is seen by all of them.
         */
        @JvmField
        var landscapeSpeedHeight: Int = AppGlobals.appContext.let { appContext ->
            (appContext.applicationContext.getSystemService("DaggerService") as AppComponent)
                .preferencesFactory()
                .get(appContext.packageName + "_preferences")
                .preferences
                .getInt(KEY_SPEED_HEIGHT_LANDSCAPE, -1)
        }
    }

    override fun setSpeedHeight(speedHeight: Int) {
        // The preference is written only when the height changes. The field is set first, so
        // getSpeedHeight returns the new value even before the preference write.
        if (landscapeSpeedHeight != speedHeight) {
            landscapeSpeedHeight = speedHeight
            val appContext = AppGlobals.appContext
            val editor = (appContext.applicationContext.getSystemService("DaggerService") as AppComponent)
                .preferencesFactory()
                .get(appContext.packageName + "_preferences")
            editor.putInt(KEY_SPEED_HEIGHT_LANDSCAPE, speedHeight)
            editor.apply()
        }
    }

    override fun getSpeedHeight(): Int = landscapeSpeedHeight
}
