package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the privacy folder's security settings page: whether the fingerprint and the password
 * are in use, and the security email.
 */
class SecuritySettingsViewModel : ViewModel() {
    @JvmField
    val fingerprintEnabled = MutableLiveData<Boolean>()

    @JvmField
    val passwordEnabled = MutableLiveData<Boolean>()

    @JvmField
    val email = MutableLiveData<String>()

    /** The lock as a whole is on when the password is. */
    val getSecurityEnabledLiveData: LiveData<Boolean>
        get() = passwordEnabled

    val getEmailLiveData: LiveData<String>
        get() = email

    /** Reads the stored settings; values are posted, so this may run off the main thread. */
    suspend fun loadSecuritySettings() {
        val preferences = PreferenceHelper.getPreferences()
        fingerprintEnabled.postValue(preferences.getBoolean("use_fingerprint", false))
        passwordEnabled.postValue(preferences.getBoolean("use_password", false))
        email.postValue(PreferenceHelper.getSecurityEmail())
    }
}
