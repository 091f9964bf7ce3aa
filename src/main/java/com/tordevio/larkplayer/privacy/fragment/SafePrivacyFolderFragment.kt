/*
 * Guards the privacy folder behind a lock by swapping a PrivacyPasswordFragment and a
 * PrivacyFolderFragment inside R.id.fragment_container with child-fragment transactions. On the
 * first run, onActivityReady picks the lock state from arguments and preferences. Later runs use
 * onViewCreated and startVisibleTracking, which read PreferenceHelper.isPrivacyLocked. Unlocking
 * goes through showFolderPage, whether it comes from the password page's finish callback or the
 * fingerprint tasks lambda. showFolderPage drops the password page, releases biometrics, shows the
 * folder and runs onCompleteCallback. The first_out_lock_in and first_enter_privacy_folder
 * preferences, plus the static shouldCheckLock flag, decide when the lock is applied again.
 */
package com.tordevio.larkplayer.privacy.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.BiometricAuthenticator2
import app.core.BiometricAuthenticator
import app.core.AuthCallbackImpl
import app.core.DispatchRunnable
import app.core.ServiceHolder
import app.core.Analytics3
import app.core.EventParams
import app.core.LogHelper
import app.core.PreferenceHelper
import app.core.FingerprintVerifier
import app.core.TaskAction
import app.core.ViewUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SafePrivacyFolderFragment : BasePrivacyFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun showFolderPage(fragment: SafePrivacyFolderFragment) {
            PreferenceHelper.shouldCheckLock = false
            val childFragmentManager = fragment.childFragmentManager
            val beginTransaction = childFragmentManager.beginTransaction()
            fragment.firstEnter = false
            // The field is nulled after removal, so onBackPressed stops forwarding to the removed
            // password page.
            fragment.passwordFragment?.also { pwd ->
                beginTransaction.remove(pwd)
            }
            fragment.passwordFragment = null
            fragment.biometricHelper?.releaseBiometric()
            // An existing folder fragment that is not yet added is added before it is shown.
            // Otherwise a new one tagged with its class name is created and stored for reuse.
            fragment.folderFragment?.let {
                if (!it.isAdded) {
                    beginTransaction.add(
                        R.id.fragment_container,
                        it,
                        PrivacyFolderFragment::class.java.canonicalName
                    )
                }
                beginTransaction.show(it)
            } ?: run {
                PrivacyFolderFragment().apply {
                    arguments = Bundle().apply {
                        putString("key_source", "privacy_folder")
                    }
                }.also {
                    beginTransaction.add(
                        R.id.fragment_container,
                        it,
                        PrivacyFolderFragment::class.java.canonicalName
                    )
                    beginTransaction.show(it)
                    fragment.folderFragment = it
                }
            }
            // The transaction is only scheduled here, so onCompleteCallback runs before the folder
            // fragment is actually attached.
            beginTransaction.commitAllowingStateLoss()
            fragment.onCompleteCallback?.invoke()
        }
    }

    /**
     * Reused across lock cycles; updateLockState fills it, and showFolderPage clears it.
     */
    private var passwordFragment: PrivacyPasswordFragment? = null
    @JvmField
    var folderFragment: PrivacyFolderFragment? = null
    @JvmField
    var biometricHelper: FingerprintVerifier? = null
    /**
     * Copied from key_back_to_settings in onActivityReady and read only by onBackPressed.
     */
    private var pendingBackToSettings = false

    /**
     * Invoked once the folder is shown unlocked, by showFolderPage or updateLockState. It holds a
     * TaskAction when the arguments carry action items.
     */
    @JvmField
    var onCompleteCallback: Function0<*>? = null

    /**
     * Read once at construction and defaults to true when the preference was never written.
     * Instances created after updateLockState has run read false.
     */
    private var firstEnter =
        PreferenceHelper.getPreferences().getBoolean("first_enter_privacy_folder", true)

    /**
     * Always reads the arguments, but only updates the lock while first_out_lock_in is still true.
     * onViewCreated covers the opposite case, so only one of the two drives the first lock update.
     */
    override fun onActivityReady() {
        val state = arguments?.getBoolean("key_first_out_lock_in", false) ?: false
        val backToSettings = arguments?.getBoolean("key_back_to_settings", false) ?: false
        pendingBackToSettings = backToSettings
        val keyAction = arguments?.getString("key_action")
        // Action items are resolved before the early return, so the completion callback is set
        // even when the lock update is skipped.
        val actionItems = PreferenceHelper.getActionItems(arguments, keyAction)
        if (actionItems.isNotEmpty()) {
            onCompleteCallback = TaskAction(7, this, actionItems)
        }
        if (!PreferenceHelper.getPreferences().getBoolean("first_out_lock_in", true)) {
            return
        }
        // With key_first_out_lock_in set, a stored security email alone means locked. For example,
        // true plus a saved email gives locked, and true with no email gives unlocked.
        val isLocked = if (state) {
            !PreferenceHelper.getSecurityEmail().isNullOrEmpty()
        } else {
            PreferenceHelper.isPrivacyLocked()
        }
        // Skipped if the view does not exist yet.
        view?.also {
            updateLockState(it, isLocked)
        }
    }

    override fun onResultReceived(requestCode: Int, data: Intent?) {
        // Results are dropped while no folder fragment exists.
        folderFragment?.onResultReceived(requestCode, data)
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        // Relocks only when shouldCheckLock is armed and the lock is on. The flag is cleared only
        // once a view exists, so it stays armed until then.
        if (PreferenceHelper.shouldCheckLock) {
            if (PreferenceHelper.isPrivacyLocked()) {
                view?.also {
                    PreferenceHelper.shouldCheckLock = false
                    updateLockState(it, true)
                }
            }
        }
    }

    /**
     * Looks a child up by its canonical class name, the same tag the other transactions use. An
     * added match is only shown or hidden, even if it is a different instance than target.
     * Otherwise target is added and toggled in one transaction.
     */
    private fun showChildFragment(target: BasePrivacyFragment, show: Boolean) {
        val tag = target::class.java.canonicalName
        childFragmentManager.findFragmentByTag(tag)?.also {
            if (it.isAdded) {
                childFragmentManager.beginTransaction().apply {
                    if (show) {
                        show(it)
                    } else {
                        hide(it)
                    }
                    commitAllowingStateLoss()
                }
                return
            }
        }
        childFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, target, target::class.java.canonicalName)
            if (show) {
                show(target)
            } else {
                hide(target)
            }
            commitAllowingStateLoss()
        }
    }

    /**
     * Overwrites mode, first-enter flag and source in the fragment's existing Bundle, or in a new
     * one, and then calls initArguments. Here source is always privacy_folder and key_title is not
     * touched.
     */
    private fun configurePassword(fragment: PrivacyPasswordFragment, type: Int) {
        val safeFragment = fragment.apply {
            val extras = getArguments() ?: Bundle()
            extras.apply {
                putInt("key_privacy_pw_type_mode", type)
                putBoolean("key_privacy_pw_first_enter", firstEnter)
                putString("key_source", "privacy_folder")
            }
            setArguments(extras)
        }
        safeFragment.initArguments()
    }

    /**
     * When locked, it takes the password page from the field, then by tag, then as a new instance.
     * It shows that page and, if fingerprint use is enabled and available, arms biometricHelper.
     * When unlocked, it removes the password page. Either way a folder fragment is resolved and
     * shown only when unlocked, and both first-run flags are then written false.
     */
    private fun updateLockState(view: View, locked: Boolean) {
        if (locked) {
            // For example, firstEnter true gives mode 1 and false gives mode 4.
            val curMode = if (firstEnter) {
                1
            } else {
                4
            }
            var fragment = passwordFragment
            if (fragment != null) {
                configurePassword(fragment, curMode)
            } else {
                val found = childFragmentManager.findFragmentByTag(PrivacyPasswordFragment::class.java.canonicalName)
                if (found is PrivacyPasswordFragment) {
                    fragment = found
                    configurePassword(fragment, curMode)
                } else {
                    // Falls back to privacy_folder when this fragment has no source.
                    val source = source ?: "privacy_folder"
                    val isFirstEnter = firstEnter
                    val title = getString(R.string.privacy_folder)
                    fragment = PrivacyPasswordFragment()
                    fragment.arguments = Bundle().apply {
                        putInt("key_privacy_pw_type_mode", curMode)
                        putBoolean("key_privacy_pw_first_enter", isFirstEnter)
                        putString("key_source", source)
                        putString("key_title", title)
                    }
                }
            }
            passwordFragment = fragment
            // Reassigned on every lock, so a reused password page always unlocks this instance.
            fragment.onFinishCallback = {
                showFolderPage(this@SafePrivacyFolderFragment)
            }
            showChildFragment(fragment, true)
            // A single FingerprintVerifier is kept and reused. Its tasks lambda opens the folder,
            // and DispatchRunnable is posted to the view's queue rather than run inline.
            if (PreferenceHelper.getPreferences().getBoolean("use_fingerprint", false) &&
                PreferenceHelper.isFingerprintAvailable()
            ) {
                (biometricHelper ?: FingerprintVerifier()).also {
                    biometricHelper = it
                }.apply {
                    tasks = {
                        showFolderPage(this@SafePrivacyFolderFragment)
                    }
                    view.post(DispatchRunnable(1, this@SafePrivacyFolderFragment, view))
                }
            }
        } else {
            // The field is kept, so a later lock can reuse the same instance.
            passwordFragment?.also {
                childFragmentManager.beginTransaction().apply {
                    remove(it)
                    commitAllowingStateLoss()
                }
            }
        }
        // Tries the field, then the tag, then a new instance, so a child restored by the fragment
        // manager is reused instead of added twice.
        folderFragment = folderFragment
            ?: childFragmentManager.findFragmentByTag(PrivacyFolderFragment::class.java.canonicalName) as? PrivacyFolderFragment
            ?: PrivacyFolderFragment().apply {
                arguments = Bundle().apply {
                    putString("key_source", "privacy_folder")
                }
            }
        // The folder is hidden while locked, and onCompleteCallback runs only on the unlocked
        // path.
        folderFragment?.also {
            showChildFragment(it, !locked)
            if (!locked) {
                onCompleteCallback?.invoke()
            }
        }
        // Both flags flip on every call, so the next instance reads firstEnter false and gets
        // password mode 4.
        PreferenceHelper.getPreferences().edit().putBoolean("first_out_lock_in", false).apply()
        PreferenceHelper.getPreferences().edit().putBoolean("first_enter_privacy_folder", false).apply()
    }

    /**
     * The password page gets the first chance to consume back. If the page was opened with
     * key_back_to_settings from a source other than setting, a settings deep link is dispatched.
     * Returning false still lets the host handle back normally.
     */
    override fun onBackPressed(): Boolean {
        if (passwordFragment?.onBackPressed() == true) {
            return true
        }
        val ctx = context
        if (pendingBackToSettings && source != "setting" && ctx != null) {
            Analytics3.dispatchInterceptors(ctx, EventParams(ViewUtils.buildDeepLink("larkplayer://setting/main")))
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_safe_privacy_folder, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Cancel any biometric authentication still in progress
        biometricHelper?.also { helper ->
            (helper.authenticator as ServiceHolder?)?.also { authenticator ->
                val api = authenticator.config
                // Each branch acts only while its artwork dialog is showing. On API 23 and later
                // it detaches the manager's authenticator. On API 28 and later it runs the extra
                // hook instead.
                if (api is BiometricAuthenticator2 && Build.VERSION.SDK_INT >= 23) {
                    val cancellation = api.callbacks?.artwork
                    if (cancellation != null && cancellation.isShowing()) {
                        api.callbacks?.artwork?.dismiss()
                        api.listener?.also {
                            val manager = (it as AuthCallbackImpl).manager
                            LogHelper.flush()
                            manager.authenticator = null
                        }
                    }
                }
                if (api is BiometricAuthenticator && Build.VERSION.SDK_INT >= 28) {
                    val cancellation = api.promptInfo?.artwork
                    if (cancellation != null && cancellation.isShowing()) {
                        api.promptInfo?.artwork?.dismiss()
                        api.promptInfo?.extra?.invoke()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release happens both when the view is destroyed and when the fragment itself is
        // destroyed.
        biometricHelper?.releaseBiometric()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        biometricHelper?.releaseBiometric()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (PreferenceHelper.getPreferences().getBoolean("first_out_lock_in", true)) {
            return
        }
        // On this path the lock state comes only from isPrivacyLocked, never from a stored email.
        updateLockState(view, PreferenceHelper.isPrivacyLocked())
    }
}
