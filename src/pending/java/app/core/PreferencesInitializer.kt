package app.core

import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/**
 * Opens the app's default preferences for a fragment the first time they are needed.
 */
class PreferencesInitializer(
    private val kind: Int,
    private val fragment: Fragment
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = AppUtils2.getPreferences(fragment.requireContext())
}
