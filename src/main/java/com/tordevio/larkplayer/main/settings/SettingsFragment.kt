/*
 * Drives the settings screen and the auto-floating-playback switch. onCreateView binds the views.
 * onViewCreated connects the rows to onClick, shows a new-version tip and syncs the switch from
 * AppPrefs. It also logs an installed feature or requests its install, registering a callback that
 * onDestroyView removes. onClick picks an action by view id. onCheckedChanged saves the switch
 * only when floating permission allows it; a pending permission result is applied later by
 * startVisibleTracking through pendingPermissionAction. setAutoFloatingSwitchChecked changes the
 * switch without re-entering onCheckedChanged.
 */
package com.tordevio.larkplayer.main.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.app.LarkPlayerApplication
import app.core.GpVersionProvider
import com.tordevio.larkplayer.gui.dialogs.AboutDialog
import com.tordevio.larkplayer.module.base.activity.ContainerActivity
import com.tordevio.larkplayer.module.base.util.DrawOverPermissionUtil
import com.tordevio.larkplayer.module.base.widget.LPNestedscrollview
import com.tordevio.larkplayer.module.base.widget.LPProgressBar
import com.tordevio.larkplayer.module.base.widget.LPSwitch
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.larkplayer.module.other.feedback.FeedbackActivity
import com.tordevio.larkplayer.module.other.scoreguide.ScoreGuideDialog
import com.tordevio.larkplayer.module.other.setting.NotificationSettingFragment
import com.tordevio.v4.gui.base.BaseFragment
import com.tordevio.v4.gui.fragment.bottomsheet.ModeBottomSheetFragment
import app.core.ActivityHelper
import app.core.ActivityStarter
import app.core.AnalyticsEvent
import app.core.AppPrefs
import app.core.ClickUtils
import app.core.AppUtils3
import app.core.FragmentOptions
import app.core.PlaylistDialogFactory
import app.core.FragmentSource
import app.core.FeatureInstallCallback
import app.core.FeatureRegistry
import app.core.FeedbackHelper
import app.core.InstallLogger
import app.core.MainThreadExecutor
import app.core.MediaDirectoryGrantTask
import app.core.NavigationUtils
import android.provider.Settings
import app.core.PlaybackChangeListener
import app.core.PrivacyFolderLauncher
import app.core.FeatureFlags2
import app.core.Analytics2
import app.core.SettingsFragmentLambda
import app.core.ShareUtils
import app.core.SystemUtils
import app.core.VideoUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SettingsFragment : BaseFragment(), View.OnClickListener,
    PlaybackChangeListener, CompoundButton.OnCheckedChangeListener {
    private lateinit var mToolbar: Toolbar
    private lateinit var mTvTitle: TextView

    // 1
    private lateinit var mScanVideoLayout: LinearLayout

    // 2
    private lateinit var mPrivacyFolderLayout: LinearLayout

    // 3
    private lateinit var mDarkModeLayout: LinearLayout

    // 4
    private lateinit var mNotificationLayout: LinearLayout

    // 5
    private lateinit var mAutoFloatingSwitch: LPSwitch

    // 6
    private lateinit var mFeedbackLayout: LinearLayout
    /**
     * Written by the unread-count observer from onCreateView. The field is assigned right after
     * the observer is registered, and LiveData delivers only once the view lifecycle is started,
     * so it is set by the first delivery.
     */
    lateinit var mFeedbackCountView: LPTextView

    // 7
    private lateinit var mRateLayout: LinearLayout

    // 8
    private lateinit var mShareLayout: LinearLayout

    // 9
    private lateinit var mAboutLayout: LinearLayout

    // 10
    private var mVersionTipsView: LPTextView? = null

    /**
     * Created at most once per fragment instance. It is added to FeatureRegistry.installCallbacks
     * on each view creation and removed in onDestroyView.
     */
    private var mMessageCountObserver: FeatureInstallCallback? = null

    /**
     * Set only when a floating-permission request is launched. It is run once and cleared the next
     * time the screen becomes visible.
     */
    @JvmField
    var pendingPermissionAction: (() -> Unit)? = null

    override fun getPageName(): String {
        return "/settings/"
    }

    /**
     * Reports a "/mine/" screen view. is_have_new_version is true when the installed version code
     * is below the configured one, e.g. installed 100 vs configured 105 gives true.
     */
    override fun notifyChanged() {
        val analyticsEvent =
            Analytics2.getInstance()
        val event = AnalyticsEvent()
        val hasNewVersion =
            AppUtils3.getVersionCode(LarkPlayerApplication.instance) < GpVersionProvider.getConfig()
                .versionCode
        event.setProperty(hasNewVersion, "is_have_new_version")
        analyticsEvent.trackScreen("/mine/", event)
    }

    override fun getToolbar(): Toolbar {
        return mToolbar
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        // Invoking and then clearing means a returned permission result is applied exactly once,
        // even if the screen becomes visible again.
        pendingPermissionAction?.invoke()
        pendingPermissionAction = null
        // Ticket sync is requested on every visibility, which is what the unread count bound in
        // onCreateView reflects.
        FeedbackHelper.syncTicketsAsync(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_settings, container, false)
        // The !! makes a missing view ID fail immediately during inflation instead of at first
        // use.
        mToolbar = v.findViewById<Toolbar>(R.id.toolbar)!!
        val background = v.findViewById<LPNestedscrollview>(R.id.background)
        mTvTitle = v.findViewById<TextView>(R.id.tv_title)!!
        val toolsRv = v.findViewById<RecyclerView>(R.id.rv_tools)
        mScanVideoLayout = v.findViewById<LinearLayout>(R.id.scan_video_layout)!!
        mPrivacyFolderLayout = v.findViewById<LinearLayout>(R.id.privacy_folder_layout)!!
        mDarkModeLayout = v.findViewById<LinearLayout>(R.id.dark_mode_layout)!!
        mNotificationLayout = v.findViewById<LinearLayout>(R.id.notification_layout)!!
        val autoFloatingLayout = v.findViewById<ConstraintLayout>(R.id.auto_floating_layout)
        mAutoFloatingSwitch = v.findViewById<LPSwitch>(R.id.sw_auto_floating)!!
        mFeedbackLayout = v.findViewById<LinearLayout>(R.id.feedback_layout)!!
        mRateLayout = v.findViewById<LinearLayout>(R.id.rate_layout)!!
        mShareLayout = v.findViewById<LinearLayout>(R.id.share_layout)!!
        mAboutLayout = v.findViewById<LinearLayout>(R.id.about_layout)!!
        mVersionTipsView = v.findViewById(R.id.tv_version_tips)
        val loadingBar = v.findViewById<LPProgressBar>(R.id.loading)
        // This local shadows the field. The observer writes through this.mFeedbackCountView, and a
        // null count is shown as "0".
        val mFeedbackCountView = v.findViewById<LPTextView>(R.id.tv_feedback_count)!!
        FeedbackHelper.unreadCount.observe(viewLifecycleOwner) { count: Any? ->
            this.mFeedbackCountView.text = ((count as Int?) ?: 0).toString()
        }
        this.mFeedbackCountView = mFeedbackCountView
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering and dropping the install callback means the registry holds no reference to
        // this fragment after its view is gone.
        SystemUtils.unregisterEventBus(this)
        mMessageCountObserver?.let { FeatureRegistry.installCallbacks.remove(it) }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTvTitle.setText(R.string.preferences)
        // All eight rows share this fragment as listener, and onClick tells them apart by view id.
        ClickUtils.setSafeClickListener(this, mScanVideoLayout)

        ClickUtils.setSafeClickListener(this, mPrivacyFolderLayout)

        ClickUtils.setSafeClickListener(this, mDarkModeLayout)

        ClickUtils.setSafeClickListener(this, mNotificationLayout)

        ClickUtils.setSafeClickListener(this, mFeedbackLayout)

        ClickUtils.setSafeClickListener(this, mRateLayout)

        ClickUtils.setSafeClickListener(this, mShareLayout)

        ClickUtils.setSafeClickListener(this, mAboutLayout)
        // The tip view is optional in the layout. It is shown only when a context is available and
        // the installed version code is lower than the configured one.
        if (mVersionTipsView != null) {
            val context = this.context
            val hasNewVersion = context != null &&
                    AppUtils3.getVersionCode(context) < GpVersionProvider.getConfig().versionCode
            mVersionTipsView!!.setVisibility(if (hasNewVersion) View.VISIBLE else View.GONE)
        }
        // Synced through the helper so restoring the saved value does not trigger
        // onCheckedChanged, which would save and report it again.
        setAutoFloatingSwitchChecked(AppPrefs.getAutoFloating())
        // The string resource value serves as the feature name for the registry's lookup, install
        // request and callback.
        val ticketMessage = this.resources.getString(R.string.title_log_feature_a)
        if (FeatureRegistry.isInstalled(ticketMessage)) {
            SystemUtils.isDebugLoggerEnabled()
            val logger = FeatureRegistry.getFeature(ticketMessage)
            if (logger is InstallLogger) {
                logger.printInstallLog()
            }
        } else {
            // Install is requested only on the first view creation. Later views just re-register
            // the existing callback, because onDestroyView removed it.
            if (mMessageCountObserver == null) {
                mMessageCountObserver = FeatureInstallCallback(ticketMessage)
                FeatureRegistry.requestInstall(ticketMessage, "settings")
            }
            mMessageCountObserver?.let { FeatureRegistry.installCallbacks.add(it) }
        }
    }

    /**
     * The back press is never consumed here.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Detaching the listener while setting the state keeps programmatic changes from being saved
     * or reported as user choices.
     */
    fun setAutoFloatingSwitchChecked(isChecked: Boolean) {
        mAutoFloatingSwitch.setOnCheckedChangeListener(null)
        mAutoFloatingSwitch.setChecked(isChecked)
        mAutoFloatingSwitch.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Custom-permission path. With permission, the choice is saved. Enabling without it starts
        // a request, and on return switch and preference follow the grant; otherwise the switch is reset to off
        // and false is saved.
        if (VideoUtils.useCustomFloatingPermission(activity)) {
            // Without an activity the method returns without saving or resetting, leaving the
            // switch as the user set it.
            val activity = activity ?: return
            if (VideoUtils.hasFloatingPermission(activity)) {
                AppPrefs.setAutoFloating(isChecked)
                trackAutoFloatingChange(isChecked)
            } else if (isChecked && VideoUtils.requestFloatingPermission(activity)) {
                // On return, the switch and the preference both follow whether permission was granted.
                pendingPermissionAction = {
                    val granted = VideoUtils.hasFloatingPermission(activity)
                    setAutoFloatingSwitchChecked(granted)
                    AppPrefs.setAutoFloating(granted)
                    trackAutoFloatingChange(granted)
                }
            } else {
                setAutoFloatingSwitchChecked(false)
                AppPrefs.setAutoFloating(false)
                trackAutoFloatingChange(false)
            }
        } else {
            // Overlay-permission path. Enabling without permission shows a dialog: declining turns
            // the switch off, granting syncs switch and preference when the screen shows again.
            if (Settings.canDrawOverlays(context)) {
                AppPrefs.setAutoFloating(isChecked)
                trackAutoFloatingChange(isChecked)
            } else {
                if (isChecked) {
                    val activity = activity ?: return
                    DrawOverPermissionUtil.showPermissionDialog(activity, SettingsFragmentLambda(this, 0))
                } else {
                    setAutoFloatingSwitchChecked(false)
                    AppPrefs.setAutoFloating(false)
                    trackAutoFloatingChange(false)
                }
            }
        }
    }

    /**
     * Reports a Click event with the screen's source and the new switch state. Every path of
     * onCheckedChanged that saves a preference calls this.
     */
    fun trackAutoFloatingChange(isChecked: Boolean) {
        val positionSource = getSource()
        val event = AnalyticsEvent()
        event.category = "Click"
        event.setAction("auto_floating_play")
        event.setProperty(positionSource, "position_source")
        event.setProperty(isChecked, "auto_floating_play")
        event.report()
    }

    override fun onClick(v: View?) {
        // Clicks are ignored once the fragment has no activity.
        val mActivity = this.activity ?: return
        when (v?.id) {
            R.id.about_layout -> {
                AppUtils3.showDialogFragmentSafely(
                    mActivity,
                    AboutDialog(),
                    "about_dialog"
                )
                val event = AnalyticsEvent()
                event.category = "Click"
                event.setAction("about")
                val hasNewVersion =
                    AppUtils3.getVersionCode(LarkPlayerApplication.instance) < GpVersionProvider.getConfig().versionCode
                event.setProperty(hasNewVersion, "is_have_new_version")
                event.report()
            }

            R.id.dark_mode_layout -> {
                val fragment = ModeBottomSheetFragment()
                fragment.onModeSelected = { SettingsFragmentLambda(this, 2).invoke(it) }
                AppUtils3.showDialogFragmentSafely(
                    this.getActivity(),
                    fragment,
                    "mode_dialog"
                )
            }

            R.id.feedback_layout -> {
                // A missing unread count is reported as 0.
                val feedbackCount = FeedbackHelper.unreadCount.value ?: 0
                val event = AnalyticsEvent()
                event.category = "Feedback"
                event.setAction("click_feedback")
                event.setProperty(feedbackCount, "message_count")
                event.setProperty("setting", "position_source")
                event.report()
                val intent = Intent(mActivity, FeedbackActivity::class.java)
                // The tag extra is set explicitly to null.
                intent.putExtra("extra.tag", null as String?)
                ActivityStarter.startActivity(mActivity, intent)
            }

            R.id.notification_layout -> {
                val context = context
                val config = FragmentOptions(FragmentSource.DEFAULT, false)
                val fragment: BaseFragment = NotificationSettingFragment()
                fragment.setSource("setting")
                if (ActivityHelper.currentActivity() is ContainerActivity) {
                    SystemUtils.startActivitySafely(
                        context,
                        PlaylistDialogFactory.createContainerIntent(context, fragment, config),
                        null
                    )
                } else {
                    SystemUtils.startActivitySafely(
                        context,
                        PlaylistDialogFactory.createContainerIntent(context, fragment, config),
                        null
                    )
                }
            }

            R.id.privacy_folder_layout -> {
                val context = context
                val launcher = PrivacyFolderLauncher(context, "setting", true)
                // The !! holds here because onClick has already returned if the activity was null,
                // and an attached fragment has a context.
                MainThreadExecutor.execute(MediaDirectoryGrantTask(context!!, "", launcher, true))
            }

            R.id.rate_layout -> {
                // A remote flag chooses between the store listing for this package and the in-app
                // score dialog, which is tagged with rating_guide_popup.
                if (FeatureFlags2.instance.isEnabled("switch_rate_to_gp")) {
                    NavigationUtils.openMarketListing(
                        this.getActivity(),
                        v!!.getContext().getPackageName()
                    )
                } else {
                    val activity = activity ?: return
                    val dialog = ScoreGuideDialog()
                    val args = Bundle()
                    args.putString(
                        "key_source",
                        "rating_guide_popup"
                    )
                    dialog.setArguments(args)
                    AppUtils3.showDialogFragmentSafely(
                        activity,
                        dialog, "score_guide_dialog"
                    )
                }
            }

            R.id.scan_video_layout -> {
                NavigationUtils.openScanFolders(this.getContext(), "setting")
            }

            R.id.share_layout -> {
                // The shared link is read from the remote string "share_install_url" at click
                // time.
                ShareUtils.shareLink(
                    this.getContext(),
                    FeatureFlags2.instance.getString("share_install_url"), null, null,
                    "setting", "apk"
                )
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val DIRECT_FLAG_NONE = 0
    }
}
