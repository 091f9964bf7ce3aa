/*
 * Shows the privacy folder's security screen, with switches for password and fingerprint and rows
 * for changing the password and the security email. Each time visible tracking starts, the view
 * model loads the settings on IO. Its LiveData then drives the views: the password state goes
 * through updateSecurityViews, which also writes it to PreferenceHelper. Tapping the password row
 * or the fingerprint overlay starts a setup activity for a result. onActivityResult turns the
 * request code and result code into the new enabled state.
 */
package com.tordevio.larkplayer.privacy.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.material.materialswitch.MaterialSwitch
import com.bratevia.base.R as BaseR
import app.core.AppGlobals
import app.core.DeviceUtil
import app.core.LoggingExceptionHandler
import app.core.PreferenceHelper
import app.core.Analytics2
import app.core.SecuritySettingsBinding
import app.core.SecuritySettingsViewModel
import app.core.setOnClickSafeListener
import com.tordevio.larkplayer.privacy.activity.ChangePwdActivity
import com.tordevio.larkplayer.privacy.activity.FingerprintSettingsActivity
import com.tordevio.larkplayer.privacy.activity.PatternSetActivity
import com.tordevio.larkplayer.privacy.activity.SecurityEmailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SecuritySettingsFragment : BasePrivacyFragment() {

    /**
     * Assigned in onCreateView, so it is ready by onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SecuritySettingsBinding
    /**
     * Track state sets, tried in order with the first match winning: enabled and checked, then
     * enabled and unchecked, then the empty set. The empty set matches anything left, which is a
     * disabled switch. setSwitchTint pairs each set with a color by index.
     */
    private val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
            intArrayOf()
    )
    val viewModel by viewModels<SecuritySettingsViewModel>()

    override fun notifyChanged() {
        // Reports a page view under this fixed path each time the base class signals a change.
        Analytics2.getInstance().sendPageView("/privacyFolder/securitySettings", null)
    }

    override fun getPageName(): String? {
        return null
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        val vm = viewModel
        // The load runs on the view model's scope, so it is not tied to this view, and each call
        // starts a new load. Any exception goes to LoggingExceptionHandler, and the results reach
        // the views through the LiveData observed in onViewCreated.
        vm.viewModelScope.launch(Dispatchers.IO + LoggingExceptionHandler(1)) {
            vm.loadSecuritySettings()
        }
    }

    fun setSwitchTint(ms: MaterialSwitch) {
        // Colors by state index: positive main when on, weak content when off, positive background
        // when disabled.
        val colors = intArrayOf(
                ContextCompat.getColor(ms.context, BaseR.color.night_positive_main),
                ContextCompat.getColor(ms.context, BaseR.color.night_content_weak),
                ContextCompat.getColor(ms.context, BaseR.color.night_positive_bg)
        )
        ms.trackTintList = ColorStateList(states, colors)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Devices without fingerprint support never see the fingerprint row.
        binding.llUseFingerprint.isVisible = PreferenceHelper.isFingerprintSupported()

        setSwitchTint(binding.switchFingerprint)
        setSwitchTint(binding.switchPassword)

        // Fires on every change, including those made by the fingerprintEnabled observer below,
        // not only on user taps.
        binding.switchFingerprint.setOnCheckedChangeListener { _, isChecked ->
            PreferenceHelper.getPreferences().edit().putBoolean("use_fingerprint", isChecked).apply()
        }
        binding.useFingerprintClick.setOnClickSafeListener {
            // Request code 1001 when the switch is already on and 1000 when it is off;
            // onActivityResult reads it to pick the new state.
            startActivityForResult(Intent(activity, FingerprintSettingsActivity::class.java), if (binding.switchFingerprint.isChecked) 1001 else 1000)
        }
        binding.usePasswordClick.setOnClickSafeListener {
            startActivityForResult(Intent(activity, PatternSetActivity::class.java), if (binding.switchPassword.isChecked) 1001 else 1000)
        }
        binding.llSecurityEmail.setOnClickSafeListener {
            startActivity(Intent(context, SecurityEmailActivity::class.java))
        }
        binding.llChangePassword.setOnClickSafeListener {
            startActivity(Intent(context, ChangePwdActivity::class.java))
        }
        DeviceUtil.isAccountPickerAvailable(AppGlobals.appContext).let {
            binding.llSecurityEmail.isVisible = it
        }
        viewModel.getSecurityEnabledLiveData.observe(viewLifecycleOwner, Observer {
            updateSecurityViews(it)
        })

        viewModel.fingerprintEnabled.observe(viewLifecycleOwner, Observer {
            binding.switchFingerprint.isChecked = it
        })
        viewModel.getEmailLiveData.observe(viewLifecycleOwner, Observer {
            // A null or empty email shows the no-account text.
            if (it.isNullOrEmpty()) {
                binding.tvSecurityEmail.setText(R.string.no_account)
            } else {
                binding.tvSecurityEmail.text = it
            }
        })
        // Falls back to the security_setting string when getTitle returns null.
        getToolbar().title = getTitle() ?: getString(R.string.security_setting)
    }

    fun updateSecurityViews(securityEnabled: Boolean) {
        val vm = viewModel
        // Persists the state before refreshing the views, so both callers, the LiveData observer
        // and onActivityResult, also update the stored flag.
        PreferenceHelper.setPasswordEnabled(securityEnabled)
        // Example: security on but no fingerprint support gives false. The fingerprint row then
        // stays disabled and the click overlay is visible.
        val isFingerprintEnabled = securityEnabled && PreferenceHelper.isFingerprintSupported()
        binding.llUseFingerprint.isEnabled = isFingerprintEnabled
        binding.ivUseFingerprint.isEnabled = isFingerprintEnabled
        binding.tvUseFingerprint.isEnabled = isFingerprintEnabled
        binding.switchFingerprint.isEnabled = isFingerprintEnabled
        // The overlay catches clicks while the fingerprint row is disabled
        binding.useFingerprintClick.isVisible = !isFingerprintEnabled
        binding.switchPassword.isChecked = securityEnabled
        binding.llChangePassword.isEnabled = securityEnabled
        binding.llSecurityEmail.isEnabled = securityEnabled
        binding.ivChangePassword.isEnabled = securityEnabled
        binding.tvChangePassword.isEnabled = securityEnabled
        binding.ivSecurityEmail.isEnabled = securityEnabled
        binding.tvSecurityEmail.isEnabled = securityEnabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that arrive after the fragment has left its activity or is being removed are
        // dropped without touching the views.
        if (isAdded && !isDetached && !isRemoving) {
            // 1000 came from a switch that was off: OK turns security on, anything else keeps it
            // off. 1001 came from a switch that was on: OK turns it off, anything else keeps it
            // on. Other codes are ignored.
            when (requestCode) {
                1000 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        updateSecurityViews(true)
                    } else {
                        updateSecurityViews(false)
                    }
                }
                1001 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        updateSecurityViews(false)
                    } else {
                        updateSecurityViews(true)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SecuritySettingsBinding.inflate(inflater)
        return binding.root
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
