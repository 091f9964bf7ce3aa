/*
 * Collects static helpers in the companion object of an abstract class whose own abstract members
 * are left to subclasses. The helpers cover color math in sRGB and linear space, geometry on
 * rectangles and interleaved point arrays, argument checks, parcel, URI and intent handling, and
 * launchers for multi-select screens, playback shortcuts, web pages and the mini player. The
 * screen launchers share one path: they fill a static holder on the target screen with the media
 * list, build a route with buildDeepLink, attach a Bundle, and only then pass it to
 * Analytics3.dispatchInterceptors. Two values are built lazily and cached in the companion: the
 * network client, created under a lock, and the reflective module lookup used by
 * getCoroutineStackTrace, which stores a sentinel once that lookup fails. Play Core tasks become
 * coroutine results through runTask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity

import com.tordevio.larkplayer.data.remote.ApiService
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent
import com.tordevio.larkplayer.feature.card.fragment.NetworkMixedListFragment
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.proto.Card
import com.google.gson.JsonObject
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.tasks.Task
import com.google.android.play.core.tasks.TaskExecutors
import com.bratevia.base.R as BaseR

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Subclasses supply the five instance members. The companion helpers need no instance and use none
 * of these members.
 */
abstract class ViewUtils {
    abstract fun getLayoutMode(): Int

    /**
     * Returns null unless a subclass overrides it. It is the only instance member with a body.
     */
    open fun getPlaceholderValue(
        i: Int,
        i2: Int
    ): Any? = null

    abstract fun isCompatible(
        i: Int,
        i2: Int
    ): Boolean

    abstract fun getMaxCount(): Int

    abstract fun isValid(
        i: Int,
        i2: Int
    ): Boolean

    companion object {
        /** The channel value at fraction of the way from start to end. */
        @JvmStatic
        fun interpolateColor(start: Int, fraction: Float, end: Int): Int = (start + fraction * (end - start)).toInt()

        /**
         * The first visible row's index among the rows that count, or -1 when no row is visible.
         */
        @JvmStatic
        fun findFirstVisiblePosition(recyclerView: RecyclerView?, counts: (Int) -> Boolean): Int {
            // A null view, a missing layout manager or a manager that is not a LinearLayoutManager
            // all give -1.
            val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return -1
            val first = manager.findFirstVisibleItemPosition()
            if (first < 0) return -1
            var index = 0
            // The loop counts only the rows before the first visible one. If position 5 is first
            // visible and counts accepts positions 0, 2 and 4, the result is 3.
            for (position in 0 until first) {
                if (counts(position)) index++
            }
            return index
        }

        @Volatile
        @JvmStatic
        var listCache: ListCache? = null
        @Volatile
        @JvmStatic
        var networkClient: NetworkClient? = null
        /**
         * Filled on the first getCoroutineStackTrace call with either the resolved methods or
         * moduleLookupFailed. It is not locked, so concurrent first calls may each build a lookup,
         * and the last write stays.
         */
        @JvmStatic
        var moduleInfoCache: ModuleLookup? = null
        @JvmStatic
        val sharedCache = SharedCache()
        @JvmStatic
        val emptyIterable = EmptyIterable()

        // Sentinel object indicating reflection lookup already failed
        @JvmStatic
        val moduleLookupFailed = ModuleLookup(null, null, null)

        @JvmStatic
        fun getCoroutineStackTrace(frame: CoroutineStackFrame): StackTraceElement? {
            // Frames whose class has no DebugMetadata annotation produce no stack element.
            val metadata = frame.javaClass.getAnnotation(DebugMetadata::class.java) ?: return null
            val version = metadata.version
            // check throws IllegalStateException for any version above 1, so metadata in a newer
            // format is never read.
            check(version <= 1) {
                "Debug metadata version mismatch. Expected: 1, got " + version + ". Please update the Kotlin standard library."
            }
            // The label field holds the suspension point, and label minus one indexes lineNumbers.
            // Label 3 reads lineNumbers[2]. Label 0, a missing field or any reflection error gives
            // -1, which becomes line number -1.
            val labelIndex = try {
                val labelField = frame.javaClass.getDeclaredField("label")
                labelField.isAccessible = true
                ((labelField.get(frame) as? Int) ?: 0) - 1
            } catch (e: Exception) {
                -1
            }
            val lineNumber = if (labelIndex >= 0) metadata.lineNumbers[labelIndex] else -1

            var lookup = moduleInfoCache
            if (lookup == null) {
                // All three methods must resolve: Class.getModule, Module.getDescriptor and
                // ModuleDescriptor.name. If any is missing, the sentinel is cached so the lookup
                // is not tried again.
                lookup = try {
                    ModuleLookup(
                        Class::class.java.getDeclaredMethod("getModule"),
                        frame.javaClass.classLoader.loadClass("java.lang.Module")
                            .getDeclaredMethod("getDescriptor"),
                        frame.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
                            .getDeclaredMethod("name")
                    )
                } catch (e: Exception) {
                    moduleLookupFailed
                }
                moduleInfoCache = lookup
            }

            var moduleName: String? = null
            // The sentinel is compared by identity, so its three null methods are never called.
            if (lookup !== moduleLookupFailed) {
                val module = lookup.getModuleMethod?.invoke(frame.javaClass)
                // getDescriptor returns null for an unnamed module, which leaves moduleName null
                // and the class name unprefixed.
                if (module != null) {
                    val descriptor = lookup.getDescriptorMethod?.invoke(module)
                    if (descriptor != null) {
                        moduleName = lookup.nameMethod?.invoke(descriptor) as? String
                    }
                }
            }
            // A module named m and metadata class a.B give m/a.B.
            val className =
                if (moduleName == null) metadata.className else moduleName + "/" + metadata.className
            return StackTraceElement(className, metadata.methodName, metadata.sourceFile, lineNumber)
        }

        @JvmStatic
        fun getQueryParameterMap(parse: Uri): HashMap<String, String> {
            val response: HashMap<String, String> = HashMap()
            // queryParameterNames holds each key once, and getQueryParameter returns the first
            // value for a repeated key, so ?a=1&a=2 maps a to 1.
            val queryKeys = parse.queryParameterNames

            for (key in queryKeys) {
                val queryPara = parse.getQueryParameter(key)
                if (queryPara != null) {
                    response[key] = queryPara
                }
            }
            return response
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getSharedUri(intent: Intent): Uri? {
            // A data URI wins even for ACTION_SEND intents, so EXTRA_STREAM is read only when data
            // is absent.
            val data = intent.data
            if (data != null) {
                return data
            }
            if (intent.action != Intent.ACTION_SEND) {
                return null
            }
            // Intents with no extras, or with no EXTRA_STREAM entry, give null.
            return intent.extras?.getParcelable<Uri>(Intent.EXTRA_STREAM)
        }

        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            try {
                // When the context holds a CoroutineExceptionHandler, it alone handles the
                // exception and the fallback is skipped.
                val handler = context[CoroutineExceptionHandler]
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (t: Throwable) {
                // If the handler throws, the error it threw and the original are both kept. When
                // the handler rethrew the same exception, it passes through unchanged. Otherwise
                // it is wrapped with the original attached as suppressed.
                var error = exception
                if (exception !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    wrapped.addSuppressed(exception)
                    error = wrapped
                }
                UncaughtCoroutineHandler.handle(context, error)
                return
            }
            // Contexts with no handler go straight to UncaughtCoroutineHandler.
            UncaughtCoroutineHandler.handle(context, exception)
        }

        @JvmStatic
        fun hideKeyboard(view: View?) {
            if (view == null) {
                return
            }
            // Focus is cleared before the keyboard is hidden, so the view does not keep focus
            // after the IME goes away.
            view.clearFocus()

            // If the input method service is unavailable, the method returns after only clearing
            // focus.
            val imm =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    ?: return
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun setFragmentApiService(fragment: NetworkMixedListFragment, apiService: ApiService) {
            fragment.apiService = apiService
        }

        @JvmStatic
        fun setFragmentDelegate(fragment: NetworkMixedListFragment, delegate: Analytics2) {
            fragment.configService = delegate
        }

        @JvmStatic
        fun isAppProcessRunning(context: Context, processNames: Array<String>): Boolean {
            // Each name is a suffix appended to the package name. The current process's full name
            // is found by matching this process's pid among the running processes.
            for (processName in processNames) {
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val pid = android.os.Process.myPid()
                val processInfos = activityManager.runningAppProcesses
                var currentProcessName = ""
                for (processInfo in processInfos) {
                    if (processInfo.pid == pid) {
                        currentProcessName = processInfo.processName
                        break
                    }
                }
                // A package app.core and the suffix :svc match a process named app.core:svc. The
                // first matching suffix returns true.
                if (currentProcessName == context.packageName + processName) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun bringAppToFront(context: Context): Boolean {
            // When TaskCompat reports no support, the method does nothing and returns false.
            // Otherwise it scans up to 100 running tasks and moves to the front the first one
            // whose top activity belongs to this package.
            if (TaskCompat.isSupported()) {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                if (am == null) return false
                for (task in am.getRunningTasks(100)) {
                    if (task.topActivity != null && task.topActivity.packageName == context.packageName) {
                        am.moveTaskToFront(task.id, 0)
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun showMiniPlayer(host: IntentHandler2, intent: Intent?): Boolean {
            // With no router, nothing is launched and the result is false.
            val router = host.getRouter() ?: return false
            // The intent is launched and the container shown before the motion fragment is looked
            // up, so both happen even when the method later returns false.
            ActivityResultHelper.launch(router.activity, intent)

            router.getContainerView().visibility = View.VISIBLE

            val fragment = router.getMotionFragment()
            if (fragment != null) {
                // Playback mode 2 is set only when a motion fragment exists.
                PlaybackModeState.setMode(2)
                // The fragment is attached only when it is not already current, so repeated calls
                // do not attach it twice.
                if (router.currentFragment != fragment) {
                    router.getContainerView().attachFragment(fragment, router.fragmentManager)
                    router.currentFragment = fragment
                }
            }

            // Extras are applied even when the fragment was already current. A null intent passes
            // null extras.
            fragment?.applyArguments(intent?.extras)

            // When the motion layout exists and the mini bar shows, the detail panel is toggled.
            // When a fragment exists without that state, its hide runnable is queued as
            // pendingPostAction for later.
            if (fragment != null && fragment.hasMotionLayout() && fragment.isMiniBarShown()) {
                router.getMotionFragment()?.apply {
                    if (this.hasMotionLayout() && this.isMiniBarShown()) {
                        router.getMotionFragment()?.toggleDetailPanel()
                    }
                }
                router.currentFragment = fragment
            } else if (fragment != null) {
                fragment.pendingPostAction = fragment.hideRunnable
                router.currentFragment = fragment
            } else {
                // With no motion fragment, currentFragment is cleared and the result is false.
                router.currentFragment = null
                return false
            }
            return true
        }

        @JvmStatic
        fun openWebPage(context: Context, link: Pair<String, String>, title: String?, source: String) {
            val jumpActionBundle = Bundle()
            // The page URL gets the current language code and a fixed widget parameter appended as
            // a query string after link.first.
            jumpActionBundle.putString(
                "url",
                "${link.first}?lang=${LocaleHelper.getLanguageCode()}&lp_and_widget=12"
            )
            jumpActionBundle.putString("title", title)
            // The page opens through the normal web route, with the URL and title carried in the
            // extra bundle.
            val jumpAction = buildDeepLink("larkplayer://h5/normal").apply {
                extraBundle = jumpActionBundle
            }
            Analytics3.dispatchInterceptors(context, EventParams(jumpAction))
            // link.second is the label tracked with the Click event, together with the caller's
            // source.
            AnalyticsEvent().let {
                it.category = "Click"
                StringFormats.trackEvent(it, link.second, source, "position_source")
            }
        }

        @JvmStatic
        fun getNetworkClient(context: Context): NetworkClient {
            // Only the application context reaches the singleton, so an Activity passed in is not
            // kept alive by it.
            val appContext = context.applicationContext
            // Double-checked locking: the unlocked read serves the usual case, and the second read
            // inside the lock stops two threads from each creating a client.
            return networkClient ?: synchronized(NetworkClient::class.java) {
                networkClient ?: NetworkClient(0, ActionDispatcher(16, appContext)).also {
                    networkClient = it
                }
            }
        }

        @JvmStatic
        fun newSizedStringBuilder(size: Int): StringBuilder {
            // A negative size throws IllegalArgumentException before any allocation.
            checkNonNegative(size.toLong(), "size")
            // Capacity is eight chars per item, computed in Long so it cannot overflow Int before
            // the cap. Size 10 gives 80. Size 200,000,000 would give 1,600,000,000, which is
            // capped to 1073741824.
            return StringBuilder(min((size * 8L), 1073741824L).toInt())
        }

        @JvmStatic
        fun openMultipleOperation(
            fab: View,
            activity: FragmentActivity,
            playPosition: Int,
            selectedItem: MediaWrapper?,
            mList: List<MediaWrapper>,
            layoutMode: Int,
            sourcePlaylist: String?,
            sourceFromPage: String?
        ) {
            fab.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // A null or absent selected item gives index -1.
            val index = mList.indexOf(selectedItem)
            // layoutMode 0 fills the video multi-select holder and route. Any other value fills
            // the songs ones.
            if (layoutMode == 0) {
                MultipleOperationFragment.sizeSpec.replaceStaticList(mList)
            } else {
                SongsMultipleOperation.sizeSpec.setItems(mList)
            }

            // Only the holder carries the list. The bundle sends the selected index, the first
            // visible row and source labels.
            val jumpAction = buildDeepLink(if (layoutMode == 0) "larkplayer://videos/multiple_operation" else "larkplayer://songs/multiple_operation").apply {
                extraBundle = Bundle().apply {
                    putIntArray(
                        "anim_array_key",
                        FragmentSource.DEFAULT_ANIM_ARRAY
                    )
                    putBoolean("mini_player_key", false)
                    putInt("index", index)
                    putInt(
                        "first_visible",
                        if (playPosition < 0) 0 else playPosition
                    )
                    putString("playlist_name", sourceFromPage)
                    putString(
                        "key_source",
                        sourcePlaylist
                    )
                }
            }
            Analytics3.dispatchInterceptors(activity, EventParams(jumpAction))
        }

        /**
         * The songs multi-select screen for a card list: the cards' media go through the screen's
         * static holder, and index is the selected card's media in that list (-1 when none).
         */
        @JvmStatic
        fun showMultipleOperations(
            activity: FragmentActivity,
            playPosition: Int,
            selectedCard: Card?,
            cards: List<Card>?,
            sourcePlaylist: String?,
            sourceFromPage: String?
        ) {
            // A null card list becomes empty, and so does the media list passed to the holder.
            val mList = CardUtil.cardsToMedias(cards ?: emptyList())
            // Index is -1 when no card is selected, when it has no media, or when its media is not
            // in the converted list.
            val index = selectedCard?.mediaWrapper?.let { mList.indexOf(it) } ?: -1
            SongsMultipleOperation.sizeSpec.setItems(mList)
            val jumpAction = buildDeepLink("larkplayer://songs/multiple_operation").apply {
                extraBundle = Bundle().apply {
                    putIntArray("anim_array_key", FragmentSource.DEFAULT_ANIM_ARRAY)
                    putBoolean("mini_player_key", false)
                    putInt("index", index)
                    putInt("first_visible", if (playPosition < 0) 0 else playPosition)
                    putString("playlist_name", sourceFromPage)
                    putString("key_source", sourcePlaylist)
                }
            }
            Analytics3.dispatchInterceptors(activity, EventParams(jumpAction))
        }

        @JvmStatic
        fun openVideoMultipleOperation(
            context: Context,
            playPosition: Int,
            selectedItem: MediaWrapper?,
            mList: ArrayList<MediaWrapper>,
            sourcePlaylist: String?
        ) {
            // Index is -1 when selectedItem is null or not in the list. The holder is replaced
            // before the route is dispatched.
            val index = mList.indexOf(selectedItem)
            MultipleOperationFragment.sizeSpec.replaceStaticList(mList)
            val jumpAction = buildDeepLink("larkplayer://video/multiple_operation").apply {
                extraBundle = Bundle().apply {
                    putIntArray("anim_array_key", FragmentSource.DEFAULT_ANIM_ARRAY)
                    putBoolean("mini_player_key", false)
                    putString("key_source", sourcePlaylist)
                    putInt("index", index)
                    putInt(
                        "first_visible",
                        if (playPosition < 0) 0 else playPosition
                    )
                    putString("key_source", sourcePlaylist)
                }
            }
            Analytics3.dispatchInterceptors(context, EventParams(jumpAction))
        }

        @JvmStatic
        fun getSongListenedDuration(item: JsonObject): Long {
            // A missing key gives 0.
            val element = item["songListenedDuration"] ?: return 0L
            // asLong throws for JSON null, arrays, objects and non-numeric strings. runCatching
            // turns each of these into 0.
            return runCatching {
                element.asLong
            }.getOrDefault(0L)
        }

        @JvmStatic
        @OptIn(DelicateCoroutinesApi::class)
        fun launchLikedSongsShortcut() {
            val event = CurrentPlayListUpdateEvent()
            event.playlistSource = "like"
            // The click is logged on the calling thread before playback starts.
            AppActions.logPlaylistDefaults(
                "click_liked_songs",
                "like",
                "shortcut_component"
            )
            // Playback runs on the IO dispatcher in GlobalScope, so no screen lifecycle cancels
            // it.
            GlobalScope.launch(Dispatchers.IO) {
                ShortcutPlayback.playLikedSongs(event)
            }
        }

        @JvmStatic
        @OptIn(DelicateCoroutinesApi::class)
        fun launchRecentlyVideoShortcut() {
            val event = CurrentPlayListUpdateEvent()
            event.playlistSource = "recently_video"
            // Logged the same way as the liked-songs shortcut, with the recent-video source.
            AppActions.logPlaylistDefaults(
                "click_recently_video",
                "recently_video",
                "shortcut_component"
            )
            GlobalScope.launch(Dispatchers.IO) {
                ShortcutPlayback.playRecentVideos(event)
            }
        }

        @JvmStatic
        suspend fun installModules(
            manager: SplitInstallManager,
            modules: List<String>,
            languages: List<String>
        ): Any {
            val request = SplitInstallRequest.newBuilder()
            for (module in modules) {
                request.addModule(module)
            }
            for (language in languages) {
                // Each tag contributes only its first locale. A tag that parses to no locale makes
                // get(0) null, and the !! throws NullPointerException.
                request.addLanguage(LocaleListCompat.forLanguageTags(language).get(0)!!)
            }
            // Suspends until the install task finishes, then returns its result or throws its
            // failure.
            return runTask(manager.startInstall(request.build()))
        }

        @JvmStatic
        suspend fun loadSessionStates(manager: SplitInstallManager): Any {
            // Suspends until the session-state query completes.
            return runTask(manager.sessionStates)
        }

        @JvmStatic
        fun collapseToMiniPlayer(host: IntentHandler2) {
            // With no router or no motion fragment, nothing changes.
            val router = host.getRouter() ?: return
            val fragment = router.getMotionFragment()
            // Collapses only when the layout exists, the follow-touch mini-bar check is false, and
            // sheetState is not 2. Otherwise this is a no-op.
            if (fragment != null && fragment.hasMotionLayout() &&
                !fragment.isMiniBarShown(followTouch = true) && fragment.sheetState != 2
            ) {
                fragment.motionLayout.transitionToState(R.id.audio_mini_state)
            }
        }

        // Suspends until the task completes, resuming with its result or failure
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun <T> runTask(task: Task<T>): T = suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { }
            if (task.isComplete) {
                if (task.isSuccessful) {
                    // An already finished task resumes right away without registering listeners.
                    continuation.resume(task.result)
                } else {
                    // A finished, unsuccessful task carries its exception, which is thrown to the
                    // suspended caller.
                    continuation.resumeWithException(task.exception!!)
                }
            } else {
                // Pending tasks resume from listeners run on the main-thread executor, so the
                // caller continues after a main-thread hop.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { continuation.resume(it) }
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD) { continuation.resumeWithException(it) }
            }
        }

        @JvmStatic
        fun showKeyboardDelayed(input: EditText?) {
            if (input == null) {
                return
            }
            // A null field is ignored. The runnable is posted on the view's own queue and runs 300
            // ms later on the UI thread.
            input.postDelayed(KeyboardRunnable(1, input), 300)
        }

        @JvmStatic
        fun shufflePlay() {
            val mediaList = PlaylistManager.INSTANCE.getMediaList(true)
            val playPosition = 0

            val event = CurrentPlayListUpdateEvent()
            event.playlistSource = "songs"
            // updateType carries the number of media found, and is 0 for an empty library.
            event.updateType = mediaList.size

            AppActions.logPlaylistDefaults(
                "click_shuffle_play",
                event.playlistSource,
                "shortcut_component"
            )
            // An empty library still goes through playAt and then stopPlayback.
            if (mediaList.isEmpty()) {
                PlaybackManager2.playAt(0)
                PlaybackManager2.stopPlayback()
            } else {
                // Playback starts at position 0 of the list returned by getMediaList(true).
                CommonUtils.playMediaList(mediaList, playPosition, false, playPosition, event)
            }
        }

        // sRGB component to linear light
        @JvmStatic
        fun srgbToLinear(value: Float): Float {
            // Values up to 0.04045 use the linear segment, so 0.04 becomes about 0.0031.
            return if (value <= 0.04045f) {
                value / 12.92f
            } else {
                // Values above the threshold use the power curve: 0.5 gives ((0.5 + 0.055) /
                // 1.055)^2.4, about 0.214.
                Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }
        }

        @JvmStatic
        fun buildDeepLink(path: String): EventParamsBuilder = EventParamsBuilder(path)

        // Linear light component back to sRGB
        @JvmStatic
        fun linearToSrgb(value: Float): Float {
            // This inverts srgbToLinear: values up to 0.0031308 scale by 12.92, and larger values
            // use the exponent of about 1/2.4. For example, 0.214 returns to about 0.5.
            return if (value <= 0.0031308f) {
                value * 12.92f
            } else {
                (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        // The first half fades the first view out, the second half fades the second view in
        @JvmStatic
        fun computeDualFade(progress: Float, alphas: FloatArray) {
            // Progress 0.25 gives alphas [0.5, 0]. 0.75 gives [0, 0.5]. At exactly 0.5 both are 0.
            // alphas needs at least two slots.
            if (progress <= 0.5f) {
                alphas[0] = 1f - progress * 2f
                alphas[1] = 0f
            } else {
                alphas[0] = 0f
                alphas[1] = progress * 2f - 1f
            }
        }

        // -1 is passed through unchanged
        @JvmStatic
        fun scaleDownByThousand(value: Int): Int {
            // The value -1 is checked first so that it survives unchanged.
            if (value == -1) {
                return -1
            }
            // Integer division truncates toward zero: 2500 becomes 2 and 999 becomes 0.
            return value / 1000
        }

        @JvmStatic
        fun <T> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
            // Reads the int marker written by writeNullableParcelable. Zero means null, and
            // anything else means the object follows, so both sides must use the same order.
            return if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else null
        }

        @JvmStatic
        fun addSuppressedCompat(exception: Throwable?, suppressed: Throwable?) {
            try {
                // The call is made by reflection, and any failure, including a null exception, is
                // swallowed, leaving the exception unchanged.
                Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java)
                    .invoke(exception, suppressed)
            } catch (e: Exception) {
                // reflection failures are ignored
            }
        }

        @JvmStatic
        fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
            if (parcelable != null) {
                // Writes marker 1 before the object and 0 for null, matching
                // readNullableParcelable.
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 1)
            } else {
                parcel.writeInt(0)
            }
        }

        @JvmStatic
        fun logJob(job: QueuedJob, queue: JobQueue, message: String) {
            // The message is left-aligned in 22 characters, so job names line up in the log:
            // queued gets 16 trailing spaces.
            val paddedMessage = String.format("%-22s", message)
            JobRunner.logger.fine(queue.name + " " + paddedMessage + ": " + job.name)
        }

        @JvmStatic
        fun setPermissionGuideText(view: TextView, checkBoxText: String) {
            // Uses the positive_content attribute for link color and appstart_permission_guide as
            // the source.
            setLinkifiedText(
                view,
                checkBoxText,
                BaseR.attr.positive_content,
                "appstart_permission_guide"
            )
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun setLinkifiedText(
            view: TextView,
            checkBoxText: String,
            @AttrRes linkColorResource: Int,
            sourceFrom: String?
        ) {
            var localizedText = checkBoxText
            val termsTag = "terms_service"
            val policyTag = "policy"

            // checkBoxText must be a format string with two slots. The first slot gets a terms
            // anchor and the second a policy anchor, each with a fixed href tag and localized
            // text.
            val plainText = String.format(
                localizedText,
                "<a style=\"text-decoration:none;\" href='" + termsTag + "'> " + view.context.getString(
                    R.string.terms_service
                ) + "</a>",
                "<a style=\"text-decoration:none;\" href='" + policyTag + "'> " + view.context.getString(
                    R.string.privacy_policy
                ) + "</a>"
            )

            // Html.fromHtml turns each anchor into a URLSpan whose URL is the tag.
            view.text = Html.fromHtml(SpannableString(plainText).toString())
            // The movement method makes links clickable, and it makes TextView keep its text as a
            // Spannable, which the next cast relies on.
            view.movementMethod = LinkMovementMethod.getInstance()
            val text = view.text as Spannable
            // Spans and their ranges are read from the old text before the builder's spans are
            // cleared, so the positions stay valid.
            val spans = text.getSpans(0, view.text.length, URLSpan::class.java)
            val ssb = SpannableStringBuilder(view.text)

            // The builder starts as a copy with all spans. Clearing them leaves only the
            // PolicyClickableSpans added below.
            ssb.clearSpans() // should clear old spans

            for (span in spans) {
                // Each URLSpan's range gets a PolicyClickableSpan built from the original span,
                // the link color attribute and the source.
                val clickable = PolicyClickableSpan(view, linkColorResource, span, sourceFrom)
                ssb.setSpan(
                    clickable,
                    text.getSpanStart(span),
                    text.getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A transparent highlight stops tapped links from showing a colored background.
            view.setHighlightColor(
                ContextCompat.getColor(
                    view.context,
                    android.R.color.transparent
                )
            )
            view.text = ssb
        }

        // Splits a 0..1 fraction into two weights meeting at the midpoint
        @JvmStatic
        fun splitFraction(fraction: Float, out: FloatArray) {
            // Same math as computeDualFade: 0.6 gives [0, 0.2] and 0.2 gives [0.6, 0]. out needs
            // at least two slots.
            if (fraction <= 0.5f) {
                out[0] = 1.0f - fraction * 2.0f
                out[1] = 0.0f
            } else {
                out[0] = 0.0f
                out[1] = fraction * 2.0f - 1.0f
            }
        }

        @JvmStatic
        fun openSongsMultipleOperation(
            activity: FragmentActivity,
            playPosition: Int,
            selectedItem: Card,
            mList: ArrayList<Card>,
            sourcePlaylist: String?,
            sourceFromPage: String?
        ) {
            // The index comes from the original card list before copying. A card not in the list
            // gives -1.
            val index = mList.indexOf(selectedItem)
            val copy = CardUtils.copy(mList)
            val mediaList = ArrayList(copy)
            SongsMultipleOperation.sizeSpec.setItems(mediaList)
            val jumpAction = buildDeepLink("larkplayer://songs/multiple_operation").apply {
                extraBundle = Bundle().apply {
                    putIntArray(
                        "anim_array_key",
                        FragmentSource.DEFAULT_ANIM_ARRAY
                    )
                    putBoolean("mini_player_key", false)
                    putInt("index", index)
                    putInt(
                        "first_visible",
                        if (playPosition < 0) 0 else playPosition
                    )
                    putString("playlist_name", sourceFromPage)
                    putString(
                        "key_source",
                        sourcePlaylist
                    )
                }
            }
            Analytics3.dispatchInterceptors(activity, EventParams(jumpAction))
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, formatter: String?, vararg args: Any?) {
            // The message is formatted only when the check fails, and failure throws
            // IllegalArgumentException.
            require(expression) { TextFormat.format(formatter, *args) }
        }

        @JvmStatic
        fun checkNoOverflow(result: Long, a: Long, overflow: Boolean) {
            // Throws ArithmeticException whenever the flag is false, with both operands in the
            // message.
            if (!overflow) {
                throw ArithmeticException("overflow: checkedAdd($result, $a)")
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Long, name: String?) {
            // A negative value named size, such as -3, throws IllegalArgumentException with the
            // message size (-3) must be >= 0.
            require(value >= 0) { "$name ($value) must be >= 0" }
        }

        @JvmStatic
        fun checkRoundingNecessary(roundingNecessary: Boolean) {
            // Throws ArithmeticException whenever the flag is false.
            if (!roundingNecessary) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }

        @JvmStatic
        fun continuePlayback() {
            val event = CurrentPlayListUpdateEvent()
            event.playlistSource = "songs"
            AppActions.logPlaylistDefaults(
                "click_continue_play",
                event.playlistSource,
                "shortcut_component"
            )
            // The click is logged before the empty-queue check, so it is recorded even when
            // nothing plays.
            if (PlaybackManager2.isPlayQueueEmpty()) {
                return
            }
            val mediaWrapper = PlaybackManager2.getCurrentMedia()

            // Only current audio media resumes, flagged with 2 and played within the current
            // playlist. Video or no current media stops playback.
            if (mediaWrapper != null && !mediaWrapper.isVideo) {
                val mediaList = PlaybackManager2.getPlaylist()
                mediaWrapper.addFlag(2)
                event.updateType = mediaList.size
                CommonUtils.playMedia(mediaWrapper, mediaList, null, event)
            } else {
                PlaybackManager2.stopPlayback()
            }
        }

        // Bounding box of (x, y) pairs, each coordinate rounded to one decimal place
        @JvmStatic
        fun boundsOfPoints(points: FloatArray): RectF {
            // Starting from infinities lets the first point set all four edges.
            val rect = RectF(
                Float.POSITIVE_INFINITY,
                Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY
            )
            // The array is read as x, y pairs. A trailing unpaired value is skipped.
            for (i in 1 until points.size step 2) {
                // Each coordinate is rounded to one decimal place before comparison, so 1.26
                // becomes 1.3 and 1.24 becomes 1.2.
                val x = (points[i - 1] * 10f).roundToInt() / 10.0f
                val y = (points[i] * 10f).roundToInt() / 10.0f
                if (x < rect.left) rect.left = x
                if (y < rect.top) rect.top = y
                if (x > rect.right) rect.right = x
                if (y > rect.bottom) rect.bottom = y
            }
            // For an empty array, sort swaps the untouched infinities, giving left and top of
            // negative infinity and right and bottom of positive infinity.
            rect.sort()
            return rect
        }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            // Computed in double by Math.hypot, then narrowed to Float.
            return Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
        }

        // Largest distance from (x, y) to a corner of the width x height box
        @JvmStatic
        fun maxCornerDistance(x: Float, y: Float, width: Float, height: Float): Float {
            val topLeft = distance(x, y, 0.0f, 0.0f)
            val topRight = distance(x, y, width, 0.0f)
            val bottomRight = distance(x, y, width, height)
            val bottomLeft = distance(x, y, 0.0f, height)
            // Strict comparisons send ties to the later corner, and the returned value is still
            // the largest. For x 10, y 0 in a 100 by 50 box, the distances are 10, 90, about
            // 102.96 and about 50.99, so about 102.96 is returned.
            if (topLeft > topRight && topLeft > bottomRight && topLeft > bottomLeft) {
                return topLeft
            }
            return if (topRight > bottomRight && topRight > bottomLeft) {
                topRight
            } else if (bottomRight > bottomLeft) {
                bottomRight
            } else {
                bottomLeft
            }
        }

        @JvmStatic
        fun drawableToBitmap(drawable: Drawable?): Bitmap? {
            if (drawable == null) {
                return null
            }
            // A BitmapDrawable returns its own bitmap object rather than a new one.
            if (drawable is BitmapDrawable && drawable.bitmap != null) {
                return drawable.bitmap
            }
            // Drawables without a positive intrinsic size, which report -1, are drawn into a 1 by
            // 1 bitmap.
            val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(bitmap)
            // The drawable's bounds are changed to the bitmap size and stay that way after the
            // call.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        // Interpolates two ARGB colors in linear color space
        @JvmStatic
        fun blendColors(startColor: Int, fraction: Float, endColor: Int): Int {
            // Equal colors return at once, skipping the color space round trip.
            if (startColor == endColor) {
                return startColor
            }
            // Alpha is only scaled to 0..1. Only the red, green and blue channels go through
            // srgbToLinear.
            val startAlpha = (startColor shr 24 and 0xff) / 255.0f
            val startRed = srgbToLinear((startColor shr 16 and 0xff) / 255.0f)
            val startGreen = srgbToLinear((startColor shr 8 and 0xff) / 255.0f)
            val startBlue = srgbToLinear((startColor and 0xff) / 255.0f)
            val endRed = srgbToLinear((endColor shr 16 and 0xff) / 255.0f)
            val endGreen = srgbToLinear((endColor shr 8 and 0xff) / 255.0f)
            val endBlue = srgbToLinear((endColor and 0xff) / 255.0f)
            // Each channel is passed to HashUtils.lerp with the end value, start value, fraction
            // and start value again, in that order.
            val alpha = HashUtils.lerp((endColor shr 24 and 0xff) / 255.0f, startAlpha, fraction, startAlpha)
            val red = HashUtils.lerp(endRed, startRed, fraction, startRed)
            val green = HashUtils.lerp(endGreen, startGreen, fraction, startGreen)
            val blue = HashUtils.lerp(endBlue, startBlue, fraction, startBlue)
            val redValue = linearToSrgb(red) * 255.0f
            val greenValue = linearToSrgb(green) * 255.0f
            val blueValue = linearToSrgb(blue) * 255.0f
            // Results are converted back to sRGB, scaled to 0..255, rounded and packed as ARGB. An
            // alpha of 1.0 puts 255 in the top byte, so opaque colors come out as negative Ints.
            return (Math.round(alpha * 255.0f) shl 24) or
                (Math.round(redValue) shl 16) or
                (Math.round(greenValue) shl 8) or
                Math.round(blueValue)
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun getWebViewProviderFactory(): InvocationHandler {
            // From API 28 the WebView class loader comes from WebView itself. Below that, the
            // hidden WebView.getFactory is read by reflection and its class loader is used.
            val loader: ClassLoader? = if (Build.VERSION.SDK_INT >= 28) {
                WebView.getWebViewClassLoader()
            } else {
                val factory = try {
                    val getFactory = WebView::class.java.getDeclaredMethod("getFactory")
                    getFactory.isAccessible = true
                    getFactory.invoke(null)
                } catch (e: NoSuchMethodException) {
                    // Below API 28, each reflection failure is rethrown as a RuntimeException
                    // wrapping the cause.
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
                factory.javaClass.classLoader
            }
            // The glue class is looked up without initializing it, and then its static factory
            // method is called. The result must be an InvocationHandler, or the cast throws.
            return Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader)
                .getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
        }

        @JvmStatic
        fun formatDuration(nanos: Long): String {
            val text = when {
                // Each unit rounds half away from zero. For example, 999,400 ns gives 999 µs,
                // 999,600 ns gives 1 ms, 1,234,567 ns gives 1 ms, 2,600,000,000 ns gives 3 s, and
                // -1,500 ns gives -2 µs.
                nanos <= -999500000 -> "${(nanos - 500000000) / 1000000000} s "
                nanos <= -999500 -> "${(nanos - 500000) / 1000000} ms"
                nanos <= 0L -> "${(nanos - 500) / 1000} \u00b5s"
                nanos < 999500 -> "${(nanos + 500) / 1000} \u00b5s"
                nanos < 999500000 -> "${(nanos + 500000) / 1000000} ms"
                else -> "${(nanos + 500000000) / 1000000000} s "
            }
            // The s unit carries a trailing space so every unit is two characters wide. The text
            // is then right-aligned in six characters, so 1 ms prints as two spaces and 1 ms.
            return String.format("%6s", text)
        }

        @JvmStatic
        fun createPackageIntent(context: Context, packageName: String): Intent? {
            return try {
                // A parse failure, or any other exception, is printed and turned into a null
                // result.
                val packageIntent = NavigationUtils.parseIntentWithBundle(packageName)
                var intent: Intent? = packageIntent
                // The parsed intent is used if it resolves. Otherwise the launcher intent is
                // used with ACTION_MAIN removed, and null is returned if neither exists or
                // anything throws.
                if (packageIntent.resolveActivity(context.packageManager) == null) {
                    intent = context.packageManager.getLaunchIntentForPackage(packageName)
                    if (intent != null && Intent.ACTION_MAIN == intent.action) {
                        intent.action = null
                    }
                }
                // The returned intent records this app's package name under
                // come_from_package_name.
                intent?.putExtra("come_from_package_name", context.packageName)
                intent
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Corners in order: top-left, top-right, bottom-right, bottom-left
        @JvmStatic
        fun cornerPoints(rect: RectF): FloatArray {
            // Written as interleaved x, y pairs, the same layout boundsOfPoints reads.
            val points = FloatArray(8)
            points[0] = rect.left
            points[1] = rect.top
            points[2] = rect.right
            points[3] = rect.top
            points[4] = rect.right
            points[5] = rect.bottom
            points[6] = rect.left
            points[7] = rect.bottom
            return points
        }
    }

}
