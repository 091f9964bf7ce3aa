/*
 * Shows a bottom-sheet grid of share targets and sends content supplied by subclasses to the
 * chosen app. Subclasses must provide getShareDetail and getShareText, and may override
 * getShareTargets, shareToApp, getHistoryKey, setupViews and trackShareEvent. The entrance is read
 * in onGetLayoutInflater, the view is built in onCreateView, and onActivityCreated sets ctxt, the
 * three-column grid and an ActivityWatcher that onDestroyView unregisters. A click goes through
 * onShareTargetClicked, which moves the target to the front of a stored history, calls shareToApp
 * (which tracks the share) and then dismisses. ctxt exists only after onActivityCreated, so code
 * that reads it must run after that point.
 */
package com.tordevio.larkplayer.feature.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.module.base.widget.LPProgressBar
import com.tordevio.v4.gui.base.BaseBottomSheetDialogFragment
import app.core.ActivityStarter
import app.core.ActivityWatcher
import app.core.AnalyticsEvent
import app.core.AppPrefs
import app.core.ClickDispatcher4
import app.core.GsonHolder
import app.core.PrefsEditor
import app.core.ReportAction2
import app.core.shareAppsLoadAction
import kotlinx.coroutines.launch
import app.core.ShareTarget
import app.core.ShareTransitionListener
import app.core.ShareUtils
import app.core.ToastUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class ShareFragment : BaseBottomSheetDialogFragment() {

    /**
     * Lateinit, assigned only in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ctxt: FragmentActivity
    /**
     * Set in onCreateView from the inflated layout; it is null before then.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Keeps the exact watcher instance that was registered, so onDestroyView can unregister it; it
     * stays null when the host activity was missing or destroyed.
     */
    private var lifecycleCallbacks: ActivityWatcher? = null
    /**
     * Filled from the "key_entrance" argument before onCreateView runs, so setupViews can already
     * branch on it.
     */
    var entrance: String? = null

    abstract fun getShareDetail(): ShareDetailInfo

    /**
     * Receives the target package, which may be null, so the text can vary per app.
     */
    abstract fun getShareText(packageName: String?): String?

    open fun getHistoryKey(): String = "key_share_history"

    /**
     * Called at the end of onCreateView, after recyclerView is found but before ctxt is assigned.
     */
    open fun setupViews(view: View) {}

    /**
     * Plain-text targets, with the copy item inserted at index 0 when it exists so it shows first
     * in the grid.
     */
    open fun getShareTargets(): ArrayList<ShareTarget> {
        val shareTargets = ShareUtils.getShareTargets(ctxt, "text/plain", 1)
        ShareUtils.defaultCopyItem?.let {
            shareTargets.add(0, it)
        }
        return shareTargets
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ctxt = requireActivity()
        recyclerView?.layoutManager = GridLayoutManager(ctxt, 3)
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycle.coroutineScope.launch { shareAppsLoadAction() }
        val hostActivity = activity
        val callback = ShareTransitionListener(this)
        var watcher: ActivityWatcher? = null
        // Registers only on a live host activity; otherwise lifecycleCallbacks is left null and
        // nothing is unregistered later.
        if (hostActivity != null && !hostActivity.isDestroyed) {
            val application = hostActivity.application
            watcher = ActivityWatcher(hostActivity, callback, application)
            application.registerActivityLifecycleCallbacks(watcher)
        }
        lifecycleCallbacks = watcher
    }

    /**
     * The inflater is requested before onCreateView, so reading the entrance here makes it
     * available to setupViews.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        entrance = arguments?.getString("key_entrance")
        return super.onGetLayoutInflater(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.share_fragment_layout, container).apply {
            recyclerView = findViewById(R.id.recycler)
            findViewById<LPProgressBar>(R.id.share_progress)
            setOnClickListener(ClickDispatcher4(6, this@ShareFragment))
            setupViews(this)
        }
    }

    /**
     * The sheet's parent is made transparent after super.onStart, so the view must be attached to
     * a parent by this point or the cast fails.
     */
    final override fun onStart() {
        super.onStart()
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        val hostActivity = activity
        val callbacks = lifecycleCallbacks
        // Unregisters only when a watcher was registered and the host activity is still alive.
        if (hostActivity != null && callbacks != null && !hostActivity.isDestroyed) {
            hostActivity.application.unregisterActivityLifecycleCallbacks(callbacks)
        }
    }

    /**
     * Sends an explicit ACTION_SEND plain-text intent to the given package and class, then reports
     * share_succeed right after starting it.
     */
    open fun shareToApp(position: Int, app: String?, className: String?, appName: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            `package` = app
            setClassName(app, className)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, getShareText(app))
            putExtra("exit_to_caller", true)
        }
        ActivityStarter.startActivity(activity, intent)
        trackShare(position, app, "share_succeed", null)
    }

    /**
     * Builds a Click event whose type comes from the detail subject and whose position_source
     * comes from its packageName, passes the detail text and params to ReportAction2, and then
     * reports it.
     */
    open fun trackShareEvent(action: String, params: LinkedHashMap<String, Any?>?) {
        val positionSource = getShareDetail().packageName
        val type = getShareDetail().subject
        val text = getShareDetail().text
        val event = AnalyticsEvent()
        event.category = "Click"
        event.setAction(action)
        event.setProperty(type, "type")
        event.setProperty(positionSource, "position_source")
        ReportAction2(text, params, 1).invoke(event)
        event.report()
    }

    /**
     * Position is reported 1-based, so grid index 0 is sent as 1; share_dest uses the detail link
     * that onShareTargetClicked sets before sharing.
     */
    fun trackShare(position: Int, app: String?, action: String, error: String?) {
        trackShareEvent(
            action,
            linkedMapOf(
                "share_dest" to getShareDetail().link,
                "dest_package_name" to app,
                "position" to position + 1,
                "error" to error
            )
        )
    }

    /**
     * Resolves the app label and the activity label of the target, and shares only when both are
     * non-empty and the package and activity names are non-null; the copy item has no resolve info
     * and is matched by its label.
     */
    open fun onShareTargetClicked(shareDest: ShareTarget, position: Int) {
        val appPackageManager = ctxt.packageManager
        val info = shareDest.info
        val pkgName = info?.activityInfo?.applicationInfo?.loadLabel(appPackageManager)?.toString()
        val labelPackageManager = ctxt.packageManager
        val label = info?.loadLabel(labelPackageManager)?.toString()
        if (pkgName != null && pkgName.isNotEmpty() && !TextUtils.isEmpty(label)) {
            val packageName = info?.activityInfo?.packageName
            val className = shareDest.getActivityName()
            if (packageName != null && className != null) {
                // The app label becomes the link, so trackShare reports it as share_dest.
                getShareDetail().link = pkgName
                val historyKey = getHistoryKey()
                if (!TextUtils.isEmpty(className)) {
                    // Move the chosen target to the front of the stored share history
                    val history = AppPrefs.getStringList(historyKey)
                    // Remove-then-insert keeps each name once, so choosing B from [A, B, C] stores
                    // [B, A, C] as JSON under the history key.
                    history.remove(className)
                    history.add(0, className)
                    val json = GsonHolder.gson.toJson(history)
                    val editor = AppPrefs.getPrefs() as PrefsEditor
                    editor.putString(historyKey, json)
                    editor.apply()
                }
                shareToApp(position, packageName, className, pkgName)
            }
        } else if (shareDest.label == R.string.copy_url) {
            // Copies the detail text as plain text, shows a toast, sets the link to "Copy URL" and
            // tracks the share with no package.
            val copyStr = getShareDetail().text
            val clipboard = LarkPlayerApplication.getAppContext().getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData("shareMessage", arrayOf("text/plain"), ClipData.Item(copyStr)))
            ToastUtils.postToast(0, LarkPlayerApplication.getAppContext().getString(R.string.url_copied), 0, 0)
            getShareDetail().link = "Copy URL"
            trackShare(position, null, "share_succeed", null)
        }
        // Runs in every branch, including when neither branch matched.
        dismiss()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
