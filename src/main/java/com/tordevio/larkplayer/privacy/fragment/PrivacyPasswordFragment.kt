/*
 * Runs a four-digit PIN screen for a privacy folder that creates, edits or checks a password, and
 * may then ask for a security email. Each keypad click goes through onClick into inputBuffer, and
 * updateDotIndicators fills the four dots. When the fourth digit arrives, it passes the code by
 * typeMode either to handlePasswordEntry (enter, then confirm) or to verifyPassword (compare with
 * the stored password). The fields step, confirming and pendingPassword hold the flow's position,
 * and onBackPressed and handleSkipClick branch on them. Each successful path ends in
 * finishPasswordFlow, and onActivityResult handles the password reset result and the account
 * picker result.
 */
package com.tordevio.larkplayer.privacy.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.core.AnalyticsEvent
import app.core.AnalyticsTracker
import app.core.AppGlobals
import app.core.DeviceUtil
import app.core.DialogClickListener
import app.core.DialogUtils
import app.core.ForgetPasswordClickListener
import app.core.FragmentPrivacyPasswordBinding
import app.core.MainThreadExecutor
import app.core.MediaDirectoryGrantTask
import app.core.PreferenceHelper
import app.core.PrivacyDialogClickListener
import app.core.PrivacyEventLogger
import app.core.PrivacyFolderLauncher
import app.core.PrivacyPasswordClickListener
import app.core.PrivacyFolder
import app.core.ToastUtils
import com.tordevio.larkplayer.gui.dialogs.CommonDialog
import com.tordevio.larkplayer.privacy.dialog.ForgetPasswordGuideDialog
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PrivacyPasswordFragment : BasePrivacyFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; initArguments and finishPasswordFlow check isInitialized because
     * they can run before the view exists.
     */
    private lateinit var binding: FragmentPrivacyPasswordBinding

    /**
     * When true, back presses are routed to skip handling instead of leaving the screen.
     */
    private var firstEnter = false
    /**
     * 1 means first entry, 2 means confirming or after a mismatch, 3 means the password is set and
     * the email stage follows, and 4 means verifying; handleSkipClick switches on it.
     */
    private var step = 0
    /**
     * True from the first entry until a matching confirmation; while true, back returns to the
     * first prompt.
     */
    private var confirming = false
    /**
     * First code awaiting confirmation; null means the next full code is treated as a first entry.
     */
    private var pendingPassword: String? = null
    private var inputBuffer = StringBuilder()
    /**
     * 1 creates, 3 edits, and 2 and 4 verify, where 4 also opens the folder on success. It stays
     * -1 until initArguments runs, which falls back to 2.
     */
    private var typeMode = -1
    /**
     * Loaded in onViewCreated, replaced on a matching confirmation, and emptied after a reset.
     */
    private var savedPassword = ""
    /**
     * Counts wrong verifications; it is reset only when it reaches 3.
     */
    private var wrongAttempts = 0
    /**
     * When set, finishPasswordFlow calls it instead of opening the folder or finishing the
     * activity.
     */
    @JvmField var onFinishCallback: (() -> Unit)? = null

    /**
     * Gives the analytics "type" value; every mode other than 1 and 3 reports verify_password.
     */
    fun passwordTypeName(): String {
        return when (typeMode) {
            1 -> "created_password"
            3 -> "edit_password"
            else -> "verify_password"
        }
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacyPasswordBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded before any digit can be typed, because verifyPassword compares against this copy
        // and does not reread preferences.
        savedPassword = PreferenceHelper.getSavedPassword()
        TextUtils.isEmpty(PreferenceHelper.getSavedPassword())
        // Starts with the PIN views shown and the email section hidden.
        showEmailLayout(false)

        binding.tvSkip.setOnClickListener(this)
        // The info icon and the change button go to PrivacyPasswordClickListener with codes 0 and
        // 1 instead of this fragment's onClick.
        binding.ivInfo.setOnClickListener(PrivacyPasswordClickListener(this, 0))
        binding.tvForgot.setOnClickListener(this)
        binding.keypad1.setOnClickListener(this)
        binding.keypad2.setOnClickListener(this)
        binding.keypad3.setOnClickListener(this)
        binding.keypad4.setOnClickListener(this)
        binding.keypad5.setOnClickListener(this)
        binding.keypad6.setOnClickListener(this)
        binding.keypad7.setOnClickListener(this)
        binding.keypad8.setOnClickListener(this)
        binding.keypad9.setOnClickListener(this)
        binding.keypad0.setOnClickListener(this)
        binding.btnChange.setOnClickListener(PrivacyPasswordClickListener(this, 1))

        // Runs last so the binding exists when the title and mode UI are applied.
        initArguments()
    }

    /**
     * Reads the mode and the first-enter flag even when the view is missing, but touches views
     * only once the binding is inflated. A missing title falls back to the security_setting
     * string.
     */
    fun initArguments() {
        typeMode = arguments?.getInt("key_privacy_pw_type_mode", 2) ?: 2
        firstEnter = arguments?.getBoolean("key_privacy_pw_first_enter", false) ?: false
        arguments?.getBoolean("key_need_reset_pw")
        if (!this::binding.isInitialized) return

        var title = arguments?.getString("key_title")
        if (title == null) {
            title = getString(R.string.security_setting)
        }
        getToolbar().title = title
        applyModeUi(typeMode)

        // Only create and edit modes report enter_password, with source and type.
        if (typeMode == 1 || typeMode == 3) {
            val event = AnalyticsEvent()
            event.category = "PrivacyFolder"
            event.setAction("enter_password")
            event.setProperty(source ?: "", "operation_source")
            event.setProperty(passwordTypeName(), "type")
            event.report()
            AnalyticsTracker.flush()
        }
    }

    /**
     * Modes 1 and 3 both start at step 1. Only mode 1 clears pendingPassword and shows Skip. Modes
     * 2 and 4 share the verify UI, and any other value leaves the UI unchanged.
     */
    fun applyModeUi(mode: Int) {
        when (mode) {
            1 -> {
                val set_password = getString(R.string.set_password)
                binding.tvTip.text = set_password
                step = 1
                pendingPassword = null
                binding.tvSkip.visibility = View.VISIBLE
                binding.ivInfo.visibility = View.GONE
            }

            3 -> {
                binding.tvTip.setText(R.string.title_enter_pw)
                step = 1
                binding.tvSkip.visibility = View.GONE
                binding.ivInfo.visibility = View.GONE
            }

            2 -> {
                showVerifyMode()
            }

            4 -> {
                showVerifyMode()
            }
        }
    }

    /**
     * Step 4 makes handleSkipClick do nothing, and the info icon is shown only in this mode.
     */
    fun showVerifyMode() {
        binding.tvTip.setText(R.string.title_enter_pw)
        step = 4
        binding.tvSkip.visibility = View.GONE
        binding.ivInfo.visibility = View.VISIBLE
    }

    /**
     * Skip and Forgot are matched by id and return early. Any other view falls through to a type
     * check: an ImageView removes the last character, and a TextView appends its text. A null view
     * is ignored.
     */
    override fun onClick(v: View?) {
        val target = v ?: return
        when (target.id) {
            R.id.tv_skip -> {
                handleSkipClick()
                return
            }
            R.id.tv_forgot -> {
                // The dialog is shown only while the fragment is attached to an activity; its
                // reset listener gets code 1, the activity, this fragment and the dialog.
                activity?.let {
                    val dialog = ForgetPasswordGuideDialog()
                    dialog.resetButtonListener =
                        ForgetPasswordClickListener(1, it, this, dialog)
                    DialogUtils.showDialogFragmentSafely(
                        it,
                        dialog,
                        "ForgetPasswordGuideDialog"
                    )
                }
                return
            }
        }

        if (target is ImageView) {
            if (inputBuffer.isNotEmpty()) {
                inputBuffer.deleteCharAt(inputBuffer.length - 1)
                updateDotIndicators(true)
            }
        } else if (target is TextView) {
            inputBuffer.append(target.text)
            updateDotIndicators(false)
        }
    }

    /**
     * Steps 1 and 2 offer to quit password setup, and step 3 logs the email skip before offering
     * to quit email setup. Step 4 and any other value do nothing.
     */
    fun handleSkipClick() {
        when (step) {
            1 -> showSkipDialog()
            2 -> showSkipDialog()
            3 -> {
                PrivacyEventLogger.logEvent("process_skip_click", source) {
                    setProperty("email", "element_name")
                }
                showSkipEmailDialog()
            }
        }
    }

    /**
     * On delete, it clears every dot past the new length, so a length of 2 clears dots 3 and 4. On
     * append, it selects dots 1 through the length and returns early, so only the fourth digit
     * passes the code on.
     */
    fun updateDotIndicators(isDelete: Boolean) {
        if (isDelete) {
            if (inputBuffer.length < 4) binding.dot4.isSelected = false
            if (inputBuffer.length < 3) binding.dot3.isSelected = false
            if (inputBuffer.length < 2) binding.dot2.isSelected = false
            if (inputBuffer.isEmpty()) binding.dot1.isSelected = false
            return
        }

        if (inputBuffer.isEmpty()) return
        binding.dot1.isSelected = true
        if (inputBuffer.length <= 1) return
        binding.dot2.isSelected = true
        if (inputBuffer.length <= 2) return
        binding.dot3.isSelected = true
        if (inputBuffer.length <= 3) return
        binding.dot4.isSelected = true
        // A full 4-digit code has been entered
        if (inputBuffer.length == 4) {
            val input = inputBuffer.toString()
            when (typeMode) {
                // Edit mode saves the confirmed code and finishes at once, with no email step.
                3 -> handlePasswordEntry(
                    input,
                    {
                        PrivacyEventLogger.logEvent("description1_view", source) {
                        }
                    },
                    {
                        PrivacyEventLogger.logEvent("description2_view", source) {
                        }
                    },
                    {
                        PreferenceHelper.setSavedPassword(input)
                        finishPasswordFlow()
                    }
                )

                // Create mode saves the confirmed code and then checks whether a security email is
                // still needed.
                1 -> handlePasswordEntry(input, {
                    PrivacyEventLogger.logEvent("description1_view", source) {
                    }
                }, {
                    PrivacyEventLogger.logEvent("description2_view", source) {
                    }
                }, {
                    PreferenceHelper.setSavedPassword(input)
                    checkEmailAndProceed()
                })

                // Verify modes compare once against the stored password, with no confirmation
                // pass.
                2,
                4 -> verifyPassword(
                    input
                )
            }
            // Cleared after every full code, whatever the outcome; if typeMode matched no branch,
            // the digits are simply discarded.
            inputBuffer = StringBuilder()
        }
    }

    /**
     * Runs in two passes. The first code is kept in pendingPassword and the prompt changes to
     * confirm. A matching second code sets step 3, updates savedPassword, shows a toast and calls
     * onMatch. A different code keeps pendingPassword, so after 1234 then 1243, typing 1234 again
     * still matches.
     */
    fun handlePasswordEntry(
        input: String,
        onFirstEntry: () -> Unit,
        onMismatch: () -> Unit,
        onMatch: () -> Unit
    ) {
        when (pendingPassword) {
            null -> {
                pendingPassword = input
                binding.tvTip.setText(R.string.confirm_pas)
                resetKeypadSelection()
                step = 2
                confirming = true
                onFirstEntry()
            }

            input -> {
                step = 3
                confirming = false
                savedPassword = input
                ToastUtils.showLongToast(R.string.pw_setting_right)
                onMatch()
            }

            else -> {
                step = 2
                disableKeypad()
                shakePasswordRow()
                onMismatch()
            }
        }
    }

    /**
     * Clears the selection and re-enables all four dot views; it is also called when the shake
     * ends.
     */
    fun resetKeypadSelection() {
        binding.dot1.isSelected = false
        binding.dot2.isSelected = false
        binding.dot3.isSelected = false
        binding.dot4.isSelected = false
        binding.dot1.isEnabled = true
        binding.dot2.isEnabled = true
        binding.dot3.isEnabled = true
        binding.dot4.isEnabled = true
    }

    /**
     * Only the four dot views are disabled here; resetKeypadSelection turns them back on.
     */
    fun disableKeypad() {
        binding.dot1.isEnabled = false
        binding.dot2.isEnabled = false
        binding.dot3.isEnabled = false
        binding.dot4.isEnabled = false
    }

    /**
     * Moves the row up to 30 px sideways, and CycleInterpolator(3f) makes three back-and-forth
     * cycles over 700 ms. The dots reset only when the animation ends.
     */
    fun shakePasswordRow() {
        val shakeAnim = TranslateAnimation(0f, 30f, 0f, 0f)
        shakeAnim.interpolator = CycleInterpolator(3f)
        shakeAnim.duration = 700
        shakeAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                resetKeypadSelection()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        binding.llPassword.startAnimation(shakeAnim)
    }

    /**
     * TextUtils.equals also accepts null. On a match, the flow finishes before the success event
     * is reported. On a mismatch, it reports, disables the dots and counts the attempt. Each third
     * wrong entry resets the counter and shows the forgot-password dialog, and the row shakes
     * every time.
     */
    fun verifyPassword(input: String) {
        if (TextUtils.equals(savedPassword, input)) {
            finishPasswordFlow()
            val event = AnalyticsEvent()
            event.category = "PrivacyFolder"
            event.setAction("password_correct")
            event.setProperty(source ?: "", "operation_source")
            event.report()
            AnalyticsTracker.flush()
            return
        }
        val event = AnalyticsEvent()
        event.category = "PrivacyFolder"
        event.setAction("password_wrong")
        event.setProperty(source ?: "", "operation_source")
        event.report()
        AnalyticsTracker.flush()
        disableKeypad()
        wrongAttempts++
        if (wrongAttempts == 3) {
            wrongAttempts = 0
            activity?.let {
                val dialog = ForgetPasswordGuideDialog()
                dialog.resetButtonListener =
                    ForgetPasswordClickListener(1, it, this, dialog)
                DialogUtils.showDialogFragmentSafely(
                    it,
                    dialog,
                    "ForgetPasswordGuideDialog"
                )
            }
        }
        shakePasswordRow()
    }

    /**
     * Clears the buffer and the pending code, then takes exactly one exit: the callback if one is
     * set, opening the folder in mode 4, or otherwise RESULT_OK and finishing the activity.
     */
    fun finishPasswordFlow() {
        inputBuffer = StringBuilder()
        pendingPassword = null
        if (this::binding.isInitialized) {
            resetKeypadSelection()
        }
        onFinishCallback?.let {
            it.invoke()
            return
        }
        if (typeMode == 4) {
            context?.let {
                PrivacyFolder.PRIVACY_DIR
                // The directory grant task is posted to the main thread with a launcher as its
                // callback, tagged "privacy_password".
                val callback = PrivacyFolderLauncher(it, "privacy_password", false)
                MainThreadExecutor.execute(
                    MediaDirectoryGrantTask(it, "", callback, true)
                )
            }
            return
        }
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Returning true consumes the back press. While confirming, back returns to the first prompt
     * and clears the buffer and the pending code, but step stays at 2. Otherwise it returns false
     * unless firstEnter is set or create mode has reached step 3. For example, typeMode 1 at step
     * 3 with firstEnter false opens the email skip dialog.
     */
    override fun onBackPressed(): Boolean {
        if (confirming) {
            confirming = false
            val titleRes = if (typeMode == 1) {
                R.string.set_password
            } else {
                R.string.title_enter_pw
            }
            binding.tvTip.setText(titleRes)
            disableKeypad()
            resetKeypadSelection()
            inputBuffer.setLength(0)
            pendingPassword = null
            return true
        }
        if (!firstEnter &&
            (typeMode != 1 || step != 3)
        ) {
            return false
        }
        handleSkipClick()
        return true
    }

    /**
     * Logs the skip click and shows a stay/quit dialog whose positive and negative listeners get
     * codes 0 and 1. It logs retain_popup after showing, and only when attached to an activity.
     */
    fun showSkipDialog() {
        PrivacyEventLogger.logEvent("process_skip_click", source) {
            setProperty("password", "element_name")
        }
        activity?.let {
            val dialog = CommonDialog.newCommonDialog(
                getString(R.string.quit_setting_pw),
                getString(R.string.quit_setting_pw_tip),
                getString(R.string.stay),
                getString(R.string.quit),
                true
            )
            dialog.positiveListener =
                PrivacyDialogClickListener(
                    dialog,
                    this,
                    0
                )
            dialog.negativeListener =
                PrivacyDialogClickListener(dialog, this, 1)
            DialogUtils.showDialogFragmentSafely(
                it,
                dialog,
                "SkipSettingPwDialog"
            )
            PrivacyEventLogger.logEvent("retain_popup", source) {
                setProperty("password", "element_name")
            }
        }
    }

    /**
     * Same layout as the password skip dialog, but the stay button uses DialogClickListener with
     * code 4 and the quit button uses the two-argument PrivacyDialogClickListener.
     */
    fun showSkipEmailDialog() {
        activity?.let {
            val dialog = CommonDialog.newCommonDialog(
                getString(R.string.quit_setting_email),
                getString(R.string.quit_setting_email_tip),
                getString(R.string.stay),
                getString(R.string.quit),
                true
            )
            dialog.positiveListener = DialogClickListener(4, this)
            dialog.negativeListener =
                PrivacyDialogClickListener(this, dialog)
            DialogUtils.showDialogFragmentSafely(
                it,
                dialog,
                "SkipSettingEmailDialog"
            )
            PrivacyEventLogger.logEvent("retain_popup", source) {
                setProperty("email", "element_name")
            }
        }
    }

    /**
     * Shows the email section only when no security_email is stored and the account picker is
     * available; in every other case the flow finishes at once.
     */
    fun checkEmailAndProceed() {
        val hasAccount = DeviceUtil.isAccountPickerAvailable(AppGlobals.appContext)
        val email = PreferenceHelper.getPreferences().getString("security_email", "")
        if (TextUtils.isEmpty(email) && hasAccount) {
            showEmailLayout(true)
            val event = AnalyticsEvent()
            event.category = "PrivacyFolder"
            event.setAction("security_email_set")
            event.setProperty(source ?: "", "operation_source")
            event.setProperty(passwordTypeName(), "type")
            event.report()
            AnalyticsTracker.flush()
        } else {
            finishPasswordFlow()
        }
    }

    /**
     * The email section and the PIN views are shown in turn, never together.
     */
    fun showEmailLayout(show: Boolean) {
        binding.llSecurityEmail.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvTip.visibility = if (show) View.GONE else View.VISIBLE
        binding.llPassword.visibility = if (show) View.GONE else View.VISIBLE
        binding.pwContainer.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * For 1023 with RESULT_OK, it clears the stored password and disables the feature. Verify mode
     * 2 then finishes, while any other mode switches to create mode, so mode 4 continues with a
     * fresh set-password prompt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1023) {
            if (resultCode == Activity.RESULT_OK) {
                savedPassword = ""
                PreferenceHelper.setPasswordEnabled(false)
                PreferenceHelper.setSavedPassword("")
                activity?.setResult(Activity.RESULT_OK)
                if (typeMode == 2) {
                    activity?.finish()
                } else {
                    typeMode = 1
                    applyModeUi(1)
                }
            }
        } else if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            // "authAccount" is the extra key the Android account picker uses for the chosen
            // account name; a missing value becomes an empty string.
            val account = data?.getStringExtra("authAccount") ?: ""
            binding.tvEmail.text = account
            binding.btnChange.setText(R.string.change)
            val prefs = PreferenceHelper.getPreferences()
            prefs.edit().putString("security_email", account).apply()
            // Finishes before the create-mode success event, so the event is still reported after
            // the activity has been told to finish.
            finishPasswordFlow()
            if (typeMode == 1) {
                val event = AnalyticsEvent()
                event.category = "PrivacyFolder"
                event.setAction("security_email_set_success")
                event.setProperty(source ?: "", "operation_source")
                event.setProperty(passwordTypeName(), "type")
                event.report()
                AnalyticsTracker.flush()
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
        const val MODE = 0
    }
}
