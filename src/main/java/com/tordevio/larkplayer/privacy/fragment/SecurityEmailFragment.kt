/*
 * Lets the user choose, verify or change the security email for the privacy folder. An IO
 * coroutine loads the stored address into viewModel.helper, whose observer feeds
 * SecurityEmailCallback. The action button goes through ClickDispatcher. updateButtonText picks
 * the label from emailType and the current email. onActivityResult writes a returned account name
 * to helper and the security_email preference. Analytics events record opening the page and a
 * successful set, both skipped for email type 2.
 */
package com.tordevio.larkplayer.privacy.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsEvent
import app.core.ClickDispatcher
import app.core.FragmentSecurityEmailBinding
import app.core.LiveDataObserver
import app.core.LogHelper
import app.core.LoggingExceptionHandler
import app.core.PlayerViewModel2
import app.core.PreferenceHelper
import app.core.SecurityEmailCallback
import app.core.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import java.io.Serializable

class SecurityEmailFragment : BasePrivacyFragment() {

    companion object {
        /**
         * Builds an explicit intent for the Google Play services account chooser, limited to the
         * two Google account types and always prompting. Nothing in this class starts it.
         */
        @JvmField val ACCOUNT_PICKER_INTENT = Intent().apply {
            val validTypes = arrayOf("com.google", "com.google.android.legacyimap")
            action = "com.google.android.gms.common.account.CHOOSE_ACCOUNT"
            `package` = "com.google.android.gms"
            putExtra("allowableAccounts", null as Serializable?)
            putExtra("allowableAccountTypes", validTypes)
            putExtra("addAccountOptions", null as Bundle?)
            putExtra("selectedAccount", null as Parcelable?)
            putExtra("alwaysPromptForAccount", true)
            putExtra("descriptionTextOverride", null as String?)
            putExtra("authTokenType", null as String?)
            putExtra("addAccountRequiredFeatures", null as Array<String?>?)
            putExtra("setGmsCoreAccount", false)
            putExtra("overrideTheme", 0)
            putExtra("overrideCustomTheme", 0)
            putExtra("hostedDomainFilter", null as String?)
        }
    }

    /**
     * lateinit, so getToolbar and updateButtonText throw if called before onCreateView assigns it.
     */
    lateinit var binding: FragmentSecurityEmailBinding
    override fun getToolbar(): Toolbar = binding.toolbar

    val viewModel: PlayerViewModel2 by viewModels()

    /**
     * Stays -1 until onViewCreated reads key_email_type_mode, which defaults to 1.
     */
    @JvmField var emailType = -1

    /**
     * For example, type 1 shows select_email for an empty email and verify for an address. Type 2
     * always shows verify, and type 3 shows change once an address exists. Null and empty emails
     * are treated alike, and any other type shows select_email.
     */
    fun updateButtonText(email: String?) {
        when (emailType) {
            1 -> {
                binding.actionButton.apply {
                    if (email.isNullOrEmpty()) {
                        setText(R.string.select_email)
                    } else {
                        setText(R.string.verify)
                    }
                }
            }
            2 -> {
                binding.actionButton.apply {
                    setText(R.string.verify)
                }
            }
            3 -> {
                binding.actionButton.apply {
                    if (email.isNullOrEmpty()) {
                        setText(R.string.select_email)
                    } else {
                        setText(R.string.change)
                    }
                }
            }
            else -> {
                binding.actionButton.apply {
                    setText(R.string.select_email)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1024 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The account name is stored even when null and set on helper directly, so
                    // this assumes the main thread. The success event is skipped for type 2.
                    val accountName = data?.getStringExtra("authAccount")
                    viewModel.helper.value = accountName
                    PreferenceHelper.getPreferences().edit().putString("security_email", accountName).apply()
                    if (emailType == 2) {
                        return
                    }
                    val currentSource = source
                    val extras = SecurityEmailCallback(this, 2)
                    val operationSource = currentSource ?: ""
                    val event = AnalyticsEvent()
                    event.category = "PrivacyFolder"
                    event.setAction("security_email_set_success")
                    event.setProperty(operationSource, "operation_source")
                    extras.invoke(event)
                    event.report()
                    LogHelper.flush()
                }
            }
            1025 -> {
                // Only shows a toast; other result codes here, and other request codes, do
                // nothing.
                if (resultCode == Activity.RESULT_OK) {
                    context?.run {
                        ToastUtils.postToast(0, "Login in succeed", 0, 0)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    context?.run {
                        ToastUtils.postToast(0, "Login in failed", 0, 0)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root gets no layout params from container.
        return FragmentSecurityEmailBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // Load the stored email off the main thread
        model.viewModelScope.launch(Dispatchers.IO + LoggingExceptionHandler(5)) {
            // This load never posts null: a missing email becomes an empty string.
            model.helper.postValue(PreferenceHelper.getSecurityEmail() ?: "")
        }
        binding.actionButton.setOnClickListener(ClickDispatcher(14, this))
        viewModel.helper.observe(
            viewLifecycleOwner,
            LiveDataObserver(12, SecurityEmailCallback(this, 1))
        )
        // The first label uses helper's current value, which may still be null before the IO post
        // arrives. Later values reach the page only through the observer.
        emailType = arguments?.getInt("key_email_type_mode", 1) ?: 1
        updateButtonText(viewModel.helper.value as String?)
        // Type 2 skips the security_email_set event, as the success path in onActivityResult also
        // does.
        if (emailType == 2) {
            return
        }
        val currentSource = source
        val extras = SecurityEmailCallback(this, 0)
        val operationSource = currentSource ?: ""
        val event = AnalyticsEvent()
        event.category = "PrivacyFolder"
        event.setAction("security_email_set")
        event.setProperty(operationSource, "operation_source")
        extras.invoke(event)
        event.report()
        LogHelper.flush()
    }
}
