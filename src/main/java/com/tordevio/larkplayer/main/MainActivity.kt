/*
 * Hosts the app's main screen: it switches the R.id.content container between a main pager
 * fragment and a storage-permission guide fragment, and loads fragments named in intent extras
 * into a second container. handleIntent is the central routing path: it checks storage permission,
 * picks the top-level fragment, may request the media permission, opens a requested fragment, and,
 * when the base class leaves the intent unhandled, reads dynamic links and dispatches on the
 * intent action. The static instance field keeps one registered MainActivity, and intents reaching
 * another copy are forwarded to it. Permission results and EventBus events feed back into
 * showFragment, the welcome dialog and the update-prompt check, while pendingIntentBundle holds a
 * video play request until storage permission is granted.
 */
package com.tordevio.larkplayer.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import androidx.core.view.LayoutInflaterCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentTransaction
import com.tordevio.larkplayer.eventbus.CheckGPReviewEvent
import com.tordevio.larkplayer.eventbus.MainTabEvent
import com.tordevio.larkplayer.eventbus.ShowGuideEvent
import com.tordevio.larkplayer.gui.dialogs.PlaySimultaneouslyDialog
import com.tordevio.larkplayer.gui.dialogs.WelcomeDialog
import com.tordevio.larkvideo.fragment.AndUStorageGuideFragment
import com.tordevio.v4.gui.base.BaseFragment
import com.tordevio.v4.gui.base.BaseMusicActivity
import com.tordevio.v4.gui.fragment.StorageGuideFragment
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.lang.reflect.Modifier
import java.util.Objects
import java.util.concurrent.Executor
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.core.ActivityHelper
import app.core.AppComponent2
import app.core.AppHelper2
import app.core.AppPrefs
import app.core.AppTaskRunner
import app.core.AppUtils
import app.core.AppUtils2
import app.core.AppUtils4
import app.core.Analytics3
import app.core.AppUtils3
import app.core.AppVersions
import app.core.AtomicHelper
import app.core.BackPressListener
import app.core.CapturedTask
import app.core.ChartDataRef
import app.core.ClickActionHandler
import app.core.ConsentManager
import app.core.ConsentRequestParams
import app.core.ConsentRequestTask
import app.core.DelegateForwarder
import app.core.ExternalIntentRouter
import app.core.FeatureFlags2
import app.core.FunctionWrapper
import app.core.GpVersionProvider
import app.core.IdleTaskHandler
import app.core.IntentHandler2
import app.core.LayoutFactory
import app.core.LowMemoryTip
import app.core.MainActivityCallbacks
import app.core.MainActivityHandler
import app.core.MainThreadExecutor
import app.core.MediaFactory
import app.core.MediaPermissionListener
import app.core.MediaReceiverRegistry
import app.core.MiniPlayerController
import app.core.MiniPlayerEvent
import app.core.ModalHandler
import app.core.MusicPlayerLauncher
import app.core.NavigationUtils
import app.core.PermissionUtils
import app.core.PlaybackErrorHandler
import app.core.PlayerConstants
import app.core.PrefsEditor
import app.core.PushGuideManager
import app.core.PushTaskRunnable
import app.core.ReviewHelper
import app.core.ShapeCorner
import app.core.SplashDelegateImpl
import app.core.SplashScreenHelper
import app.core.SplashScreenHelperApi31
import app.core.StartupWatchDog
import app.core.StringUtils
import app.core.SystemUtils
import app.core.TaskRunner2
import app.core.getSharedService
import app.core.ViewUtils
import app.core.e16
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class MainActivity : BaseMusicActivity(), IntentHandler2 {
    /**
     * Set from the storage permission check in handleIntent and onStoragePermissionResult, cleared
     * when a named fragment is opened, and read through isPermissionMissing.
     */
    @JvmField
    var storagePermissionMissing = false
    /**
     * Filled from the "app_start_pos" extra in handleIntent and set to "first_user" by the welcome
     * dialog callback; checkNotificationPush does nothing while it equals "notification_push".
     */
    private var appStartPos: String? = null

    private var isPendingStart: Boolean = false

    /**
     * Holds the ShowGuideEvent arguments while the storage guide is shown; dispatchPendingIntent
     * consumes it once the permission is granted.
     */
    @JvmField
    var pendingIntentBundle: Bundle? = null

    /**
     * The fragment last shown in R.id.content by showFragment; when null, showFragment looks it up
     * from the container, which covers fragments restored by the fragment manager.
     */
    private var currentFragment: BaseFragment? = null

    /**
     * Lets the branch that posts TaskRunner2 run at most once per activity instance; later denials
     * fall through to the storage guide branch.
     */
    private var permissionPromptPending: Boolean = true

    /**
     * When granted, it handles notifications and the welcome dialog, shows the pager, checks the
     * update prompt and replays any pending video request. When denied after an earlier prompt
     * with no rationale allowed, it first posts a task and later shows the guide. When the
     * permission was never prompted, the pager is shown unless shouldReport is set.
     */
    override fun onStoragePermissionResult(isGranted: Int) {
        super.onStoragePermissionResult(isGranted)

        storagePermissionMissing = !PermissionUtils.hasStoragePermission()
        if (PermissionUtils.hasStoragePermission()) {
            // A true result means no notification request was started, so the welcome dialog is
            // shown now; otherwise the lambda is handed to the notification request instead.
            if (requestNotificationPermission {
                    showWelcomeDialog()
                }) {
                showWelcomeDialog()
            }
            showFragment(FRAGMENT_MAIN_PAGER)
            checkNotificationPush()
            // Runs after the pager is in place, so a play request stored while the guide was
            // showing is started only once permission exists.
            dispatchPendingIntent()
        } else if (PermissionUtils.hasPermissionPrompted(this, PermissionUtils.getMediaPermission()) &&
            !ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.getMediaPermission()) &&
            permissionPromptPending
        ) {
            // Cleared before posting so that a second denial with the same conditions reaches the
            // storage guide branch below.
            permissionPromptPending = false
            MainThreadExecutor.handler.post(TaskRunner2(20, this))
        } else if (PermissionUtils.hasPermissionPrompted(this, PermissionUtils.getMediaPermission())) {
            showFragment(FRAGMENT_GUIDE_STORAGE)
        } else if (!shouldReport) {
            showFragment(FRAGMENT_MAIN_PAGER)
        }
    }

    override fun shouldConnectOnStart(): Boolean = false

    /**
     * Makes the startup work in onWindowFocusChanged run only on the first focus gain.
     */
    private var isFirstFocus = true

    /**
     * Skipped for notification-push starts and first launches. Otherwise it compares the installed
     * version code with the configured one, and the update prompt is wanted only when the
     * configured code is higher, the user counts as new and the process-wide updatePromptShown
     * flag is still false. Example: installed 120 and configured 125 for a new user with no prompt
     * yet shown subscribes the update manager and sets the flag, so the prompt happens once.
     */
    private fun checkNotificationPush() {
        if ("notification_push" == appStartPos || e16.isFirstLaunch) {
            return
        }
        val oldVersion = AppUtils3.getVersionCode(this)
        val newVersion = GpVersionProvider.getConfig().versionCode
        val wantNotification =
            (oldVersion < newVersion && AppUtils4.checkIsNewUser(applicationContext) && !AppUtils2.updatePromptShown)
        if (wantNotification) {
            AppUtils2.updatePromptShown = true
            val updateManager = getSharedService(this)
            AppUtils2.subscribeToUpdates(updateManager)
            AppUtils2.bindTaskListener(this, updateManager)
        }
    }

    /**
     * Returns true when no request is made, meaning the caller should go on at once: below Android
     * 13, without storage permission, when notifications are already enabled, or when the
     * "key_need_request_notification_permission" preference is false. Otherwise it starts the
     * request with source "videos", hands action to it and returns false.
     */
    private fun requestNotificationPermission(action: (() -> Unit)?): Boolean {
        if (!SystemUtils.isAtLeastAndroid13()) {
            return true
        }
        if (!PermissionUtils.hasStoragePermission()) {
            return true
        }
        if (AppVersions.areNotificationsEnabled()) {
            return true
        }
        if (!(AppPrefs.getPrefs() as PrefsEditor).preferences
                .getBoolean("key_need_request_notification_permission", true)
        ) {
            return true
        }
        AppVersions.requestNotificationPermission(
            this,
            "videos",
            null,
            action
        )
        return false
    }

    /**
     * Applies the splash theme with the API 31 helper on Android 12 and later and the older helper
     * below that; super.onCreate is not called here but inside setupActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        applicationContext.getSystemService("DaggerService") as AppComponent2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenHelperApi31(this)
        } else {
            SplashScreenHelper(this)
        }.applyTheme()
        setupActivity(savedInstanceState, false)
    }

    /**
     * With isReOpen true, the layout factory, duplicate checks, instance registration and error
     * observer are skipped; the LOCK observer and the consent check run in both cases.
     */
    protected fun setupActivity(savedInstanceState: Bundle?, isReOpen: Boolean) {
        if (!isReOpen) {
            StartupWatchDog.recordTime("main_activity_create_time")
            window?.setBackgroundDrawable(null)

            val inflater = LayoutInflater.from(this)
            val layoutInflaterCompat = LayoutFactory(this)
            // Installed before super.onCreate so that the custom factory is in place before the
            // base class sets up or inflates any views.
            LayoutInflaterCompat.setFactory2(inflater, layoutInflaterCompat)
        }
        super.onCreate(savedInstanceState)

        if (!isReOpen) {
            // An instance started with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes itself unless the
            // "dont_need_finish_self" extra is true, and it returns before registering as instance
            // or adding observers.
            if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 && !intent.getBooleanExtra(
                    "dont_need_finish_self",
                    false
                )
            ) {
                finish()
                return
            }
            // If another MainActivity is still alive, this copy finishes, so instance only ever
            // points at one live activity.
            val activity = instance
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                finish()
                return
            }
            MainActivity.instance = this
            // Posting to the decor view defers the task until the main thread has handled the
            // pending messages queued ahead of it.
            window.decorView.post(PushTaskRunnable(4))
            StartupWatchDog.reportTime("main_activity_create_time", true)

            // Observed with this activity as owner, so the observer's life follows the activity's
            // lifecycle.
            PlaybackErrorHandler.errorEvents.observe(
                this, FunctionWrapper(
                    0,
                    MainActivityCallbacks(this, 0)
                )
            )
        }
        PlayerConstants.LOCK.observe(
            this, FunctionWrapper(
                0,
                MainActivityCallbacks(this, 1)
            )
        )
        initConsent()
    }

    private fun handleMediaShare(intent: Intent) {
        // A missing MIME type counts as not audio.
        val isAudio = intent.type?.let { StringUtils.startsWith(it, "audio", false) } ?: false
        val sharedUri = ViewUtils.getSharedUri(intent)
        AppUtils2.logWatchMedia("media_share_start", sharedUri, true, isAudio)
        // When the shared URI can't be resolved, a "media_share_uri_null" log is sent and nothing
        // is opened.
        val fileUri = AtomicHelper.resolveUri(sharedUri, this) ?: run {
            AppUtils2.logWatchMedia("media_share_uri_null", null, true, isAudio)
            return
        }
        if (isAudio) {
            // Audio shares switch the main screen to the "Music" tab before playback is attempted.
            SystemUtils.postParcelableEvent(MainTabEvent("Music"))
        }

        val isContained = PlaySimultaneouslyDialog.isShowing
        ModalHandler.showSimultaneouDialog()

        // When MusicPlayerLauncher accepts the intent, the generic media router is not used.
        if (MusicPlayerLauncher.tryLaunch(intent)) {
            return
        }
        ExternalIntentRouter.openMediaUri(
            this,
            fileUri,
            Intent(intent)
        )
    }

    /**
     * Returns true in every branch except one: an intent that is not external media falls to the
     * "action_intent" extra, and the result is whether that URI was handled.
     */
    override fun handleIntent(intent: Intent): Boolean {
        // A copy that is not the registered instance forwards the intent and returns that
        // instance's result.
        instance?.let { mainActivity ->
            if (mainActivity != this) {
                return mainActivity.handleIntent(intent)
            }
        }
        val hasPermission = PermissionUtils.hasStoragePermission()
        storagePermissionMissing = !hasPermission
        Objects.toString(currentFragment)
        SystemUtils.isPublicTest()

        // The top-level fragment is chosen only when no valid fragment class is named. Example: an
        // intent with no "fragment_name_key" and no permission, after an earlier prompt, shows the
        // storage guide.
        if (intent.getStringExtra("fragment_name_key")?.takeIf { isFragmentClass(it) } == null) {
            val playAudio = intent.getBooleanExtra("play_as_audio", false)
            // play_as_audio skips the guide, so audio-only playback can go on without storage
            // permission.
            if (!hasPermission && !shouldReport && !playAudio && PermissionUtils.hasPermissionPrompted(
                    this,
                    PermissionUtils.getMediaPermission()
                )
            ) {
                showFragment(FRAGMENT_GUIDE_STORAGE)
            } else {
                showFragment(FRAGMENT_MAIN_PAGER)
            }
        }

        // ACTION_VIEW intents carrying a content URI come from another app and can be opened
        // without the storage permission, so no request is made for them.
        val isFrom3rdApp = (intent.action == Intent.ACTION_VIEW) && AppHelper2.isContentUri(intent.data)

        if (!hasPermission && !isFrom3rdApp) {
            SystemUtils.isPublicTest()
            AppVersions.requestPermissionDefault(
                this,
                PermissionUtils.getMediaPermission(),
                "app_start",
                null,
                MainActivityHandler(this, 0),
                8,
            )
        }

        val playAudio = intent.getBooleanExtra("play_audio", false)
        val playAsAudio = intent.getBooleanExtra("play_as_audio", false)
        // The mini player gets the intent only when play_audio is set and either audio permission
        // is held or play_as_audio is set.
        if ((PermissionUtils.hasAudioPermission() || playAsAudio) && playAudio) {
            handleIntent2(intent)
        }

        // Same validation as above, so a class name that can't be loaded or has no public
        // no-argument constructor is ignored.
        val fragmentName = intent.getStringExtra("fragment_name_key")?.takeIf { isFragmentClass(it) }
        val args = intent.getBundleExtra("fragment_args_key")
        if (fragmentName != null) {
            storagePermissionMissing = false
            var fragment: Fragment? = supportFragmentManager
                .findFragmentById(R.id.second_fragment_coordinator)
            val isFragment = fragment is BaseFragment
            when {
                // The existing fragment in the second container is reused only when it is a
                // BaseFragment of exactly the named class whose state is not saved; any other case
                // builds a new one by reflection, which isFragmentClass has already checked.
                fragment == null || fragment.isStateSaved || fragment::class.java.name != fragmentName || !isFragment -> {
                    fragment = Class.forName(fragmentName).newInstance() as Fragment
                    fragment.arguments = args
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                    transaction.replace(R.id.second_fragment_coordinator, fragment, null)
                    // commitAllowingStateLoss avoids the exception a normal commit throws after
                    // state is saved, at the cost that the change may not survive a restore.
                    transaction.commitAllowingStateLoss()
                    (currentFragment as? MainFragment)?.setCurrentFragment(fragment)
                }
                else -> {
                    fragment as BaseFragment
                    fragment.arguments = args
                    // A reused fragment gets the new arguments and is notified through
                    // onActivityReady instead of being recreated.
                    fragment.onActivityReady()
                }
            }
        }
        if (!super.handleIntent(intent)) {
            SystemUtils.isPublicTest()
            // The dynamic link lookup uses the activity's current intent, not the parameter.
            // Listeners added with an activity argument are removed when that activity stops.
            val task = FirebaseDynamicLinks.getInstance().getDynamicLink(this.intent)
            task.addOnSuccessListener(
                this, DelegateForwarder(
                    0,
                    ClickActionHandler(
                        2,
                        this
                    )
                )
            )
            // On first launch the deferred deep link preferences are tracked; unregistering before
            // registering keeps the dispatcher from being added twice.
            if (e16.isFirstLaunch) {
                val preferences =
                    getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
                AppVersions.trackDeepLinkReferrer(preferences)
                val dispatcher = AppVersions.sharedDispatcher
                preferences.unregisterOnSharedPreferenceChangeListener(dispatcher)
                preferences.registerOnSharedPreferenceChangeListener(dispatcher)
            }
            // This branch leaves appStartPos unchanged.
            if (intent.getBooleanExtra(
                    "extra_direct_to_audioplayer",
                    false
                )
            ) {
                NavigationUtils.startMainActivity(this)
            } else {
                appStartPos = intent.getStringExtra("app_start_pos")
                // A widget click is recognised by the "click_from_app_widget" substring anywhere
                // in the data string.
                if (intent.dataString != null && StringUtils.contains(intent.dataString, "click_from_app_widget", false)) {
                    ChartDataRef.reportWidgetClick()
                }
                when (intent.action) {
                    "com.tordevio.larkplayer.Intent.power_saving_mode" -> {
                        NavigationUtils.startPowerSavingMode(this)
                    }
                    "com.tordevio.larkplayer.v4.Intent.unlock_play" -> {
                        NavigationUtils.startMainActivity(this)
                    }
                    "com.tordevio.larkplayer.v4.Intent.no_storage_permission" -> {
                        Analytics3.logNotificationClick()
                    }
                    "open_lp_push" -> {
                        PushGuideManager.getInstance().setPushOpened(true)
                    }
                    "partial_video_permission" -> {
                        showPartialPermissionTip()
                    }
                    else -> {
                        // Example: an intent with no "action_intent" extra queues the task and
                        // returns false, because the empty check fails before handleUri is called.
                        if (!ExternalIntentRouter.isExternalMediaIntent(intent)) {
                            runWhenConnected(AppTaskRunner(this, intent, 7))
                            val firebaseData = intent.getStringExtra("action_intent")
                            return !TextUtils.isEmpty(firebaseData) && NavigationUtils.handleUri(
                                this,
                                firebaseData
                            )
                        } else {
                            // External media intents fall through to the final return true after
                            // handleMediaShare.
                            handleMediaShare(intent)
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Any exception counts as not a fragment class: a class that can't be found or isn't a
     * Fragment fails in loadFragmentClass, and getConstructor throws when there is no public
     * no-argument constructor.
     */
    private fun isFragmentClass(name: String): Boolean = try {
        val cls = FragmentFactory.loadFragmentClass(classLoader, name)
        Modifier.isPublic(cls.modifiers) && !Modifier.isAbstract(cls.modifiers) && cls.getConstructor() != null
    } catch (e: Exception) {
        false
    }

    /**
     * Leaving a storage guide for the main pager removes the guide instead of hiding it and starts
     * a notification request with no follow-up action; every other change only hides the old
     * fragment, so its state is kept.
     */
    private fun detachCurrentFragment(
        fragment: BaseFragment,
        fragmentTransaction: FragmentTransaction,
        fragmentTag: String
    ) {

        if (currentFragment is AndUStorageGuideFragment ||
            currentFragment is StorageGuideFragment) {
            if (fragmentTag == FRAGMENT_MAIN_PAGER) {
                fragmentTransaction.remove(fragment)
                requestNotificationPermission(null)
            } else {
                fragmentTransaction.hide(fragment)
            }
        } else {
            fragmentTransaction.hide(fragment)
        }
    }

    /**
     * Does nothing when the requested fragment is already current, apart from posting a
     * MainTabEvent when the pager is current and the intent carries "target_tab". Otherwise it
     * hides or removes the current fragment, creates the target if the manager doesn't have it,
     * adds or shows it, and commits in one transaction.
     */
    private fun showFragment(fragmentTag: String) {
        var fragment = supportFragmentManager
            .findFragmentByTag(fragmentTag) as? BaseFragment
        if (currentFragment == null) {
            currentFragment =
                supportFragmentManager.findFragmentById(R.id.content) as? BaseFragment
        }
        val needDetach = currentFragment != null && currentFragment == fragment
        if (needDetach) {
            if (currentFragment is MainFragment) {
                val tabExtra = intent.getStringExtra("target_tab")
                    ?: return
                val childTabExtra = intent.getStringExtra("target_child_tab")
                SystemUtils.postParcelableEvent(MainTabEvent(tabExtra, childTabExtra))
            }
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let {
            detachCurrentFragment(it, transaction, fragmentTag)
        }

        if (fragment == null) {
            // An unknown tag yields null, so only the hide of the current fragment is committed
            // and currentFragment stays on the hidden fragment.
            fragment = when (fragmentTag) {
                FRAGMENT_MAIN_PAGER -> {
                    val mainFragment = MainFragment()
                    val tabExtra = intent.getStringExtra("target_tab")
                    val childTabExtra = intent.getStringExtra("target_child_tab")
                    // The pager is given the intent's target tab and child tab as arguments, so it
                    // opens on them when first created.
                    val arguments = mainFragment.arguments ?: Bundle()
                    arguments.putString("key_tab", tabExtra)
                    arguments.putString("key_child_tab", childTabExtra)
                    mainFragment.arguments = arguments
                    mainFragment
                }
                FRAGMENT_GUIDE_STORAGE -> {
                    // True unless the intent is ACTION_VIEW with a content URI.
                    val isFileIntent = (intent.action != Intent.ACTION_VIEW) ||
                            !AppHelper2.isContentUri(intent.data)
                    // Android 14 and later get the AndUStorageGuideFragment variant; older
                    // versions get StorageGuideFragment.
                    if (SystemUtils.isAtLeastAndroid14()) {
                        AndUStorageGuideFragment.DEFAULT_STATE
                        MediaFactory.createAndUStorageGuideFragment(isFileIntent)
                    } else {
                        StorageGuideFragment.defaultCode
                        MediaFactory.createStorageGuideFragment(isFileIntent)
                    }
                }
                else -> null
            }
        }

        fragment?.let {
            currentFragment = it
            if (!it.isAdded) {
                // Added under its tag so later findFragmentByTag calls reuse it instead of
                // creating a duplicate.
                transaction.add(R.id.content, it, fragmentTag)
                transaction.show(it)
            } else {
                // Show is needed for an added fragment because switching away only hid it.
                transaction.show(it)
            }
        }

        transaction.commitAllowingStateLoss()
    }

    private fun showPartialPermissionTip() {
        // The tip appears only while partial media permission is held.
        if (!PermissionUtils.hasPartialMediaPermission()) {
            return
        }
        val dialog = AppUtils.createPartialPermissionDialog(
            0,
            "notification_bar",
            true
        )
        AppVersions.showDialogFragmentSafely(
            this,
            dialog,
            "PartialPermissionDialog"
        )
    }

    /**
     * The "welcome_show" flag is written before the dialog is shown, so however many paths call
     * this, the dialog appears once for as long as that preference is kept. Dismissing through its
     * callback marks appStartPos as "first_user".
     */
    private fun showWelcomeDialog() {
        if (AppUtils2.getPreferences(this).preferences
                .getBoolean("welcome_show", false)
        ) {
            return
        }
        val prefs = AppUtils2.getPreferences(this)
        prefs.putBoolean("welcome_show", true)
        prefs.apply()
        AppVersions.showDialogFragmentSafely(
            this,
            WelcomeDialog().apply {
                setCallback {
                    appStartPos = "first_user"
                }
            },
            "welcome_dialog"
        )
    }

    /**
     * Returns null while the storage guide or no fragment is current, since only the main pager
     * provides a contentHolder.
     */
    override fun getRouter(): MiniPlayerController? {
        val fragment = currentFragment
        return if (fragment is MainFragment) {
            fragment.contentHolder
        } else {
            null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowGuideEvent) {
        // Only guide type REQUEST_PERMISSION (1) is handled. Missing permission after a prompt
        // shows the guide and keeps the event's arguments for later. A granted permission takes
        // the same path as onStoragePermissionResult without replaying the pending request. A
        // permission never prompted does nothing.
        if (REQUEST_PERMISSION == event.guideType) {
            event.run {
                when {
                    !PermissionUtils.hasStoragePermission() &&
                            PermissionUtils.hasPermissionPrompted(this@MainActivity, PermissionUtils.getMediaPermission()) -> {
                        showFragment(FRAGMENT_GUIDE_STORAGE)
                        pendingIntentBundle = event.guideArgs
                    }
                    PermissionUtils.hasStoragePermission() -> {
                        if (requestNotificationPermission {
                                showWelcomeDialog()
                            }) {
                            showWelcomeDialog()
                        }
                        showFragment(FRAGMENT_MAIN_PAGER)
                        checkNotificationPush()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The field is cleared before the launch, so a second call does nothing until new arguments
     * are stored.
     */
    fun dispatchPendingIntent() {
        pendingIntentBundle?.run {
            pendingIntentBundle = null
            NavigationUtils.startVideoPlayerWithIntent(
                this@MainActivity,
                null,
                getParcelable<Uri>("key_intent_data"),
                getString("key_source"),
                false,
                getString("app_start_pos"),
                getBoolean("key_is_from_third_party_sharing"),
                getString("play_list_file_uri_v2")
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MiniPlayerEvent) {
        ViewUtils.showMiniPlayer(this, null)
    }

    override fun reset() {
        ViewUtils.collapseToMiniPlayer(this)
    }

    override fun handleIntent2(intent: Intent?): Boolean = ViewUtils.showMiniPlayer(this, intent)

    /**
     * shouldReport is read before being cleared, so the listener and the update check see this
     * resume's value. After the first resume it is false, so later resumes always run
     * checkNotificationPush. The startup time is reported with the current enabled flag, which is
     * then turned off.
     */
    override fun onResume() {
        StartupWatchDog.recordTime("main_activity_resume_time")
        super.onResume()
        val shouldReportAlias = shouldReport
        val runnable = MediaPermissionListener(this, shouldReportAlias)
        PermissionUtils.runPendingCallback(PermissionUtils.getMediaPermission(), runnable)
        if (!shouldReportAlias || PermissionUtils.hasStoragePermission()) {
            checkNotificationPush()
        }
        StartupWatchDog.reportTime("main_activity_resume_time", StartupWatchDog.enabled)
        StartupWatchDog.enabled = false
        shouldReport = false
        AppUtils2.logLifecycle("onResume", "MainActivity")
        initConsent()
    }

    /**
     * Runs only when audio permission is held. With the "gdpr_enable" flag on, stored consent
     * information is reset before the new request. The request itself runs on the loader's
     * background executor and reports to the success and failure listeners, while the initialized
     * flag keeps later calls from onCreate and onResume from sending it again.
     */
    private fun initConsent() {
        if (PermissionUtils.hasAudioPermission()) {
            val consentManager = ShapeCorner.getCacheInstance(this)
            val delegate = SplashDelegateImpl(15)
            // Consent info is requested at most once per process
            if (!ConsentManager.initialized) {
                ConsentManager.initialized = true
                val params = ConsentRequestParams()
                params.tagForUnderAgeOfConsent = false
                params.appId = null
                params.debugSettings = null
                if (FeatureFlags2.instance.isEnabled("gdpr_enable")) {
                    consentManager.consentInformation.reset()
                }
                SystemUtils.isPublicTest()
                val consentInformation = consentManager.consentInformation
                val successListener = CapturedTask(this, consentManager, delegate)
                val failureListener = DelegateForwarder(8, delegate)
                consentInformation.setFormShown(true)
                consentInformation.requestParameters = params
                val loader = consentInformation.requester
                (loader.backgroundExecutor as Executor).execute(
                    ConsentRequestTask(loader, this, params, successListener, failureListener)
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CheckGPReviewEvent) {
        ReviewHelper.requestReview(this)
    }

    override fun onStart() {
        super.onStart()
        // Records this activity as current in the shared lifecycle tracker each time it starts.
        ActivityHelper.lifecycleTracker.currentActivity = this
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when this is the registered activity, so a duplicate that finished early
        // doesn't remove the live instance.
        if (instance == this) {
            MainActivity.instance = null
        }
        // Resets the startup timestamp to 0.
        StartupWatchDog.applicationCreateTime = 0L
    }

    /**
     * On the first focus gain only, it reports content-visible time, queues an idle handler that
     * runs once the main message queue is empty, registers media receivers and may show a
     * low-memory tip.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isFirstFocus && hasFocus) {
            StartupWatchDog.reportTime("main_content_visible_time", true)
            val queue = Looper.myQueue()
            queue.addIdleHandler(IdleTaskHandler(1, this))
            isFirstFocus = false
            MediaReceiverRegistry.getInstance().registerReceivers()
            LowMemoryTip.maybeShowTip(this)
        }
    }

    /**
     * The fragment in the second container gets first chance, then the base class; otherwise the
     * task goes to the back instead of finishing, and true is returned in every case so the
     * default back handling never runs.
     */
    override fun interceptBackPress(): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.second_fragment_coordinator)
        if (fragment is BackPressListener && fragment.onBackPressed()) {
            return true
        }
        if (super.interceptBackPress()) {
            return true
        }
        try {
            moveTaskToBack(true)
        } catch (e: Exception) {
            // Fall back to the launcher when the task cannot be moved to the back
            val intent = Intent(Intent.ACTION_MAIN)
            // Fallback when moving the task fails: it opens the home screen instead.
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            SystemUtils.logException(e)
        }
        return true
    }

    /**
     * A visible, added BaseFragment in the second container receives the result; otherwise it goes
     * to the main pager found by the "main_pager" tag, if there is one.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        var checkedContainer = supportFragmentManager
            .findFragmentById(R.id.second_fragment_coordinator)
        if (checkedContainer !== null && checkedContainer is BaseFragment && checkedContainer.isAdded && checkedContainer.isVisible) {
            checkedContainer.onResultReceived(resultCode, data)
        } else {
            (supportFragmentManager.findFragmentByTag("main_pager") as? MainFragment)?.onResultReceived(resultCode, data)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_APP_UPDATE (100) is handled: RESULT_OK marks the update accepted and logs
        // it, RESULT_CANCELED logs "not now", and any other result code is ignored.
        when (requestCode) {
            REQUEST_APP_UPDATE -> {
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        Analytics3.logTechStatisticsTrigger("click_in_app_update_popup_not_now")
                    }
                } else {
                    AppUtils2.updateAccepted = true
                    Analytics3.logTechStatisticsTrigger("click_in_app_update_popup_update")
                }
            }
        }
    }

    @JvmField
    val resultListener = MainActivityCallbacks(this, 2)

    companion object {
        private const val FRAGMENT_MAIN_PAGER = "main_pager"
        private const val FRAGMENT_GUIDE_STORAGE = "guide_storage"
        // Compared against ShowGuideEvent.guideType.
        private const val REQUEST_PERMISSION = 1
        // Request code matched in onActivityResult.
        private const val REQUEST_APP_UPDATE = 100

        // Set in setupActivity, cleared in onDestroy, and used by handleIntent to forward intents
        // from other copies.
        @JvmField
        var instance: MainActivity? = null

        @JvmStatic
        fun isPermissionMissing(activity: MainActivity) = activity.storagePermissionMissing

        // Gives outside callers access to the private showFragment for the main pager only.
        @JvmStatic
        fun showMainPager(activity: MainActivity) {
            activity.showFragment(FRAGMENT_MAIN_PAGER)
        }
    }
}
