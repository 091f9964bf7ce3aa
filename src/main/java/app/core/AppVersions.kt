package app.core

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.gms.common.GoogleSignatureVerifier
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import okhttp3.Headers
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import com.google.firebase.components.DependencyCycleException
import com.google.firebase.components.Qualified
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.protobuf.ByteString
import com.google.protobuf.Internal
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.messaging.reporting.MessagingClientEvent
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.ProductData
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicLong
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

abstract class AppVersions {

    abstract fun createClient(
        context: Context,
        looper: Looper,
        request: AccountRequest,
        asyncTask: ClientOptions,
        connListener: ConnectionCallbacks,
        failedListener: ConnectionFailedListener,
    ): Listenable

    companion object {

        /**
         * Opens the deep link that Firebase Analytics stored for a deferred install referral, once:
         * the link is removed before it is handed on.
         */
        @JvmStatic
        fun trackDeepLinkReferrer(preferences: SharedPreferences) {
            val link = preferences.getString("deeplink", null)
            if (link.isNullOrEmpty()) {
                return
            }
            preferences.edit().remove("deeplink").remove("timestamp").apply()
            NavigationUtils.handleUri(LarkPlayerApplication.appContext, link)
        }

        /** Follows a deferred deep link that arrives after the main screen has started. */
        @JvmField
        val sharedDispatcher = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
            if (key == "deeplink") {
                trackDeepLinkReferrer(preferences)
            }
        }

        @JvmField var appToken: String? = null
        @JvmField var appPackageKey: String? = null
        @JvmField var appLabel: String? = null
        @JvmField var appName: String? = null
        @JvmField var versionName: String? = null
        @JvmField var versionCode: Int = 0
        @JvmField var androidId: String? = null
        @JvmField var glEsVersion: Int = 0
        @JvmField var unusedCount: Int = 0

        @JvmField var externalFilesDirs: Array<File>? = null
        @JvmField var externalRootDirs: Array<File>? = null
        @JvmField var externalCacheDirs: Array<File>? = null
        @JvmField var storageDirs: Array<File>? = null

        @JvmField var regionCode: String? = null

        @JvmField val eventLogger = EventLogger()
        @JvmField val requestRegistry = RequestRegistry()
        @JvmField val taskQueue = TaskQueue()
        @JvmField val objectPool = ObjectPool(15, 1)

        private const val VIEW_MODEL_SCOPE_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

        @JvmStatic
        fun getElementIfKeyMatches(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            return if (element.key != key) null else element
        }

        @JvmStatic
        fun openDocumentTree(
            context: Context?,
            startUri: Uri?,
            permissionMsg: CharSequence?,
            skipAlert: Boolean,
            onSuccess: (Any?) -> Any?,
            onFail: () -> Any?,
        ) {
            var dialogType = 2
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (startUri != null && Build.VERSION.SDK_INT >= 29) {
                val uri = DocumentsContract.buildDocumentUriUsingTree(
                    startUri,
                    DocumentsContract.getTreeDocumentId(startUri)
                )
                intent.putExtra(
                    DocumentsContract.EXTRA_INITIAL_URI,
                    uri
                )
            }

            val activity = context as? AppCompatActivity
            if (activity != null) {
                MediaLauncher.startForResult(activity, 1000, intent, onSuccess, onFail, 4)
            }

            if (context is FragmentActivity) {
                if (startUri != StorageUris.getRootTreeUri()) {
                    dialogType = 1
                }
                if (!Analytics3.shouldShowPermissionGuide(dialogType) && !skipAlert) return
                if (context.isFinishing || context.isDestroyed) return

                val alertEvent = AnalyticsEvent()
                alertEvent.category = "Exposure"
                alertEvent.setAction("document_file_permission_request_guide_popup")
                alertEvent.report()
                if (permissionMsg != null && permissionMsg.isNotEmpty()) {
                    Analytics3.showGuideWindow(context, dialogType, Bundle(), permissionMsg)
                } else {
                    Analytics3.showStorageGuide(context, dialogType, Bundle())
                }
            }
        }

        @JvmStatic
        fun findActivity(context: Context): Activity? {
            if (context is Activity) return context

            if (context is ContextWrapper) {
                var tempContext = context as Context
                while (tempContext !is Activity && tempContext is ContextWrapper) {
                    tempContext = tempContext.baseContext as Context
                }
                return if (tempContext is Activity) tempContext else null
            }
            return null
        }

        // Bits of [mask] select the default value of the matching argument.
        @JvmStatic
        fun requestFolderAccess(
            context: Context?,
            startUri: Uri?,
            permissionMsg: String?,
            onSuccess: (Any?) -> Any?,
            onFail: (() -> Any?)?,
            mask: Int,
        ) {
            openDocumentTree(
                context,
                if ((mask and 2) != 0) null else startUri,
                if ((mask and 4) != 0) null else permissionMsg,
                false,
                if ((mask and 0x10) != 0) { _: Any? -> Unit } else onSuccess,
                if ((mask and 0x20) != 0) { -> Unit } else onFail!!,
            )
        }

        @JvmStatic
        fun addCap(requested: AtomicLong, n: Long): Long {
            var current: Long
            var next: Long
            do {
                current = requested.get()
                next = current + n
                if (next < 0L) {
                    next = Long.MAX_VALUE
                }
            } while (!requested.compareAndSet(current, next))
            return current
        }

        @JvmStatic
        fun showFolderPermissionGuide(
            context: Context,
            folderUri: Uri?,
            sendEventOnAllTime: Boolean,
            requestPermissionType: Int,
            onResult: ((Any?) -> Any?)?,
        ) {
            val permissionMsg = context.getString(
                if (requestPermissionType == 1) R.string.permission_all_data_guide
                else R.string.permission_folder_for_video_guide
            )
            requestFolderAccess(
                context,
                folderUri,
                permissionMsg,
                { result: Any? ->
                    val uri = result as? Uri
                    if (uri != null) {
                        launchAuthorization(context, uri, requestPermissionType)
                    }
                    onResult?.invoke(uri)
                },
                null,
                40,
            )
        }

        @JvmStatic
        fun getAndroidId(context: Context): String {
            val cached = androidId
            if (cached != null) {
                return cached
            }
            try {
                androidId = Settings.Secure.getString(context.contentResolver, "android_id")
            } catch (e: Exception) {
            }
            if (androidId == null) {
                androidId = ""
            }
            return androidId!!
        }

        // Bits of [mask] select the default value of the matching argument.
        @JvmStatic
        fun showFolderPermissionGuideDefault(
            context: Context,
            folderUri: Uri?,
            onResult: ((Any?) -> Any?)?,
            mask: Int,
        ) {
            showFolderPermissionGuide(
                context,
                if ((mask and 2) != 0) null else folderUri,
                false,
                if ((mask and 8) != 0) 1 else 0,
                if ((mask and 0x10) != 0) null else onResult,
            )
        }

        @JvmStatic
        fun getColorStateList(context: Context, a: TypedArray, index: Int): ColorStateList? {
            if (a.hasValue(index)) {
                val resourceId = a.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = AppCompatResources.getColorStateList(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return a.getColorStateList(index)
        }

        // Bits of [mask] select the default value of the matching argument.
        @JvmStatic
        fun requestPermissions(
            activity: FragmentActivity,
            permissions: Array<String>,
            objectId: String?,
            requestFrom: String?,
            shouldShowDialog: Boolean,
            itemType: Int?,
            callback: ((Any?) -> Any?)?,
            mask: Int,
        ) {
            val source = if ((mask and 2) != 0) null else objectId
            val from = if ((mask and 4) != 0) null else requestFrom
            val showDialog = if ((mask and 8) != 0) true else shouldShowDialog
            val type = if ((mask and 0x10) != 0) null else itemType
            val resultCallback = if ((mask and 0x20) != 0) null else callback

            for (permission in permissions) {
                if (permission == Manifest.permission.POST_NOTIFICATIONS) {
                    val editor = AppPreferences.getEditor()
                    editor.putBoolean("key_need_request_notification_permission", false)
                    editor.apply()
                }
                val permissionType = if (permission == Manifest.permission.POST_NOTIFICATIONS) {
                    "notification"
                } else {
                    permission
                }
                Analytics3.logPermissionTypeEvent("permission_request", permissionType, source, "system", type)
            }

            MediaLauncher.requestPermissions(
                activity,
                permissions,
                showDialog,
                ReportingCallback(resultCallback, activity, source, from),
            )
        }

        @JvmStatic
        fun getColorStateListFromAttr(
            context: Context,
            yd: ThemeAttributes,
            index: Int
        ): ColorStateList? {
            val typedArray = yd.attributes
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = AppCompatResources.getColorStateList(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return yd.getColorStateList(index)
        }

        @JvmStatic
        fun requestNotificationPermission(
            activity: Activity,
            objectId: String?,
            itemType: Int?,
            onFail: (() -> Any?)?,
        ) {
            if (SystemUtils.supportsMediaPermissions()
                && Checks.checkPermissionRequestState(activity, Manifest.permission.POST_NOTIFICATIONS)
            ) {
                val fragmentActivity = activity as? FragmentActivity
                if (fragmentActivity != null) {
                    requestPermissions(
                        fragmentActivity,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        objectId,
                        null,
                        false,
                        itemType,
                        { result: Any? ->
                            if ((result as? Map<*, *>)?.get(Manifest.permission.POST_NOTIFICATIONS) != true) {
                                onFail?.invoke()
                            }
                        },
                        12,
                    )
                }
            } else {
                Analytics3.logPermissionTypeEvent("permission_request", "notification", objectId, "settings", itemType)

                if (Build.VERSION.SDK_INT >= 26) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        LarkPlayerApplication.appContext.packageName
                    )
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.applicationInfo.uid)
                    activity.startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", LarkPlayerApplication.appContext.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                    activity.startActivity(intent)
                }
            }
        }

        @JvmStatic
        fun getPermissionPrefs(): SharedPreferences = AppUtils2.getPreferences(LarkPlayerApplication.appContext)

        @JvmStatic
        fun requestStoragePermission(
            activity: FragmentActivity,
            permission: String,
            objectId: String?,
            requestFrom: String?,
            shouldShowDialog: Boolean,
            callback: ((Any?) -> Any?)?,
        ) {
            val permissions = if (SystemUtils.supportsPartialMediaAccess()) {
                arrayOf(permission, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            } else if (SystemUtils.supportsMediaPermissions()) {
                arrayOf(permission)
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            }

            requestPermissions(
                activity,
                permissions,
                objectId,
                requestFrom,
                shouldShowDialog,
                null,
                { result: Any? ->
                    val granted = result as? Map<*, *>
                    callback?.invoke(
                        granted?.get(permissions[0]) == true
                            || granted?.get(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == true
                    )
                },
                16,
            )
        }

        @JvmStatic
        fun getDimensionPixelSize(
            context: Context,
            a: TypedArray,
            index: Int,
            defValue: Int
        ): Int {
            val value = TypedValue()
            if (a.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                val typedArray = context.theme.obtainStyledAttributes(
                    intArrayOf(value.data)
                )
                val dimen = typedArray.getDimensionPixelSize(0, defValue)
                typedArray.recycle()
                return dimen
            }
            return a.getDimensionPixelSize(index, defValue)
        }

        // Bits of [mask] select the default value of the matching argument.
        @JvmStatic
        fun requestStoragePermissionDefault(
            activity: FragmentActivity,
            permission: String,
            objectId: String?,
            requestFrom: String?,
            callback: ((Any?) -> Any?)?,
            mask: Int,
        ) {
            requestStoragePermission(
                activity,
                permission,
                if ((mask and 2) != 0) null else objectId,
                if ((mask and 4) != 0) null else requestFrom,
                (mask and 8) != 0,
                if ((mask and 0x10) != 0) null else callback,
            )
        }

        @JvmStatic
        fun getDrawOverlaysConfig(): DrawOverlaysConfig = LazyFactory2.getConfig(
            DrawOverlaysConfig::class.java,
            "draw_overlays_config"
        ) as DrawOverlaysConfig? ?: DrawOverlaysConfig()

        @JvmStatic
        fun reverseInt(i: Int): Int {
            return ((i and 0xFF) shl 24) or
                ((i and -0x1000000) ushr 24) or
                ((i and 0xFF0000) ushr 8) or
                ((i and 0xFF00) shl 8)
        }

        @JvmStatic
        fun getDrawable(context: Context, a: TypedArray, index: Int): Drawable? {
            if (a.hasValue(index)) {
                val resourceId = a.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = AppCompatResources.getDrawable(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return a.getDrawable(index)
        }

        @JvmStatic
        fun reverseLongBytes(v: Long): Long {
            return ((v and 0xFFL) shl 56) or
                ((v and -0x100000000000000L) ushr 56) or
                ((v and 0xFF000000000000L) ushr 40) or
                ((v and 0xFF0000000000L) ushr 24) or
                ((v and 0xFF00000000L) ushr 8) or
                ((v and 0xFF000000L) shl 8) or
                ((v and 0xFF0000L) shl 24) or
                ((v and 0xFF00L) shl 40)
        }

        @JvmStatic
        fun getExternalCacheDirs(application: LarkPlayerApplication): Array<File>? {
            try {
                val cached = externalCacheDirs
                if (cached != null) {
                    return cached
                }
                externalCacheDirs = application.externalCacheDirs
            } catch (e: Exception) {
                SystemUtils.reportException(IllegalStateException("getExternalCacheDirs fail", e))
            }

            return externalCacheDirs
        }

        @JvmStatic
        fun roundToIntStrict(value: Float): Int {
            if (java.lang.Float.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun getExternalFilesDirs(wrapper: ContextWrapper): Array<File>? {
            try {
                val cached = externalFilesDirs
                if (cached != null) {
                    return cached
                }
                externalFilesDirs = wrapper.getExternalFilesDirs("")
            } catch (e: Exception) {
                SystemUtils.reportException(IllegalStateException("isExistExternalSDCard fail", e))
            }

            return externalFilesDirs
        }

        @JvmStatic
        fun launchAuthorization(context: Context?, authorizeUri: Uri, type: Int) {
            GlobalScope.launch(Dispatchers.IO) { AuthorizeFolderTask(type, authorizeUri, context!!) }
        }

        @JvmStatic
        fun getExtension(path: String?): String {
            if (TextUtils.isEmpty(path)) {
                return ""
            }
            val name = File(path!!).name
            val dotIndex = name.lastIndexOf('.')
            return if (dotIndex != -1) name.substring(dotIndex) else ""
        }

        @JvmStatic
        fun isFirebaseMessage(data: Intent?): Boolean {
            if (data != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != data.action) {
                val extras = data.extras
                if (extras != null) {
                    return "1" == extras.getString("google.c.a.e")
                }
            }
            return false
        }

        @JvmStatic
        fun getFirstInstallTime(context: Context): Long {
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                return packageInfo.firstInstallTime
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            return 0
        }

        @JvmStatic
        fun showDialogFragmentSafely(
            lifecycleOwner: Activity?,
            dialog: AppCompatDialogFragment?,
            tag: String?,
        ) {
            if (dialog == null
                || lifecycleOwner == null
                || lifecycleOwner.isFinishing
                || lifecycleOwner.isDestroyed
                || lifecycleOwner !is FragmentActivity
            ) return

            val fm = lifecycleOwner.supportFragmentManager
            if (fm == null || fm.isStateSaved) return

            if (!TextUtils.isEmpty(tag)) {
                val existDialog = fm.findFragmentByTag(tag)
                if (existDialog != null) {
                    fm.beginTransaction().remove(existDialog).commitAllowingStateLoss()
                }
            }
            try {
                dialog.show(fm, tag)
            } catch (e: IllegalStateException) {
                fm.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
            }
        }

        @JvmStatic
        fun getGlEsVersion(context: Context): Int {
            val cached = glEsVersion

            if (cached != 0) {
                return cached
            }

            try {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val deviceConfigurationInfo = activityManager.deviceConfigurationInfo
                glEsVersion = deviceConfigurationInfo.reqGlEsVersion
            } catch (e: Exception) {
            }

            return glEsVersion
        }

        @JvmStatic
        fun swapRectHorizontal(rect: Rect) {
            rect.right = rect.right xor rect.left
            rect.left = rect.left xor rect.right
            rect.right = rect.right xor rect.left
        }

        @JvmStatic
        fun getRegion(context: Context): String? {
            if (!TextUtils.isEmpty(regionCode)) {
                return regionCode
            }

            var result: String? = ""

            try {
                val localPreferences = AppUtils2.getPrefs(
                    context,
                    "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4"
                )
                val telephonyManager = context.getSystemService(
                    Context.TELEPHONY_SERVICE
                ) as TelephonyManager

                if (!TextUtils.isEmpty(telephonyManager.networkCountryIso)) {
                    result = telephonyManager.networkCountryIso.trim { it <= ' ' }.uppercase(Locale.getDefault())

                    localPreferences.putString("region", result)
                    localPreferences.apply()
                } else {
                    result = localPreferences.preferences.getString("region", "")
                }
            } catch (e: Exception) {
            }
            regionCode = result
            return result
        }

        @JvmStatic
        fun getSystemPropertyLong(
            name: String,
            default: Long,
            min: Long,
            max: Long
        ): Long {
            var value = default
            var property: String? = null
            try {
                property = System.getProperty(name)
            } catch (e: SecurityException) {
            }
            if (property != null) {
                val parsed = property.toLongOrNull()
                    ?: throw IllegalStateException("System property '$name' has unrecognized value '$property'")
                value = parsed
                if (min > value || value > max) {
                    throw IllegalStateException(
                        "System property '$name' should be in range $min..$max, but is '$value'"
                    )
                }
            }
            return value
        }

        @JvmStatic
        fun parentPath(path: String): String {
            var newPath = path
            var result = "/"
            if (TextUtils.equals("/", newPath)) return newPath

            if (newPath.endsWith("/")) {
                newPath = newPath.substring(0, newPath.length - 1)
            }
            val endIndex = newPath.lastIndexOf('/')
            if (endIndex > 0) {
                result = newPath.substring(0, endIndex)
            } else if (endIndex != 0) {
                result = newPath
            }
            return result
        }

        @JvmStatic
        fun getSystemPropertyInt(
            name: String,
            default: Int,
            min: Int,
            max: Int,
            n: Int
        ): Int {
            val defaultValue = if (n and 4 != 0) {
                1
            } else {
                min
            }
            return getSystemPropertyLong(
                name, default.toLong(), defaultValue.toLong(), if (n and 8 != 0) {
                    Int.MAX_VALUE
                } else {
                    max
                }.toLong()
            ).toInt()
        }

        @JvmStatic
        fun getSimCountryIso(context: Context): String? {
            var simCountryCode: String? = null

            try {
                val telephonyManager = context.getSystemService(
                    Context.TELEPHONY_SERVICE
                ) as TelephonyManager

                simCountryCode = telephonyManager.simCountryIso.trim { it <= ' ' }.uppercase(Locale.getDefault())

                if (!TextUtils.isEmpty(simCountryCode)) {
                    simCountryCode = simCountryCode.uppercase(Locale.getDefault())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return simCountryCode
        }

        @JvmStatic
        fun toFile(uri: Uri): File {
            if (uri.scheme != "file") {
                throw IllegalArgumentException("Uri lacks 'file' scheme: $uri")
            }
            val path = uri.path ?: throw IllegalArgumentException("Uri path is null: $uri")
            return File(path)
        }

        @JvmStatic
        fun getDeviceSerial(context: Context): String = synchronized(AppVersions::class.java) {
            if (Build.VERSION.SDK_INT >= 26) {
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != 0) {
                    "unknown"
                } else {
                    Build.getSerial()
                }
            } else {
                Build.SERIAL
            }
        }

        @JvmStatic
        fun byteToHex(byte: Byte): String {
            val field = Checks.HEX_DIGITS
            val cArr = CharArray(2)

            cArr[0] = field[(byte.toInt() shr 4) and 0x0F]
            cArr[1] = field[byte.toInt() and 0x0F]

            return String(cArr)
        }

        @JvmStatic
        fun getSortOrderName(sortOrder: Int): String {
            val sign = if (sortOrder > 0) 1 else -1
            val stringBuilder = StringBuilder()

            when (Math.abs(sortOrder)) {
                1 -> stringBuilder.append("alphabetical")
                2 -> stringBuilder.append("duration")
                3 -> stringBuilder.append("time")
                5 -> stringBuilder.append("artist_name")
                7 -> stringBuilder.append("time")
                8 -> stringBuilder.append("most_play")
            }

            when (sign) {
                1 -> stringBuilder.append("_asc")
                -1 -> stringBuilder.append("_desc")
            }

            return stringBuilder.toString()
        }

        @JvmStatic
        fun toSingletonMap(map: LinkedHashMap<*, *>): Map<*, *> {
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        @JvmStatic
        fun getVersionCode(context: Context): Int {
            val cached = versionCode
            if (cached != 0) {
                return cached
            }
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                versionCode = packageInfo.versionCode
                return versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            return 0
        }

        @JvmStatic
        fun checkAppOps(context: Context, name: String, uid: Int): Boolean {
            return try {
                val appOpsManager = context.getSystemService("appops") as AppOpsManager?
                    ?: throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")
                appOpsManager.checkPackage(uid, name)
                true
            } catch (e: SecurityException) {
                false
            }
        }

        @JvmStatic
        fun getVersionName(context: Context): String? {
            if (versionName == null) {
                val packageName = context.packageName
                val pm = context.packageManager
                var packageInfo: PackageInfo? = null
                try {
                    packageInfo = pm.getPackageInfo(packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
                versionName = if (packageInfo != null) {
                    packageInfo.versionName
                } else {
                    ""
                }
            }
            return versionName
        }

        @JvmStatic
        fun saveRequestState(permissionToResult: Pair2, shouldRequest: Boolean) {
            val matchesMode = SystemUtils.requestModes[0] == (SystemUtils.currentRequestMode().value as String?)
            val granted = permissionToResult.second
            if (!matchesMode && !shouldRequest && !(granted as Boolean)) return
            val prefs = AppUtils2.getPrefs(LarkPlayerApplication.appContext, "permission_config")
            val key = permissionToResult.first as String?

            val prefKey = when (key) {
                getAudioPermission() -> {
                    if (SystemUtils.supportsMediaPermissions()) {
                        "audio_permission_request_state"
                    } else {
                        "storage_permission_request_state"
                    }
                }
                getVideoPermission() -> {
                    "video_permission_request_state"
                }
                Manifest.permission.POST_NOTIFICATIONS -> {
                    "notification_permission_request_state"
                }
                else -> {
                    null
                }
            }

            if (prefKey == null || prefKey.isBlank()) return

            val oldState = prefs.preferences.getInt(prefKey, 0)
            val newState = if (granted as Boolean) {
                3
            } else if (shouldRequest || oldState != 0) {
                if (shouldRequest) 1 else 2
            } else {
                0
            }
            if (oldState == newState) return
            prefs.putInt(prefKey, newState)
            prefs.apply()
        }

        @JvmStatic
        fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

        @JvmStatic
        fun writeBundle(parcel: Parcel, n: Int, bundle: Bundle?) {
            if (bundle == null) return
            val start = beginHeader(parcel, n)
            parcel.writeBundle(bundle)
            count(parcel, start)
        }

        @JvmStatic
        fun handleDeferredDeeplink(preferences: SharedPreferences) {
            try {
                val deeplink = preferences.getString("deeplink", null)
                if (deeplink != null) {
                    val referrer = Uri.parse(deeplink).getQueryParameter("referrer")
                    if (!TextUtils.isEmpty(referrer)) {
                        CampaignTracker.unknownParams
                        val application = LarkPlayerApplication.appContext
                        CampaignTracker.getInstance(application).storeReferrer(referrer, ReferrerSource.GOOGLE_DDL)
                    }
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun writeBinder(parcel: Parcel, n: Int, binder: IBinder?) {
            if (binder == null) return
            val start = beginHeader(parcel, n)
            parcel.writeStrongBinder(binder)
            count(parcel, start)
        }

        @JvmStatic
        fun grantPermissionIfNeeded(
            activity: FragmentActivity,
            requestFrom: String?,
            itemType: Int,
            callback: () -> Any?,
        ): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false

            if (!AppUtils4.canDrawOverlays(activity)) {
                val prefs = AppUtils2.getPrefs(LarkPlayerApplication.appContext, "permission_config")
                prefs.putInt(requestFrom, itemType)
                prefs.apply()
                callback.invoke()
                return true
            }
            return false
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, n: Int, p: Parcelable?, n2: Int) {
            if (p == null) return

            val start = beginHeader(parcel, n)
            p.writeToParcel(parcel, n2)
            count(parcel, start)
        }

        @JvmStatic
        fun requestPermission(
            activity: FragmentActivity,
            permission: String,
            showSettingsDialog: Boolean,
            source: String,
            requestFrom: String?,
            shouldShowDialog: Boolean,
            callback: ((Any?) -> Any?)?,
        ) {
            if (Checks.checkPermissionRequestState(activity, permission)) {
                requestStoragePermission(
                    activity,
                    permission,
                    source,
                    requestFrom,
                    shouldShowDialog,
                    { granted: Any? -> callback?.invoke(granted) },
                )
            } else {
                callback?.invoke(false)
                if (showSettingsDialog) {
                    Checks.openAppSettingsForPermission(activity, permission, source, null, true)
                }
            }
        }

        @JvmStatic
        fun writeString(parcel: Parcel, n: Int, str: String?) {
            if (str == null) return

            val start = beginHeader(parcel, n)
            parcel.writeString(str)
            count(parcel, start)
        }

        @JvmStatic
        fun isSdkAtLeast(version: Int): Boolean = Build.VERSION.SDK_INT >= version

        // Bits of [mask] select the default value of the matching argument.
        @JvmStatic
        fun requestPermissionDefault(
            activity: FragmentActivity,
            permission: String?,
            source: String,
            requestFrom: String?,
            callback: ((Any?) -> Any?)?,
            mask: Int,
        ) {
            requestPermission(
                activity,
                if ((mask and 1) != 0) getVideoPermission() else permission!!,
                (mask and 2) != 0,
                source,
                if ((mask and 8) != 0) null else requestFrom,
                (mask and 0x10) != 0,
                if ((mask and 0x20) != 0) null else callback,
            )
        }

        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, n: Int, values: Array<out Parcelable?>?, flags: Int) {
            if (values == null) return
            val start = beginHeader(parcel, n)
            val length = values.size
            parcel.writeInt(length)
            for (index in 0 until length) {
                val value = values[index]
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    writeSizedParcelable(parcel, value, flags)
                }
            }
            count(parcel, start)
        }

        @JvmStatic
        fun putMediaByPath(
            medias: Collection<MediaWrapper>,
            e: ConcurrentHashMap<String, MediaWrapper>
        ) {
            for (media in medias) {
                val key = getPathKey(media)

                e[key!!] = media
            }
        }

        @JvmStatic
        fun hasNoMediaFile(path: String?): Boolean {
            if (TextUtils.isEmpty(path)) return false
            return File(path + "/.nomedia").exists()
        }

        @JvmStatic
        fun writeParcelableList(parcel: Parcel, n: Int, list: List<*>?) {
            if (list == null) return
            val start = beginHeader(parcel, n)
            val size = list.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val value = list[index] as Parcelable?
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    writeSizedParcelable(parcel, value, 0)
                }
            }
            count(parcel, start)
        }

        // Writes a presence flag, then the parcelable, then back-fills its byte size.
        private fun writeSizedParcelable(parcel: Parcel, value: Parcelable, flags: Int) {
            val sizePosition = parcel.dataPosition()
            parcel.writeInt(1)
            val startPosition = parcel.dataPosition()
            value.writeToParcel(parcel, flags)
            val endPosition = parcel.dataPosition()
            parcel.setDataPosition(sizePosition)
            parcel.writeInt(endPosition - startPosition)
            parcel.setDataPosition(endPosition)
        }

        @JvmStatic
        fun areNotificationsEnabled(): Boolean =
            NotificationManagerCompat.from(AppGlobals.getAppContext()).areNotificationsEnabled()

        @JvmStatic
        fun hasReadUriPermission(uri: Uri, context: Context): Boolean {
            return context.checkUriPermission(
                uri,
                android.os.Process.myPid(),
                android.os.Process.myUid(),
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            ) == 0
        }

        @JvmStatic
        fun beginHeader(parcel: Parcel, id: Int): Int {
            parcel.writeInt(id or -0x10000)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        @JvmStatic
        fun regionMatches(i: Int, i2: Int, length: Int, byteArray: ByteArray, second: ByteArray): Boolean {
            for (i4 in 0 until length) {
                if (byteArray[i4 + i] != second[i4 + i2]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun isActivityAlive(activity: Activity): Boolean {
            if (activity.isFinishing) {
                return false
            }
            return !activity.isDestroyed
        }

        @JvmStatic
        @Throws(zzkm::class)
        fun decodeBytes(bytes: ByteArray, position: Int, registers: ParseContext): Int {
            val pos = decodeVarint32(bytes, position, registers)
            val length = registers.int1
            if (length < 0) {
                throw zzkm.d()
            }
            if (length > bytes.size - pos) {
                throw zzkm.f()
            }
            if (length == 0) {
                registers.object1 = ByteString.EMPTY
                return pos
            }
            registers.object1 = ByteString.copyFrom(bytes, pos, length)
            return pos + length
        }

        @JvmStatic
        fun hasLargeFontScale(context: Context): Boolean =
            context.resources.configuration.fontScale >= 1.3f

        @JvmStatic
        fun wrapLite(m: Supplier3): Supplier3 {
            if (m !is NonSerializableMemoizingSupplier && m !is MemoizingSupplier) {
                val wrapped: Supplier3
                if (m is Serializable) {
                    wrapped = MemoizingSupplier(m)
                } else {
                    val memoizing = NonSerializableMemoizingSupplier()
                    wrapped = memoizing
                    memoizing.delegate = m
                }
                return wrapped
            }
            return m
        }

        @JvmStatic
        fun uriToString(uri: Uri): String = AppUtils4.decodeUrlToLowerCase(uri.toString())

        @JvmStatic
        fun isGooglePlayServicesUid(context: Context, uid: Int): Boolean {
            if (checkAppOps(context, "com.google.android.gms", uid)) {
                val packageManager = context.packageManager
                val packageInfo: PackageInfo
                try {
                    packageInfo = packageManager.getPackageInfo(
                        "com.google.android.gms", PackageManager.GET_SIGNATURES
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.isLoggable("UidVerifier", Log.DEBUG)
                    return false
                }
                return GoogleSignatureVerifier.getInstance(context).isGooglePublicSignedPackage(packageInfo)
            }
            return false
        }

        @JvmStatic
        fun decodeFixed32(bytes: ByteArray, position: Int): Int {
            val low = (bytes[position].toInt() and 0xff) or
                ((bytes[position + 1].toInt() and 0xff) shl 8) or
                ((bytes[position + 2].toInt() and 0xff) shl 16)
            return ((bytes[position + 3].toInt() and 0xff) shl 24) or low
        }

        @JvmStatic
        fun getPathKey(mediaWrapper: MediaWrapper): String? {
            val path = mediaWrapper.orLoadUri?.toString()
            return if (path != null) {
                AppUtils4.decodeUrlToLowerCase(path)
            } else {
                null
            }
        }

        @JvmStatic
        fun isAudioMedia(mediaWrapper: MediaWrapper): Boolean {
            return mediaWrapper.getMediaType() == 0 && mediaWrapper.isExtracted()
        }

        @JvmStatic
        fun lookupMapped(value: String?, keys: Array<String?>, values: Array<String?>): String? {
            val min = Math.min(keys.size, values.size)
            for (index in 0 until min) {
                if (value == keys[index]) {
                    return values[index]
                }
            }
            return null
        }

        @JvmStatic
        fun cancelWithCause(context: CoroutineContext, cause: CancellationException?) {
            val job = context.get(Job)
            job?.cancel(cause)
        }

        @JvmStatic
        fun isVideoMedia(mediaWrapper: MediaWrapper): Boolean {
            return mediaWrapper.getMediaType() == 1
                && !mediaWrapper.isOnline()
                && !mediaWrapper.isExtracted()
        }

        @JvmStatic
        fun count(parcel: Parcel, i: Int) {
            val startPosition = parcel.dataPosition()
            parcel.setDataPosition(i - 4)
            parcel.writeInt(startPosition - i)
            parcel.setDataPosition(startPosition)
        }

        @JvmStatic
        fun cancel(context: CoroutineContext) {
            cancelWithCause(context, null)
        }

        @JvmStatic
        fun isMusicMedia(mediaWrapper: MediaWrapper): Boolean {
            return mediaWrapper.getMediaType() == 0
                && !mediaWrapper.isExtracted()
                && !mediaWrapper.isOnline()
        }

        @JvmStatic
        fun decodeGroupField(
            schema: MessageSchema3,
            bytes: ByteArray,
            position: Int,
            limit: Int,
            endGroup: Int,
            registers: ParseContext,
        ): Int {
            val messageSchema = schema as MessageSchema
            val message = messageSchema.newInstance()
            val pos = messageSchema.parseGroup(message, bytes, position, limit, endGroup, registers)
            messageSchema.makeImmutable(message)
            registers.object1 = message
            return pos
        }

        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun isHiddenPath(path: String?): Boolean {
            if (TextUtils.isEmpty(path)) return false

            val all = AppHelper2.getLastPathSegment(path!!)
            return all.startsWith(".")
        }

        @JvmStatic
        fun getGoogleAppId(context: Context, packageName: String?): String? {
            Checks.checkNotNull(context)
            val resources = context.resources
            val stringResId = resources.getIdentifier(
                "google_app_id",
                "string",
                if (TextUtils.isEmpty(packageName)) context.packageName else packageName
            )

            return if (stringResId != 0) {
                try {
                    resources.getString(stringResId)
                } catch (e: Resources.NotFoundException) {
                    null
                }
            } else {
                null
            }
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            val length = name.length
            for (index in 0 until length) {
                val c = name[index]
                if ('!' > c || '~' < c) {
                    throw IllegalArgumentException(
                        String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", c.code, index, name)
                    )
                }
            }
        }

        @JvmStatic
        fun isHiddenName(name: String?): Boolean {
            if (TextUtils.isEmpty(name)) return false

            val all = AppHelper2.getLastPathSegment(name!!)
            return all.startsWith(".")
        }

        @JvmStatic
        fun writeHeader(parcel: Parcel, id: Int, size: Int) {
            parcel.writeInt(id or (size shl 16))
        }

        @JvmStatic
        fun checkNotNegative(value: Int, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        @Throws(zzkm::class)
        fun decodeMessageField(
            schema: MessageSchema3,
            bytes: ByteArray,
            position: Int,
            limit: Int,
            registers: ParseContext,
        ): Int {
            var pos = position + 1
            var length = bytes[position].toInt()
            if (length < 0) {
                pos = decodeVarint32Tail(length, bytes, pos, registers)
                length = registers.int1
            }
            if (length < 0 || length > limit - pos) {
                throw zzkm.f()
            }
            val message = schema.newInstance()
            val end = length + pos
            schema.parseFrom(message, bytes, pos, end, registers)
            schema.makeImmutable(message)
            registers.object1 = message
            return end
        }

        @JvmStatic
        fun checkArgumentNotNull(value: Any?) {
            if (value == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        @JvmStatic
        fun trackPlayEvent(eventName: String?, bundle: Bundle?) {
            if ("play_start" == eventName || "play_error" == eventName || "play_end" == eventName) {
                val context = LarkPlayerApplication.appContext
                val task = Runnable { FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle) }
                BackgroundExecutor.execute(task)
            }
        }

        @JvmStatic
        @Throws(zzkm::class)
        fun decodeMessageList(
            schema: MessageSchema3,
            tag: Int,
            bytes: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<Any?>,
            registers: ParseContext,
        ): Int {
            var pos = decodeMessageField(schema, bytes, position, limit, registers)
            list.add(registers.object1)
            while (pos < limit) {
                val next = decodeVarint32(bytes, pos, registers)
                if (tag != registers.int1) {
                    break
                }
                pos = decodeMessageField(schema, bytes, next, limit, registers)
                list.add(registers.object1)
            }
            return pos
        }

        @JvmStatic
        fun requireNonNullWithMessage(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun logFcmReceive(data: Bundle?) {
            if (data != null) {
                if ("1" == data.getString("google.c.a.tc")) {
                    val analytics = FirebaseApp.getInstance().get(AnalyticsConnector::class.java) as AnalyticsConnector?
                    Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                    if (analytics != null) {
                        val campaign = data.getString("google.c.a.c_id")
                        val connector = analytics
                        connector.setUserProperty("fcm", "_ln", campaign)
                        val params = Bundle()
                        params.putString("source", "Firebase")
                        params.putString("medium", "notification")
                        params.putString("campaign", campaign)
                        connector.logEvent("fcm", "_cmp", params)
                    }
                } else {
                    Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                }
            }

            logNotificationEvent(data, "_no")
        }

        @JvmStatic
        @Throws(zzkm::class)
        fun decodePackedVarint32List(bytes: ByteArray, position: Int, list: Internal.ProtobufList<Any?>, registers: ParseContext): Int {
            val intList = list as Internal.IntList
            var pos = decodeVarint32(bytes, position, registers)
            val end = registers.int1 + pos
            while (pos < end) {
                pos = decodeVarint32(bytes, pos, registers)
                intList.addInt(registers.int1)
            }
            if (pos != end) {
                throw zzkm.f()
            }
            return pos
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun handleMessageDelivery(intent: Intent?) {
            if (isFirebaseMessage(intent)) {
                logNotificationEvent(intent!!.extras, "_nr")
            }

            if (intent == null
                || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action
                || !isExportToBigQueryEnabled()
            ) return

            val messagingClient = FirebaseMessaging.getTransportFactory() ?: return

            val bundle = intent.extras ?: Bundle.EMPTY

            val eventBuilder = MessagingClientEvent.newBuilder()
            val ttlValue = bundle["google.ttl"]

            val ttl = when (ttlValue) {
                is Int -> ttlValue
                is String -> try {
                    Integer.parseInt(ttlValue)
                } catch (e: NumberFormatException) {
                    Objects.toString(ttlValue)
                    0
                }
                else -> 0
            }
            eventBuilder.setTtl(ttl)

            eventBuilder.setEvent(MessagingClientEvent.Event.MESSAGE_DELIVERED)

            var senderId = bundle.getString("google.to")
            if (TextUtils.isEmpty(senderId)) {
                try {
                    val app = FirebaseApp.getInstance()
                    senderId = Tasks.await(
                        (app.get(FirebaseInstallationsApi::class.java) as FirebaseInstallations).getId()
                    )
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                }
            }
            eventBuilder.setInstanceId(senderId)

            val app = FirebaseApp.getInstance()
            eventBuilder.setPackageName(app.applicationContext.packageName)

            eventBuilder.setSdkPlatform(MessagingClientEvent.SDKPlatform.ANDROID)

            val eventType = if (com.google.firebase.messaging.NotificationParams.isNotification(bundle)) {
                MessagingClientEvent.MessageType.DISPLAY_NOTIFICATION
            } else {
                MessagingClientEvent.MessageType.DATA_MESSAGE
            }
            eventBuilder.setMessageType(eventType)

            var priorityName = bundle.getString("google.delivered_priority")
            val priority: Int
            if (priorityName == null && "1" == bundle.getString("google.priority_reduced")) {
                priority = 2
            } else {
                if (priorityName == null) {
                    priorityName = bundle.getString("google.priority")
                }
                priority = if ("high" == priorityName) {
                    1
                } else if ("normal" != priorityName) {
                    0
                } else {
                    2
                }
            }
            eventBuilder.setPriority(
                when (priority) {
                    2 -> 5
                    1 -> 10
                    else -> 0
                }
            )

            var messageId = bundle.getString("google.message_id")
            if (messageId == null) {
                messageId = bundle.getString("message_id")
            }
            if (messageId != null) {
                eventBuilder.setMessageId(messageId)
            }

            var from = bundle.getString("from")
            if (from == null || !from.startsWith("/topics/")) {
                from = null
            }
            if (from != null) {
                eventBuilder.setTopic(from)
            }

            val collapseKey = bundle.getString("collapse_key")
            if (collapseKey != null) {
                eventBuilder.setCollapseKey(collapseKey)
            }

            val messageLabel = bundle.getString("google.c.a.m_l")
            if (messageLabel != null) {
                eventBuilder.setAnalyticsLabel(messageLabel)
            }

            val composerLabel = bundle.getString("google.c.a.c_l")
            if (composerLabel != null) {
                eventBuilder.setComposerLabel(composerLabel)
            }

            var projectNumber = 0L
            run parse@{
                if (bundle.containsKey("google.c.sender.id")) {
                    try {
                        projectNumber = java.lang.Long.parseLong(bundle.getString("google.c.sender.id"))
                        return@parse
                    } catch (e: NumberFormatException) {
                    }
                }
                val firebaseApp = FirebaseApp.getInstance()
                val options = firebaseApp.options
                val gcmSenderId = options.gcmSenderId
                if (gcmSenderId != null) {
                    try {
                        projectNumber = java.lang.Long.parseLong(gcmSenderId)
                        return@parse
                    } catch (e: NumberFormatException) {
                    }
                }
                val applicationId = options.applicationId
                if (!applicationId.startsWith("1:")) {
                    projectNumber = try {
                        java.lang.Long.parseLong(applicationId)
                    } catch (e: NumberFormatException) {
                        0L
                    }
                } else {
                    val parts = applicationId.split(":")
                    if (parts.size >= 2) {
                        val number = parts[1]
                        projectNumber = if (number.isNotEmpty()) {
                            try {
                                java.lang.Long.parseLong(number)
                            } catch (e: NumberFormatException) {
                                0L
                            }
                        } else {
                            0L
                        }
                    } else {
                        projectNumber = 0L
                    }
                }
            }
            if (projectNumber > 0L) {
                eventBuilder.setProjectNumber(projectNumber)
            }

            val sdkEvent = eventBuilder.build()

            try {
                val productId = ProductData.withProductId(intent.getIntExtra("google.product_id", 111881503))

                val encoding = Encoding.of("proto")

                val transport = messagingClient.getTransport(
                    "FCM_CLIENT_EVENT_LOGGING", MessagingClientEventExtension::class.java, encoding
                ) { it.toByteArray() }

                val wrappedEvent = MessagingClientEventExtension.newBuilder()
                wrappedEvent.setMessagingClientEvent(sdkEvent)

                val unifiedEvent = wrappedEvent.build()

                transport.schedule(Event.ofData(unifiedEvent, productId)) { }
            } catch (e: RuntimeException) {
            }
        }

        @JvmStatic
        @Throws(zzkm::class)
        fun decodeString(bytes: ByteArray, position: Int, registers: ParseContext): Int {
            val pos = decodeVarint32(bytes, position, registers)
            val length = registers.int1
            if (length < 0) {
                throw zzkm.d()
            }
            if (length == 0) {
                registers.object1 = ""
                return pos
            }
            registers.object1 = String(bytes, pos, length, Charsets.UTF_8)
            return pos + length
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            val length = value.length
            for (index in 0 until length) {
                val c = value[index]
                if (c != '\t' && (' ' > c || '~' < c)) {
                    throw IllegalArgumentException(
                        String.format(Locale.US, "Unexpected char %#04x at %d in %s value: %s", c.code, index, name, value)
                    )
                }
            }
        }

        @JvmStatic
        fun logNotificationEvent(data: Bundle?, eventName: String) {
            try {
                FirebaseApp.getInstance()
            } catch (e: IllegalStateException) {
                return
            }

            val message = data ?: Bundle()
            val params = Bundle()
            val messageId = message.getString("google.c.a.c_id")
            if (messageId != null) {
                params.putString("_nmid", messageId)
            }
            val messageName = message.getString("google.c.a.c_l")
            if (messageName != null) {
                params.putString("_nmn", messageName)
            }
            val messageLabel = message.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(messageLabel)) {
                params.putString("label", messageLabel)
            }
            val messageChannel = message.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(messageChannel)) {
                params.putString("message_channel", messageChannel)
            }
            var topicLabel = message.getString("from")
            if (topicLabel == null || !topicLabel.startsWith("/topics/")) {
                topicLabel = null
            }
            if (topicLabel != null) {
                params.putString("_nt", topicLabel)
            }
            val timeString = message.getString("google.c.a.ts")
            if (timeString != null) {
                try {
                    params.putInt("_nmt", Integer.parseInt(timeString))
                } catch (e: NumberFormatException) {
                }
            }
            val ttlString =
                if (message.containsKey("google.c.a.udt")) message.getString("google.c.a.udt") else null
            if (ttlString != null) {
                try {
                    params.putInt("_ndt", Integer.parseInt(ttlString))
                } catch (e: NumberFormatException) {
                }
            }
            val messageType = if (com.google.firebase.messaging.NotificationParams.isNotification(message)) "display" else "data"
            if ("_nr" == eventName || "_nf" == eventName) {
                params.putString("_nmc", messageType)
            }
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                params.toString()
            }

            val analytics = FirebaseApp.getInstance().get(AnalyticsConnector::class.java) as AnalyticsConnector?
            if (analytics != null) {
                analytics.logEvent("fcm", eventName, params)
            }
        }

        @JvmStatic
        @Throws(zzkm::class)
        fun decodeStringUtf8(bytes: ByteArray, position: Int, registers: ParseContext): Int {
            var pos = decodeVarint32(bytes, position, registers)
            val length = registers.int1
            if (length < 0) {
                throw zzkm.d()
            }
            if (length == 0) {
                registers.object1 = ""
                return pos
            }
            val bufferLength = bytes.size
            if ((pos or length or (bufferLength - pos - length)) < 0) {
                throw ArrayIndexOutOfBoundsException(
                    String.format("buffer length=%d, index=%d, size=%d", bufferLength, pos, length)
                )
            }
            val limit = pos + length
            val chars = CharArray(length)
            var count = 0
            while (pos < limit) {
                val b = bytes[pos]
                if (!Utf8Decoder.isOneByte(b)) {
                    break
                }
                pos++
                chars[count] = b.toInt().toChar()
                count++
            }
            while (pos < limit) {
                val next = pos + 1
                val b = bytes[pos]
                if (Utf8Decoder.isOneByte(b)) {
                    chars[count] = b.toInt().toChar()
                    count++
                    pos = next
                    while (pos < limit) {
                        val b1 = bytes[pos]
                        if (!Utf8Decoder.isOneByte(b1)) {
                            break
                        }
                        pos++
                        chars[count] = b1.toInt().toChar()
                        count++
                    }
                    continue
                }
                if (b < -32) {
                    if (next >= limit) {
                        throw zzkm.c()
                    }
                    pos += 2
                    Utf8Decoder.handleTwoBytes(b, bytes[next], chars, count)
                    count++
                    continue
                }
                if (b < -16) {
                    if (next >= limit - 1) {
                        throw zzkm.c()
                    }
                    val third = pos + 2
                    pos += 3
                    Utf8Decoder.handleThreeBytes(b, bytes[next], bytes[third], chars, count)
                    count++
                    continue
                }
                if (next >= limit - 2) {
                    throw zzkm.c()
                }
                val third = pos + 2
                val fourth = pos + 3
                pos += 4
                Utf8Decoder.handleFourBytes(b, bytes[next], bytes[third], bytes[fourth], chars, count)
                count += 2
            }
            registers.object1 = String(chars, 0, count)
            return limit
        }

        @JvmStatic
        suspend fun collectWithLifecycle(
            flow: Flow<Any?>,
            lifecycle: Lifecycle,
            onEach: (Any?, Any?) -> Any?,
            onEvent: (Any?) -> Any?,
        ) {
            flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch { onEvent(it) }
                .collect { onEach(it, lifecycle) }
        }

        @JvmStatic
        fun expandCapacity(capacity: Int): Int {
            var result = capacity
            if (result >= 0) {
                if (result < 3) {
                    result++
                } else if (result < 1073741824) {
                    result = (result / 0.75f + 1.0f).toInt()
                } else {
                    result = Int.MAX_VALUE
                }
            }
            return result
        }

        @JvmStatic
        @Throws(zzkm::class)
        fun decodeUnknownField(
            tag: Int,
            bytes: ByteArray,
            position: Int,
            limit: Int,
            unknownFields: UnknownFields,
            registers: ParseContext,
        ): Int {
            var pos = position
            if (tag ushr 3 == 0) {
                throw zzkm.b()
            }
            when (tag and 7) {
                0 -> {
                    val next = decodeVarint64(bytes, pos, registers)
                    unknownFields.storeField(tag, registers.long1)
                    return next
                }
                1 -> {
                    unknownFields.storeField(tag, decodeFixed64(bytes, pos))
                    pos += 8
                    return pos
                }
                2 -> {
                    val start = decodeVarint32(bytes, pos, registers)
                    val length = registers.int1
                    if (length < 0) {
                        throw zzkm.d()
                    }
                    if (length > bytes.size - start) {
                        throw zzkm.f()
                    }
                    if (length == 0) {
                        unknownFields.storeField(tag, ByteString.EMPTY)
                    } else {
                        unknownFields.storeField(tag, ByteString.copyFrom(bytes, start, length))
                    }
                    return start + length
                }
                3 -> {
                    val endTag = (tag and 7.inv()) or 4
                    val group = UnknownFields.newInstance()
                    var nestedTag = 0
                    while (pos < limit) {
                        pos = decodeVarint32(bytes, pos, registers)
                        nestedTag = registers.int1
                        if (nestedTag == endTag) {
                            break
                        }
                        pos = decodeUnknownField(nestedTag, bytes, pos, limit, group, registers)
                    }
                    if (pos > limit || nestedTag != endTag) {
                        throw zzkm.e()
                    }
                    unknownFields.storeField(tag, group)
                    return pos
                }
                5 -> {
                    unknownFields.storeField(tag, decodeFixed32(bytes, pos))
                    pos += 4
                    return pos
                }
                else -> throw zzkm.b()
            }
        }

        @JvmStatic
        fun copyRecursively(source: File, target: File): Boolean {
            var result = true
            if (source.isDirectory) {
                val files = source.listFiles()
                target.mkdirs()
                for (child in files!!) {
                    result = result and copyRecursively(child, File(target, child.name))
                }
            } else if (source.isFile) {
                var input: BufferedInputStream? = null
                var output: OutputStream? = null
                try {
                    input = BufferedInputStream(FileInputStream(source))
                    output = BufferedOutputStream(FileOutputStream(target))
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read <= 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                } catch (e: IOException) {
                    return false
                } finally {
                    IoUtils.closeQuietly(input)
                    IoUtils.closeQuietly(output)
                }
                return true
            }
            return result
        }

        @JvmStatic
        fun distinctMapped(flow: Flow<Any?>, transform: (Any?) -> Any?): Flow<Any?> {
            return flow.distinctUntilChanged { old, new -> transform(old) == transform(new) }.map { transform(it) }
        }

        @JvmStatic
        fun decodeVarint32(bytes: ByteArray, position: Int, registers: ParseContext): Int {
            val next = position + 1
            val b = bytes[position]
            if (b >= 0) {
                registers.int1 = b.toInt()
                return next
            }
            return decodeVarint32Tail(b.toInt(), bytes, next, registers)
        }

        @JvmStatic
        fun createLibraryVersionComponent(name: String, version: String): Component<*> =
            LibraryVersionComponent.create(name, version)

        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return if (element.key == key) EmptyCoroutineContext else element
        }

        @JvmStatic
        fun decodeVarint32Tail(firstByte: Int, bytes: ByteArray, position: Int, registers: ParseContext): Int {
            var value = firstByte and 0x7f
            var next = position + 1
            val b0 = bytes[position]
            if (b0 >= 0) {
                registers.int1 = value or (b0.toInt() shl 7)
                return next
            }
            value = value or ((b0.toInt() and 0x7f) shl 7)
            var after = position + 2
            val b1 = bytes[next]
            if (b1 >= 0) {
                registers.int1 = value or (b1.toInt() shl 14)
                return after
            }
            value = value or ((b1.toInt() and 0x7f) shl 14)
            next = position + 3
            val b2 = bytes[after]
            if (b2 >= 0) {
                registers.int1 = value or (b2.toInt() shl 21)
                return next
            }
            value = value or ((b2.toInt() and 0x7f) shl 21)
            after = position + 4
            val b3 = bytes[next]
            if (b3 >= 0) {
                registers.int1 = value or (b3.toInt() shl 28)
                return after
            }
            value = value or ((b3.toInt() and 0x7f) shl 28)
            // Skips the remaining bytes of an over-long varint.
            var end: Int
            while (true) {
                end = after + 1
                if (bytes[after] >= 0) {
                    break
                }
                after = end
            }
            registers.int1 = value
            return end
        }

        @JvmStatic
        fun deleteRecursively(path: String?): Boolean {
            if (TextUtils.isEmpty(path)) {
                return true
            }
            val file = File(path!!)
            if (!file.exists()) {
                return true
            }
            if (file.isDirectory) {
                var deleted = true
                val files = file.listFiles()
                if (files != null && files.isNotEmpty()) {
                    for (child in files) {
                        deleted = deleted and deleteRecursively(child.path)
                    }
                }
                return deleted && file.delete()
            }
            var filePath: String = path
            if (filePath.startsWith("file://")) {
                filePath = filePath.substring(7)
            } else if (filePath.startsWith("content://com.dwyx.larkplayer.fileprovider/root_path")) {
                filePath = filePath.substring(52)
            }
            val decodedPath = Uri.decode(filePath)
            MediaScannerConnection.scanFile(LarkPlayerApplication.appContext, arrayOf(decodedPath), null, null)
            return !(file.exists() && !file.delete())
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): Headers = Headers.of(*namesAndValues)

        @JvmStatic
        fun decodeVarint32List(
            tag: Int,
            bytes: ByteArray,
            position: Int,
            limit: Int,
            list: Internal.ProtobufList<Any?>,
            registers: ParseContext,
        ): Int {
            val intList = list as Internal.IntList
            var pos = decodeVarint32(bytes, position, registers)
            intList.addInt(registers.int1)
            while (pos < limit) {
                val next = decodeVarint32(bytes, pos, registers)
                if (tag != registers.int1) {
                    break
                }
                pos = decodeVarint32(bytes, next, registers)
                intList.addInt(registers.int1)
            }
            return pos
        }

        @JvmStatic
        fun isExportToBigQueryEnabled(): Boolean {
            try {
                FirebaseApp.getInstance()
            } catch (e: IllegalStateException) {
                return false
            }

            val app = FirebaseApp.getInstance()
            val application = app.applicationContext
            val fcmPreferences = application.getSharedPreferences(
                "com.google.firebase.messaging", Context.MODE_PRIVATE
            )
            if (fcmPreferences.contains("export_to_big_query")) {
                return fcmPreferences.getBoolean("export_to_big_query", false)
            }

            try {
                val packageManager = application.packageManager
                if (packageManager != null) {
                    val info = packageManager.getApplicationInfo(
                        application.packageName, PackageManager.GET_META_DATA
                    )
                    if (info != null
                        && info.metaData != null
                        && info.metaData.containsKey(
                            "delivery_metrics_exported_to_big_query_enabled"
                        )
                    ) {
                        return info.metaData.getBoolean(
                            "delivery_metrics_exported_to_big_query_enabled", false
                        )
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return false
        }

        @JvmStatic
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            return if (context !== EmptyCoroutineContext) {
                context.fold(element as CoroutineContext, ContextPlusFold.INSTANCE)
            } else {
                element
            }
        }

        @JvmStatic
        fun decodeVarint64(bytes: ByteArray, position: Int, registers: ParseContext): Int {
            val next = position + 1
            val first = bytes[position].toLong()
            if (first >= 0L) {
                registers.long1 = first
                return next
            }
            var pos = position + 2
            var b = bytes[next]
            var value = (first and 0x7fL) or ((b.toInt() and 0x7f).toLong() shl 7)
            var shift = 7
            while (b < 0) {
                b = bytes[pos]
                shift += 7
                value = value or ((b.toInt() and 0x7f).toLong() shl shift)
                pos++
            }
            registers.long1 = value
            return pos
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun detectCycles(components: ArrayList<Component<*>>) {
            val size = components.size
            val providers = HashMap<DependencyKey, MutableSet<ComponentNode>>(size)
            var processed = 0
            for (component in components) {
                val node = ComponentNode(component)
                for (qualified in component.providedInterfaces as Set<Qualified<*>>) {
                    val isSet = !component.isValue
                    val key = DependencyKey(qualified, isSet)
                    if (!providers.containsKey(key)) {
                        providers[key] = HashSet()
                    }
                    val nodes = providers[key]!!
                    if (nodes.isNotEmpty() && !isSet) {
                        throw IllegalArgumentException(String.format("Multiple components provide %s.", qualified))
                    }
                    nodes.add(node)
                }
            }
            for (nodes in providers.values) {
                for (node in nodes) {
                    for (dependency in node.component.dependencies as Set<Dependency>) {
                        if (dependency.isDirectInjection) {
                            val isSet = dependency.isSet
                            val dependencyNodes = providers[DependencyKey(dependency.getInterface(), isSet)] ?: continue
                            for (provider in dependencyNodes) {
                                node.dependencies.add(provider)
                                provider.dependents.add(node)
                            }
                        }
                    }
                }
            }
            val allNodes = HashSet<ComponentNode>()
            for (nodes in providers.values) {
                allNodes.addAll(nodes)
            }
            val roots = HashSet<ComponentNode>()
            for (node in allNodes) {
                if (node.dependents.isEmpty()) {
                    roots.add(node)
                }
            }
            while (roots.isNotEmpty()) {
                val node = roots.iterator().next()
                roots.remove(node)
                processed++
                for (dependency in node.dependencies) {
                    dependency.dependents.remove(node)
                    if (dependency.dependents.isEmpty()) {
                        roots.add(dependency)
                    }
                }
            }
            if (processed == components.size) {
                return
            }
            val cycle = ArrayList<Component<*>>()
            for (node in allNodes) {
                if (node.dependents.isNotEmpty() && !node.isLeaf()) {
                    cycle.add(node.component)
                }
            }
            throw DependencyCycleException(cycle)
        }

        @JvmStatic
        fun produced(requested: AtomicLong, n: Long): Long {
            var current: Long
            var next: Long
            do {
                current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                next = current - n
                if (next < 0L) {
                    throw IllegalStateException("More produced than requested: $next")
                }
            } while (!requested.compareAndSet(current, next))
            return next
        }

        @JvmStatic
        fun decodeFixed64(bytes: ByteArray, position: Int): Long {
            val low = (bytes[position].toLong() and 0xffL) or
                ((bytes[position + 1].toLong() and 0xffL) shl 8) or
                ((bytes[position + 2].toLong() and 0xffL) shl 16) or
                ((bytes[position + 3].toLong() and 0xffL) shl 24) or
                ((bytes[position + 4].toLong() and 0xffL) shl 32) or
                ((bytes[position + 5].toLong() and 0xffL) shl 40) or
                ((bytes[position + 6].toLong() and 0xffL) shl 48)
            return ((bytes[position + 7].toLong() and 0xffL) shl 56) or low
        }

        @JvmStatic
        suspend fun emitAllFromChannel(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {
            var cause: Throwable? = null
            try {
                while (true) {
                    val result = channel.receiveCatching()
                    if (result.isClosed) {
                        val closeCause = result.exceptionOrNull()
                        if (closeCause != null) {
                            throw closeCause
                        }
                        break
                    }
                    collector.emit(result.getOrThrow())
                }
            } catch (e: Throwable) {
                cause = e
                throw e
            } finally {
                if (consume) {
                    channel.cancel(cause as? CancellationException ?: cause?.let { CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) } })
                }
            }
        }

        @JvmStatic
        fun getAudioPermission(): String = if (SystemUtils.supportsMediaPermissions()) {
            Manifest.permission.READ_MEDIA_AUDIO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        @JvmStatic
        fun filterPlayableMedia(map: Map<*, *>): LinkedHashMap<Any?, Any?> {
            val map2 = LinkedHashMap<Any?, Any?>()
            for (entry in map) {
                if ((entry.value as MediaWrapper).isPlayable()) {
                    map2[entry.key] = entry.value
                }
            }
            return map2
        }

        @JvmStatic
        fun startStoragePermissionScreen(activity: Activity?) {
            activity ?: return
            Checks.openAppSettingsForPermission(activity, getVideoPermission(), null, null, true)
        }

        @JvmStatic
        fun getVideoPermission(): String = if (SystemUtils.supportsMediaPermissions()) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        @JvmStatic
        fun firstItem(result: QueryResult): Any? {
            return CollectionHelpers.getOrNull(0, result.source.items())
        }

        @JvmStatic
        fun unwrapState(state: Any?): Any? {
            return AppUtils2.resultOfState(state)
        }

        @JvmStatic
        fun createContextComponent(name: String, extractor: LibraryVersionComponent.VersionExtractor<Context>): Component<*> =
            LibraryVersionComponent.fromContext(name, extractor)

        @JvmStatic
        fun removeMediaByPath(
            medias: Collection<MediaWrapper>,
            e: ConcurrentHashMap<String, MediaWrapper>
        ) {
            for (media in medias) {
                val key = getPathKey(media)

                e.remove(key!!)
            }
        }
    }
}
