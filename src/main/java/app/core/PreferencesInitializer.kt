package app.core

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.tordevio.larkplayer.app.LarkPlayerApplication

/**
 * Opens the app's default preferences the first time they are needed, from the fragment's
 * context or, without a fragment, from the application.
 */
class PreferencesInitializer(
    private val kind: Int,
    private val fragment: Fragment?
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        AppUtils2.getPreferences(fragment?.requireContext() ?: LarkPlayerApplication.instance)

    companion object {
        @JvmField
        val INSTANCE = PreferencesInitializer(0, null)
    }
}
