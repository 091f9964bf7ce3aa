/*
 * Bundles unrelated helpers behind one class. Each instance reads its mutable `kind` on every
 * call, so that number picks the branch taken in create, mergeValues and transform. The companion
 * object holds static helpers: waiting on a timeout queue, forwarding lifecycle events, deciding
 * HTTP cacheability, storing a fetch counter, building the Room database and deciding whether to
 * show the battery optimization dialog. awaitTimeout expects the caller to already hold the
 * AsyncTimeout class lock, and getReportFragment expects injectReportFragment to have run on that
 * activity first.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Request
import okhttp3.Response
import rx.Observable
import rx.plugins.RxJavaHooks

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.SparseIntArray
import androidx.lifecycle.ReportFragment
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.lifecycle.LifecycleRegistry
import com.tordevio.larkplayer.gui.dialogs.BatteryOptimizationsDialog
import com.tordevio.larkplayer.module.base.dao.UserDatabase
import com.google.android.gms.tasks.RuntimeExecutionException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * `kind` is a public mutable field that is read again on each call, so reassigning it changes the
 * behaviour of every kind-driven method at once.
 */
class AppHelper(@JvmField var kind: Int) :
    ObjectSupplier,
    RequestHandler,
    Factory,
    MediaListener,
    FileSerializer,
    TaskListener,
    Transformer4,
    Combiner,
    OpenHelperFactory {
    // Kinds without behaviour of their own fall back to 3.
    constructor(kind: Int, extra: Int) : this(
        when (kind) {
            // Kinds in this list are kept and all others become 3, while `extra` is ignored. For
            // example, kinds 9 and 21 both map to 3, so an instance built this way never takes the
            // LinkedList branch of create or the Long branch of mergeValues.
            4,
            7,
            18,
            19,
            20,
            22,
            23,
            24,
            25,
            26,
            27,
            28,
            29 -> kind

            else -> 3
        }
    )

    fun decrementCounter(e: RuntimeExecutionException?, skip: Boolean) {
        if (!skip) {
            saveFetchCount(kind - 1)
        }
    }

    fun onActivityAttached(activity: Activity?) {
    }

    override fun getDataClass(): Class<ParcelFileDescriptor> {
        return ParcelFileDescriptor::class.java
    }

    /**
     * Delegates to create(), so the supplied object depends on `kind` in the same way.
     */
    override fun get(): Any? = create()

    /** The framework SQLite open helper for the configuration. */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)

    /**
     * Returns a new empty list on every call: a LinkedList for kind 9 and an ArrayList for any
     * other kind.
     */
    override fun create(): Any? {
        when (this.kind) {
            9 -> return java.util.LinkedList<Any?>()
        }
        return ArrayList<Any?>()
    }

    fun getSparseArrays(): Array<SparseIntArray?>? {
        return null
    }

    fun getVersion(options: com.bumptech.glide.load.Options?): Int {
        return 1
    }

    fun logError(e: Throwable?) {
        Log.isLoggable("GlideExecutor", 6)
    }

    /**
     * Only the first two arguments are used, and passing fewer than two throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun combine(vararg args: Any?): Any? = mergeValues(args[0], args[1])

    /**
     * Kind 21 casts `first` to Long and returns it plus one, ignoring `second`; for example, 5L
     * gives 6L. Any other kind passes the pair to RxJavaHooks.onObservableStart and returns the
     * OnSubscribe it yields. Arguments of the wrong type fail with ClassCastException.
     */
    fun mergeValues(first: Any?, second: Any?): Any? {
        when (this.kind) {
            21 -> {
                return (first as Long) + 1L
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                return RxJavaHooks.onObservableStart(first as Observable<Any?>?, second as Observable.OnSubscribe<Any?>?)
            }
        }
    }

    fun onProgress(progress: Int, value: Any?) {
    }

    @Throws(FileNotFoundException::class)
    override fun readFile(file: File?): Any {
        return ParcelFileDescriptor.open(file, 268435456)
    }

    fun onCleared() {
    }

    fun onStop() {
    }

    fun onResourceReady(bitmap: Bitmap?, pool: BitmapPool?) {
    }

    /**
     * Unwraps the resource to its GifDrawable and writes that drawable's raw buffer to the file.
     * An IOException becomes a false result, but other exceptions, such as a failed cast, still
     * propagate.
     */
    fun writeToFile(value: Any?, file: File?, options: com.bumptech.glide.load.Options?): Boolean {
        val drawable = (value as Resource<*>).get() as GifDrawable
        val written = try {
            ByteBufferUtils.write(drawable.buffer, file)
            true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", 5)
            false
        }
        return written
    }

    @Throws(IOException::class)
    override fun writeFile(value: Any?) {
        // A value that is not a ParcelFileDescriptor fails the cast before anything is closed.
        val parcelFileDescriptor = value as ParcelFileDescriptor
        parcelFileDescriptor.close()
    }

    override fun handle(config: ConfigHolder2): ResponseResult {
        return DefaultResponseResult(config.context, config.name, config.source, config.enabled)
    }

    override fun handle(bus: TaskEvent?) {
        // Throws unless the call runs on the main looper's thread. On a thread without a looper,
        // the message shows null.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Event bus $bus accessed from non-main thread ${Looper.myLooper()}")
        }
    }

    /**
     * Kinds 22 and 24 return the input unchanged and kind 23 returns null. The remaining kinds
     * cast the input to Action2, which throws for other types, and return it.
     */
    override fun transform(value: Any?): Any? {
        when (this.kind) {
            20 -> {
                TypeChecks.check(value)
                throw NullPointerException()
            }

            22 -> {
                val throwable = value as Throwable?
                ErrorHandlerHolder.instance.getObservableHook()
                return throwable
            }

            23 -> {
                TypeChecks.check(value)
                ErrorHandlerHolder.instance.getSingleHook()
                return null
            }

            24 -> {
                val consumer = value
                ErrorHandlerHolder.instance.getSingleHook()
                return consumer
            }

            else -> {
                val action2 = value as Action2?
                ErrorHandlerHolder.instance.getCompletableHook()
                return action2
            }
        }
    }

    companion object {
        @JvmField
        var instance: AppHelper? = null

        // The caller must hold the lock on AsyncTimeout::class.java, as wait() requires.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            // The head node is a sentinel whose next is the earliest-due node. A null result tells
            // the caller to loop and check again.
            val head = AsyncTimeout.head!!
            val node = head.next
            if (node == null) {
                val startNanos = System.nanoTime()
                (AsyncTimeout::class.java as java.lang.Object).wait(AsyncTimeout.TIMEOUT_MILLIS)
                // Returning the head itself signals that the queue stayed empty for the whole
                // timeout. An early wake-up, or a node enqueued during the wait, yields null
                // instead.
                return if (AsyncTimeout.head!!.next == null && System.nanoTime() - startNanos >= AsyncTimeout.getTimeoutNanos()) {
                    AsyncTimeout.head
                } else {
                    null
                }
            }
            val waitNanos = node.timeoutAt - System.nanoTime()
            if (waitNanos > 0L) {
                // Splits the remaining wait for wait(millis, nanos); for example, 2,500,000 ns
                // becomes 2 ms plus 500,000 ns.
                val waitMillis = waitNanos / 1000000L
                (AsyncTimeout::class.java as java.lang.Object).wait(waitMillis, (waitNanos - 1000000L * waitMillis).toInt())
                return null
            }
            // The node is due, so it is unlinked from the front before being returned, and
            // clearing its next detaches it from the rest of the queue.
            AsyncTimeout.head!!.next = node.next
            node.next = null
            return node
        }

        @JvmStatic
        fun getDefault(): CoroutineDispatcher {
            return Dispatchers.Default
        }

        @JvmStatic
        fun getSharedValue(): ProviderHandleHolder {
            return ProviderHandleHolder.lazyInstance.value as ProviderHandleHolder
        }

        @JvmStatic
        fun getInstance(context: Context): CampaignTracker = CampaignTracker.getInstance(context)

        @JvmStatic
        fun getSharedScope(): UtmInfo {
            return CampaignTracker.unknownParams
        }

        @JvmStatic
        fun injectReportFragment(activity: Activity) {
            ReportFragment.injectIfNeededIn(activity)
        }

        @JvmStatic
        fun addLifecycleObserver(activity: Activity, event: Lifecycle.Event) {
            // Events are only delivered when the activity's lifecycle is a LifecycleRegistry, and
            // any other activity is silently skipped.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        fun getReportFragment(activity: Activity): ReportFragment {
            // The cast fails if no fragment exists under this tag, which is the case when
            // injectReportFragment has not run on this activity.
            return activity.fragmentManager
                .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") as ReportFragment
        }

        @JvmStatic
        fun isResponseCacheable(request: Request, response: Response): Boolean {
            // Listed codes are cacheable on status alone. 302 and 307 qualify only with Expires,
            // max-age, public or private; for example, a 302 with none of these returns false. Any
            // other code returns false.
            when (response.code()) {
                200, 203, 204, 300, 301, 308, 404, 405, 410, 414, 501 -> {}
                302, 307 -> {
                    val cacheControl = response.cacheControl()
                    if (response.header("Expires") == null && cacheControl.maxAgeSeconds() == -1 && !cacheControl.isPublic && !cacheControl.isPrivate) {
                        return false
                    }
                }
                else -> return false
            }
            // no-store on the response rules out caching whatever the status.
            if (response.cacheControl().noStore()) {
                return false
            }
            // no-store on the request forbids caching too; the request parses its cache control
            // from its headers once.
            return !request.cacheControl().noStore()
        }

        @JvmStatic
        fun isPushUrl(s: String?): Boolean {
            // Null returns false, and other strings depend on StringUtils.startsWith matching
            // "push".
            if (s == null || !StringUtils.startsWith(s, "push", false)) {
                return false
            }
            return true
        }

        @JvmStatic
        fun resetState() {
            saveFetchCount(0)
        }

        /** Stores how many more remote config fetches the next start may try. */
        @JvmStatic
        fun saveFetchCount(count: Int) {
            // apply() writes asynchronously, so the new count is visible in memory at once but may
            // not be on disk yet.
            FirstRunPrefs.getPrefs().edit().putInt("firebase_config_fetch_count", count).apply()
        }

        @JvmStatic
        fun typeOfFlags(flags: Long): Int {
            // Only this single bit decides the result, so any flags with it set give 2 whatever
            // else is set.
            if ((0x2000000000000000L and flags) != 0L) {
                return 2
            }
            return 1
        }

        @JvmStatic
        fun buildUserDatabase(application: Application): UserDatabase {
            // Room chains these migrations to reach the current schema version. Without a path
            // from the stored version, opening the database throws.
            val builder = Room.databaseBuilder(application, UserDatabase::class.java, "larkplayer-db")
            builder.addMigrations(UserDatabase.MIGRATION_0)
            builder.addMigrations(UserDatabase.MIGRATION_1)
            builder.addMigrations(UserDatabase.MIGRATION_2)
            builder.addMigrations(UserDatabase.MIGRATION_3)
            return builder.build()
        }

        @JvmStatic
        fun showBatteryOptimizationDialog(activity: Activity, str: String?): Boolean {
            val sdkInt: Int = Build.VERSION.SDK_INT
            // The battery optimization exemption exists only from API 23 on, so older devices
            // never see the dialog.
            if (sdkInt < 23) {
                return false
            }
            if (!BatteryOptimizationsDialog.enabled) {
                return false
            }
            // The last-played time is read from preferences only once per process, because
            // shownFlag stays set afterwards.
            if (!BatteryOptimizationsDialog.shownFlag) {
                BatteryOptimizationsDialog.lastShownTime =
                    AppPrefs.getPrefs().getLong("last_song_played_time", 0L)
                BatteryOptimizationsDialog.shownFlag = true
            }
            // Cleared before any check, so later calls return false immediately unless something
            // sets enabled back to true.
            BatteryOptimizationsDialog.enabled = false
            val elapsed = System.currentTimeMillis() - BatteryOptimizationsDialog.lastShownTime
            // Requires a play within the last 600,000 ms inclusive; a play 5 minutes ago gives
            // 300,000 and passes. A timestamp in the future makes elapsed negative and fails.
            if (0L <= elapsed && elapsed < 600001L) {
                val configHolder = PlayerConstants.MAIN_SCHEDULER
                // Shown when the config enables the dialog for every device, or when this device's
                // value appears in its whitelist.
                if ((configHolder.value as BatteryOptimizeConfig).enable ||
                    (configHolder.value as BatteryOptimizeConfig).whiteList.contains(PlayerConstants.IO_SCHEDULER.value as String)
                ) {
                    var shownCount: Int = FeedbackLogger.getPrefsEditor().sharedPreferences.getInt("count_battery_optimization_dialog", 0)
                    val listed: Boolean
                    // sdkInt is already at least 23 here, so `listed` depends only on
                    // BLOCKED_DEVICES.
                    if (sdkInt < 23) {
                        listed = false
                    } else {
                        val value = PlayerConstants.IO_SCHEDULER.value as String
                        listed = PlayerConstants.BLOCKED_DEVICES.contains(value)
                    }
                    // For listed devices the counter is zeroed once; the stored flag keeps this
                    // reset from repeating.
                    if (listed && !FeedbackLogger.getPrefsEditor().sharedPreferences.getBoolean("key_count_battery_optimization_dialog_has_reset", false)) {
                        val editor = FeedbackLogger.getPrefsEditor()
                        editor.putInt("count_battery_optimization_dialog", 0)
                        editor.putBoolean("key_count_battery_optimization_dialog_has_reset", true)
                        editor.apply()
                        shownCount = 0
                    }
                    // With maxShowTime 3, a stored count of 2 still shows the dialog and stores 3,
                    // and every later call fails this check. The dialog is also skipped when the
                    // app is already exempt from battery optimizations.
                    if (shownCount < (configHolder.value as BatteryOptimizeConfig).maxShowTime &&
                        SystemUtils.isIgnoringBatteryOptimizations(activity) == false
                    ) {
                        val editor = FeedbackLogger.getPrefsEditor()
                        // The count is saved before the dialog is shown, so a failed show still
                        // uses up one of the allowed displays.
                        editor.putInt("count_battery_optimization_dialog", shownCount + 1)
                        editor.apply()
                        val event = AnalyticsEvent()
                        event.category = "Exposure"
                        event.setAction("ignore_battery_optimization_popup")
                        event.setProperty(str, "position_source")
                        event.report()
                        val dialog = BatteryOptimizationsDialog()
                        val bundle = Bundle()
                        bundle.putString("position_source", str)
                        dialog.setArguments(bundle)
                        // Returns true once the dialog has been handed to
                        // showDialogFragmentSafely.
                        AppUtils3.showDialogFragmentSafely(activity, dialog, "battery_optimizations")
                        return true
                    }
                }
            }
            return false
        }
    }
}
