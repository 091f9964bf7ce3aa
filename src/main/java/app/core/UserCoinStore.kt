package app.core

import android.content.Context
import android.content.SharedPreferences
import com.tordevio.larkplayer.app.LarkPlayerApplication

/** The app's default preferences, where the signed-in users' coin entries are kept as JSON. */
object UserCoinStore {
    @JvmStatic
    fun preferences(): SharedPreferences {
        val context = LarkPlayerApplication.getAppContext()
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
