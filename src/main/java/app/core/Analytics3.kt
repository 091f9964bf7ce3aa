/*
 * Collects unrelated helpers behind one class. The companion builds and reports AnalyticsEvent
 * objects for the playlist, search, permission, fetch and tech-statistics categories, builds list
 * items and inbox messages, parses custom-scheme links, styles snackbars and shows the settings
 * permission guide. Most logging helpers follow the same path: logPlaylistEvent or logSearchEvent
 * fills a fresh event, a small callable object adds more properties, and then report() sends it.
 * The instance side implements many small interfaces, mostly with fixed or pass-through answers,
 * and adds card padding and radius updates, a JSON point converter and Task result unwrapping.
 * Preferences carry a per-navigation guide flag that showGuideFragment writes and
 * shouldShowPermissionGuide reads.
 */
package app.core

import android.app.PendingIntent
import com.google.common.collect.ImmutableList
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.util.Preconditions
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.FormatHolder
import androidx.media3.exoplayer.source.SampleStream
import androidx.lifecycle.SavedStateHandle
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.snackbar.Snackbar

import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPProgressBar
import com.tordevio.larkplayer.module.feedback.widget.LoadWrapperLayout
import com.tordevio.larkplayer.module.guide.SettingsGuide.SettingsGuideFragment
import com.tordevio.larkplayer.module.message.data.ChangeLog
import com.tordevio.larkplayer.module.message.data.LPMessage
import com.tordevio.larkplayer.module.message.data.NewFeature
import com.tordevio.larkplayer.module.trending.ArtistComponentViewHolder
import com.tordevio.larkplayer.module.trending.BannerComponentViewHolder
import com.tordevio.larkplayer.module.trending.ChartPlaylistComponentViewHolder
import com.tordevio.larkplayer.module.trending.PlaylistComponentViewHolder
import com.tordevio.larkplayer.module.trending.SongsComponentViewHolder
import com.tordevio.scheme.api.SchemeMap
import com.tordevio.v4.gui.mixlist.viewholder.EmptyViewHolder
import com.tordevio.v4.gui.model.RemoteComponent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.bratevia.base.R as BaseR
import com.trello.rxlifecycle.components.RxFragment

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.logging.Level

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Implements many unrelated interfaces at once, so one instance can be handed to any of them. Most
 * overrides return a constant, return their input unchanged or do nothing. The real work sits in
 * the companion helpers, the card-drawable methods, the JSON converter and the Task handlers.
 */
open class Analytics3 : BodyConverter, MediaCallback, Tagged2, ValueConverter, ResultCallback2, ProgressSink, SelectionListener, CancelHandler, SampleStream, ScaleProvider, OffsetMapper, FloatSequence, Engine, ReadableSink, EventReporter, RangeSource {
    companion object {
        @JvmField var sSharedInstance: Analytics3? = null
        /**
         * getStrings returns this one shared empty array, so repeated calls allocate nothing and
         * all callers receive the same object.
         */
        @JvmField val EMPTY_STRINGS = arrayOf<String>()
        /**
         * Builds a "Playlist" event without reporting it; each caller adds its own extras and then
         * calls report(). The Int argument fn becomes playlist_count and the last string goes to
         * setExtra rather than to a named property.
         */
        @JvmStatic fun logPlaylistEvent(fn: Int?, method: String?, playlistSource: String?, playlistId: String?, playlistName: String?, type: String?, count: String?): AnalyticsEvent {
            return AnalyticsEvent().apply {
                category = "Playlist"
                setAction(method)
                setProperty(playlistSource, "position_source")
                setProperty(playlistId, "playlist_id")
                setProperty(playlistName, "playlist_name")
                setProperty(fn, "playlist_count")
                setProperty(type, "playlist_type")
                // Only the "exposure_playlist" action carries duration_error_count, and only while
                // DurationErrorCounter.count is non-null; otherwise the property is left off
                // entirely.
                if (method == "exposure_playlist") {
                    DurationErrorCounter.count?.let {
                        setProperty(it.toInt(), "duration_error_count")
                    }
                }
                setExtra(count)
            }
        }
        /**
         * Builds a "Search" event without reporting it. The last argument is stored under the key
         * position_source, not under a search key.
         */
        @JvmStatic fun logSearchEvent(method: String?, query: String?, queryFrom: String?, searchFrom: String?, queryFromSearchFrom: String?): AnalyticsEvent {
            return AnalyticsEvent().apply {
                category = "Search"
                setAction(method)
                setProperty(query, "query")
                setProperty(queryFrom, "query_from")
                setProperty(searchFrom, "search_from")
                setProperty(queryFromSearchFrom, "position_source")
            }
        }
        /**
         * Stacks three children in the wrapper: the content, then the error view, then the
         * spinner. Later children draw over earlier ones, so the spinner sits above the error view
         * and both sit above the content. The returned layout keeps references to all three so it
         * can switch between them.
         */
        @JvmStatic
        fun wrapWithLoader(contentView: View, config: RetryListener?, errorView: View): LoadWrapperLayout {
            // The spinner is inflated through a ContextThemeWrapper, so it takes the
            // progress_circle style without changing the content view's theme.
            val loadingView = LPProgressBar(ContextThemeWrapper(contentView.context, R.style.progress_circle))
            return LoadWrapperLayout(contentView.context).apply {
                this.contentView = contentView
                loaderConfig = config
                this.errorView = errorView
                progressView = loadingView
                // A width and height of -1 are MATCH_PARENT, so the content and the error view
                // both fill the wrapper.
                addView(contentView, FrameLayout.LayoutParams(-1, -1))
                val params2 = FrameLayout.LayoutParams(-1, -1).apply {
                    gravity = Gravity.CENTER
                }
                addView(errorView, params2)
                // loader size is 30dp
                val loaderSize = AppUtils2.dpToPx(contentView.context, 30f)
                val params3 = FrameLayout.LayoutParams(loaderSize, loaderSize).apply {
                    gravity = Gravity.CENTER
                }
                addView(loadingView, params3)
                // The whole error view and the retry button both get a RetryClickListener, with
                // the second argument 0 for the view and 1 for the button, so the two taps can be
                // handled differently.
                errorView.setOnClickListener(RetryClickListener(this, 0))
                // findViewById returns null when the error layout has no retry_btn; the safe call
                // then skips it and only the whole-view listener remains.
                errorView.findViewById<View?>(R.id.retry_btn)?.setOnClickListener(RetryClickListener(this, 1))
            }
        }

        /**
         * Reads the MaterialCalendarItem attributes from the given style into a new instance.
         * Missing dimensions default to 0, and missing colours come back from
         * AppUtils3.getColorStateList. A style id of 0 fails the precondition with
         * IllegalArgumentException, and a null context throws at the !! on the next line.
         */
        @JvmStatic
        fun createCalendarItemStyle(context: Context?, styleResId: Int): Analytics3 {
            Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val attributes = context!!.obtainStyledAttributes(styleResId, MaterialR.styleable.MaterialCalendarItem)
            val insetLeft = attributes.getDimensionPixelOffset(MaterialR.styleable.MaterialCalendarItem_android_insetLeft, 0)
            val insetTop = attributes.getDimensionPixelOffset(MaterialR.styleable.MaterialCalendarItem_android_insetTop, 0)
            val insetRight = attributes.getDimensionPixelOffset(MaterialR.styleable.MaterialCalendarItem_android_insetRight, 0)
            val insetBottom = attributes.getDimensionPixelOffset(MaterialR.styleable.MaterialCalendarItem_android_insetBottom, 0)
            val itemInsets = Rect(insetLeft, insetTop, insetRight, insetBottom)
            val itemFillColor = AppUtils3.getColorStateList(context, attributes, MaterialR.styleable.MaterialCalendarItem_itemFillColor)
            val itemTextColor = AppUtils3.getColorStateList(context, attributes, MaterialR.styleable.MaterialCalendarItem_itemTextColor)
            val itemStrokeColor = AppUtils3.getColorStateList(context, attributes, MaterialR.styleable.MaterialCalendarItem_itemStrokeColor)
            val itemStrokeWidth = attributes.getDimensionPixelSize(MaterialR.styleable.MaterialCalendarItem_itemStrokeWidth, 0)
            val appearance = attributes.getResourceId(MaterialR.styleable.MaterialCalendarItem_itemShapeAppearance, 0)
            val overlay = attributes.getResourceId(MaterialR.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)
            // The appearance and overlay ids default to 0 when the style omits them, and the
            // builder receives both ids as they are.
            val model = ShapeAppearanceModel.builder(context, appearance, overlay)
            val itemShape = model.build()
            // The TypedArray is recycled only after the last attribute read; any read moved below
            // this line would use a recycled array.
            attributes.recycle()
            return Analytics3(itemFillColor, itemTextColor, itemStrokeColor, itemStrokeWidth, itemShape, itemInsets)
        }

        /**
         * Restores a SavedStateHandle from either of two bundles. A non-null first bundle must
         * hold parallel "keys" and "values" lists. Otherwise the second bundle's entries are
         * copied one by one, and when both are null the handle starts empty. Example: keys [a, b]
         * and values [1, 2] give {a=1, b=2}.
         */
        @JvmStatic
        fun restoreStateMap(activity: Bundle?, savedState: Bundle?): SavedStateHandle {
            return when {
                activity == null -> {
                    if (savedState == null) {
                        SavedStateHandle()
                    } else {
                        val map = HashMap<String, Any?>()
                        for (key in savedState.keySet()) {
                            map[key] = savedState[key]
                        }
                        SavedStateHandle(map)
                    }
                }
                else -> {
                    val keys = activity.getParcelableArrayList<Parcelable>("keys")
                    val values = activity.getParcelableArrayList<Parcelable>("values")
                    // Lists of different length, say 3 keys and 2 values, cannot be paired, so the
                    // method fails here with IllegalStateException instead of restoring partial
                    // state.
                    if (keys == null || values == null || keys.size != values.size) {
                        throw IllegalStateException("Invalid bundle passed as restored state")
                    }
                    // A LinkedHashMap keeps the saved key order; the default-args branch above
                    // uses a plain HashMap, where the order does not matter.
                    val map = LinkedHashMap<String, Any?>()
                    for (i in keys.indices) {
                        map[keys[i] as String] = values[i]
                    }
                    SavedStateHandle(map)
                }
            }
        }

        /**
         * Turns each list element into a Bundle through BundleMapper(5), stores the bundles under
         * "c" and the progress under "d", and returns the marshalled bytes of a Parcel holding
         * that one bundle. An element the mapper does not turn into a Bundle fails the cast with
         * ClassCastException.
         */
        @JvmStatic
        fun serializeBundles(array: ImmutableList<*>, progress: Long): ByteArray {
            val mapper = BundleMapper(5)
            val bundles = ArrayList<Bundle>(array.size)
            val iterator = array.iterator()
            while (iterator.hasNext()) {
                bundles.add(mapper.apply(iterator.next()) as Bundle)
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", bundles)
            bundle.putLong("d", progress)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            // marshall copies the parcel's contents into a new array, so the parcel can be
            // recycled right after and the returned bytes stay valid.
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        /**
         * Returns silently for a null context. Otherwise it builds a chain that starts at index 0,
         * with PartnerLinkInterceptor first and SchemeLaunchHandler second, so list order is the
         * order handed to the chain.
         */
        @JvmStatic
        fun dispatchInterceptors(context: Context?, link: EventParams?) {
            context ?: return
            val interceptors = ArrayList<Interceptor>()
            interceptors += PartnerLinkInterceptor()
            interceptors += SchemeLaunchHandler()
            InterceptorChain(interceptors, link, 0, context).proceed()
        }
        /**
         * Opens a GET connection wrapped by Firebase Performance monitoring and connects before
         * returning, so the connection is already open when HttpResponse receives it. A malformed
         * URL throws MalformedURLException, which is an IOException, and a URL whose connection is
         * not an HttpURLConnection fails the cast.
         */
        @JvmStatic @Throws(IOException::class) fun openHttpConnection(urlString: String): HttpResponse {
            val connection = FirebasePerfUrlConnection.instrument(URL(urlString).openConnection()) as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return HttpResponse(connection)
        }

        @JvmStatic
        fun loadPrivacyPolicy(): PrivacyPolicy {
            // Reads the remote config entry "privacy_policy"; when nothing comes back, a
            // default-constructed PrivacyPolicy is returned, so callers never get null.
            return LazyFactory2.getConfig(PrivacyPolicy::class.java, "privacy_policy") ?: PrivacyPolicy()
        }

        /**
         * Returns null for null or blank input. Otherwise it returns whatever Uri gives as the
         * host, which is itself null for strings without an authority, such as "abc".
         */
        @JvmStatic
        fun getUrlHost(url: String?): String? {
            if (url == null || url.isBlank()) {
                return null
            }
            val parsedUri = Uri.parse(url)
            return parsedUri.host
        }
        /**
         * Looks up, by reflection, a class named after SchemeMap's canonical name plus "Impl" and
         * creates it with its public no-argument constructor. Any failure, such as a missing
         * class, no usable constructor or a wrong type, falls back to NoopSchemeMap, so the caller
         * always gets a SchemeMap.
         */
        @JvmStatic fun createSchemeMap(): SchemeMap {
            val schmemeMapClass = SchemeMap::class.java
            return try {
                (Class.forName("${schmemeMapClass.canonicalName}Impl").newInstance() as SchemeMap)
            } catch (e: Exception) {
                NoopSchemeMap()
            }
        }
        @JvmStatic fun getSchemeQueryParam(url: String?, key: String?): String? {
            if (url == null || url.isBlank()) {
                return null
            }
            val parsedUri = Uri.parse(url)
            return when (parsedUri.scheme) {
                "larkplayer", "larkvideo" -> parsedUri.getQueryParameter(key)
                else -> null
            }
        }

        /**
         * Uses the same value as both the request code and the "extra_index" extra, so each value
         * gets its own PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras when the same value
         * is requested again. setPackage limits delivery to receivers in this app.
         */
        @JvmStatic
        fun createBadgePendingIntent(value: Int): PendingIntent {
            val appContext = LarkPlayerApplication.getAppContext()
            val intent = Intent().apply {
                action = "ShortcutBadgerReceiver.Show"
                putExtra("extra_index", value)
                setPackage(appContext.packageName)
            }
            var flag = PendingIntent.FLAG_UPDATE_CURRENT
            // From API 31, a PendingIntent must declare its mutability; this chooses FLAG_MUTABLE
            // on those versions and only FLAG_UPDATE_CURRENT below them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = flag or PendingIntent.FLAG_MUTABLE
            }
            return PendingIntent.getBroadcast(appContext, value, intent, flag)
        }

        @JvmStatic
        fun getUrlQueryParam(rawUrl: String?): String {
            rawUrl ?: return ""
            if (rawUrl.isBlank()) {
                return ""
            }
            val parsedUri = Uri.parse(rawUrl)
            return when (parsedUri.scheme) {
                "larkplayer", "larkvideo" -> parsedUri.getQueryParameter("url") ?: ""
                else -> ""
            }
        }

        /**
         * The video scheme always counts; the player scheme counts only when includeLarkPlayer is
         * true. Uri keeps the scheme as written, so a capitalised scheme does not match either
         * branch.
         */
        @JvmStatic
        fun isLarkScheme(url: String?, includeLarkPlayer: Boolean): Boolean {
            if (url == null || url.isBlank()) {
                return false
            }
            val parsedUri = Uri.parse(url)
            return when (parsedUri.scheme) {
                "larkplayer" -> includeLarkPlayer
                "larkvideo" -> true
                else -> false
            }
        }

        /**
         * Prefers the theme of ActivityHelper's current context and falls back to the view's own
         * theme. indexFrom is passed to Snackbar.make as the duration. The background is tinted
         * with the content_main colour, the message text uses bg_main and the action text uses
         * positive_main.
         */
        @JvmStatic
        fun makeStyledSnackbar(view: View, title: String, indexFrom: Int, button: Float): Snackbar {
            val currentTheme = ActivityHelper.currentContext()
            val theme = currentTheme?.theme ?: view.context.theme
            return Snackbar.make(view, title, indexFrom).apply {
                // The same dimension resource id fills both spacing arguments of
                // SnackbarHelper.applyStyle.
                val spacing = R.dimen.spacing_normal
                SnackbarHelper.applyStyle(this, spacing, spacing, button)
                SnackbarHelper.setBackgroundTint(this, AppHelper2.resolveColor(theme, BaseR.attr.content_main))
                val colorBgMain = AppHelper2.resolveColor(theme, BaseR.attr.bg_main)
                // Child 0 of the snackbar view is cast to SnackbarContentLayout to reach its
                // message and action views; the cast depends on the Material snackbar layout
                // keeping that child first.
                val snackbarLayout = this.view as ViewGroup
                (snackbarLayout.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(colorBgMain)
                val colorPositiveMain = AppHelper2.resolveColor(theme, BaseR.attr.positive_main)
                (snackbarLayout.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                    colorPositiveMain
                )
                (snackbarLayout.findViewById<TextView>(MaterialR.id.snackbar_text)).maxLines = 5
            }
        }

        @JvmStatic
        fun makeSnackbar(view: View, title: String): Snackbar {
            // Shows for 5000 ms, because positive Snackbar durations are in milliseconds, and
            // passes 8f as the button argument.
            return makeStyledSnackbar(view, title, 5000, 8f)
        }

        /**
         * Returns true until a false value has been stored under the key built from the prefix and
         * the request code, so a first-time call shows the guide.
         */
        @JvmStatic
        fun shouldShowPermissionGuide(requestCode: Int): Boolean {
            val preferences = AppPrefs.getPrefs()
            val key = StringFormats.concat("KEY_NEED_SHOW_PERMISSION_GUIDE", requestCode)
            return preferences.getBoolean(key, true)
        }

        /**
         * Chooses a view holder from the component type. CHART_PLAYLIST is drawn as a song list at
         * the "free_download" and "hot_search" positions and as a chart playlist elsewhere. An
         * unknown type maps to EmptyViewHolder. BannerExtra carries isLast, the title and the
         * fragment to the holder.
         */
        @JvmStatic
        fun createComponentItem(component: RemoteComponent, isLast: Boolean, position: String?, fragment: RxFragment): ItemData {
            val viewHolderData = BannerExtra(isLast, component.title, fragment, null)
            val clazz: Class<*> = when (component.type) {
                "ARTIST" -> ArtistComponentViewHolder::class.java
                "BANNER" -> BannerComponentViewHolder::class.java
                "PLAYLIST" -> PlaylistComponentViewHolder::class.java
                "CHART_PLAYLIST" -> {
                    when (position) {
                        "free_download", "hot_search" -> SongsComponentViewHolder::class.java
                        else -> ChartPlaylistComponentViewHolder::class.java
                    }
                }
                else -> EmptyViewHolder::class.java
            }
            return ItemData(ViewHolderRegistry.getViewHolderOrDefault(clazz), component, position, viewHolderData)
        }
        /**
         * The default data is a fresh Any(), so each call gets its own placeholder object and the
         * item never holds null data.
         */
        @JvmStatic fun createViewHolderItem(holderClass: Class<*>, data: Any = Any()) = ItemData(ViewHolderRegistry.getViewHolderOrDefault(holderClass), data, null, null)
        /**
         * The message id is LazyHandlerHolder's value, cast to String, which throws
         * ClassCastException if the value is not a String. The version is escaped before it
         * becomes the title, and a missing version or content becomes an empty string.
         */
        @JvmStatic fun createChangeLogMessage(context: Context, time: Long, changeLog: ChangeLog): LPMessage {
            val message = LPMessage(LazyHandlerHolder.instance.value as String, "change_log")
            message.title = (changeLog.version?.let {
                HtmlEscaper.escape(it)
            } ?: "")
            message.subtitle = changeLog.content ?: ""
            message.action = "larkplayer://changelog/main"
            message.arrivedTime = time
            return message
        }
        /**
         * Makes one ItemData per element, all sharing the same holder, position and extra. Null
         * elements are kept as items, and an empty list gives an empty ArrayList.
         */
        @JvmStatic fun createItems(holderClass: Class<*>, dataList: List<Any?>, position: String? = null, extra: Any? = null): ArrayList<ItemData> {
            val holder = ViewHolderRegistry.getViewHolderOrDefault(holderClass)
            return ArrayList<ItemData>(dataList.size).apply {
                dataList.forEach { data -> add(ItemData(holder, data, position, extra)) }
            }
        }

        @JvmStatic fun createFeatureMessage(app: LarkPlayerApplication?, time: Long, feature: NewFeature): LPMessage {
            val message = LPMessage(LazyHandlerHolder.instance.value as String, "feature_recommend")
            // A feature without a title falls back to its id, so featureId 12 gives the title
            // "id_12".
            message.title = feature.title ?: "id_${feature.featureId}"
            message.subtitle = feature.description ?: ""
            message.coverUrl = feature.preview
            message.action = feature.action
            message.arrivedTime = time
            return message
        }
        @JvmStatic fun createPurchasedMessage(): LPMessage {
            val message = LPMessage(LazyHandlerHolder.instance.value as String, "purchased_remind")
            // Stamped with the current wall-clock time at creation rather than a time passed in.
            message.arrivedTime = System.currentTimeMillis()
            return message
        }
        /**
         * The target becomes the event's action and position is stored under "type".
         * PermissionAction then adds the remaining fields, and the event is reported straight
         * away.
         */
        @JvmStatic fun logPermissionEvent(action: Int?, target: String?, name: String, type: String?, result: String?, position: String?, description: String?) {
            val event = AnalyticsEvent().apply {
                category = "Permission"
                setAction(target)
                setProperty(name, "name")
                setProperty(position, "type")
            }
            PermissionAction(type, result, action, description).invoke(event)
            event.report()
        }
        @JvmStatic fun logTechStatistics(trigger: String?, result: String?) {
            val event = AnalyticsEvent()
            event.category = "TechStatistics"
            // Reporting is left to StringFormats.reportWithTrigger, which receives the trigger,
            // the result and the key "trigger_tag"; this method does not call report() itself.
            StringFormats.reportWithTrigger(event, trigger, result, "trigger_tag")
        }
        /**
         * Fills every field this shortcut does not take with null.
         */
        @JvmStatic fun logPermissionNameEvent(target: String?, name: String, position: String?) = logPermissionEvent(null, target, name, null, null, position, null)
        @JvmStatic fun logPermissionTypeEvent(position: String?, name: String, result: String?, type: String?, action: Int?) = logPermissionEvent(action, position, name, result, null, type, null)
        @JvmStatic fun logPlaylistWithCallback(method: String, type: String?, playlistId: String? = null, playlistName: String? = null, count: Int? = null, fallback: String = "normal", playlistSource: String? = null, extraMapper: OneArgFunction? = null) {
            // Builds the playlist event, lets PlaylistAction(1, extraMapper) add to it, and then
            // reports it.
            logPlaylistEvent(count, method, type, playlistId, playlistName, fallback, playlistSource).also { bc ->
                PlaylistAction(1, extraMapper).invoke(bc)
                bc.report()
            }
        }
        /**
         * A null result callback reports the event as built. A non-null one sees the event before
         * report(), so anything it sets is sent along. The type defaults to "normal".
         */
        @JvmStatic fun logPlaylistOptional(action: String, source: String?, playlistId: String? = null, playlistName: String? = null, count: Int? = null, type: String? = "normal", result: ((Any?) -> Any?)? = null) {
            logPlaylistEvent(count, action, source, playlistId, playlistName, type, null).also { bc ->
                result?.invoke(bc)
                bc.report()
            }
        }
        @JvmStatic fun logYoutubeFailure(playlistName: String?, playlistSource: String?, query: String?, count: String?, fallback: String) {
            // The action is fixed to "youtube_fail". The four strings fill query, query_from,
            // search_from and position_source in order, and fallback is applied through
            // AnalyticsReporter2 with selector 7.
            logSearchEvent("youtube_fail", playlistName, playlistSource, query, count).also { bc ->
                AnalyticsReporter2(fallback, 7).invoke(bc)
                bc.report()
            }
        }
        @JvmStatic fun logSearchWithCount(playlistName: String?, playlistSource: String?, query: String?, count: String?, fallback: String?, queryCount: Int?) {
            // The first argument becomes the action, and queryCount is added through
            // DispatchLambda3 with selector 9.
            logSearchEvent(playlistName, playlistSource, query, count, fallback).also { bc ->
                DispatchLambda3(9, queryCount).invoke(bc)
                bc.report()
            }
        }
        @JvmStatic fun logPlaylistWithSource(trackTag: String?, queryFrom: String?, playType: String?, query: String? = null, count: String? = null, playlistCount: Int? = null, type: String = "normal", queryFromSearchFrom: String? = null) {
            // playType is applied through AnalyticsReporter2 with selector 6, the same reporter
            // that logYoutubeFailure uses with selector 7.
            logPlaylistEvent(playlistCount, trackTag, queryFrom, query, count, type, queryFromSearchFrom).apply {
                AnalyticsReporter2(playType, 6).invoke(this)
                report()
            }
        }
        @JvmStatic fun logTechStatisticsTrigger(trigger: String?) = logTechStatistics(trigger, null)
        @JvmStatic fun logPermissionNameOnly(target: String?, name: String) = logPermissionNameEvent(target, name, null)
        @JvmStatic fun logExposurePlaylist(fn: String?, action: String?, target: String?, name: String?, count: Int?, type: String?, position: String?, result: String?) {
            // The action is fixed to "exposure_playlist", so logPlaylistEvent also adds
            // duration_error_count whenever DurationErrorCounter holds a count; playlist_count is
            // always null here.
            logPlaylistEvent(null, "exposure_playlist", fn, action, target, name, null).apply {
                PermissionAction(count, type, position, result).invoke(this)
                report()
            }
        }
        @JvmStatic fun logSearchWithType(playlistName: String?, playlistSource: String?, type: String?, query: String?, count: Int?, fallback: String, queryResult: Boolean = false) {
            // Leaves position_source null, and SearchAction receives playlistSource again together
            // with the count, fallback and queryResult.
            logSearchEvent(playlistName, playlistSource, type, query, null).also { bc ->
                SearchAction(count, fallback, queryResult, playlistSource).invoke(bc)
                bc.report()
            }
        }
        @JvmStatic fun logSearchFrom(method: String?, query: String? = null, queryFrom: String? = null, searchFrom: String? = null, positionSource: String? = null) {
            logSearchEvent(method, query, queryFrom, searchFrom, positionSource).also { bc ->
                TrackingHandlers.SEARCH_FROM.invoke(bc)
                bc.report()
            }
        }
        /**
         * Reports "permission_granted" for the name "document_file_permission" with no position.
         */
        @JvmStatic fun logDocumentPermissionGranted(action: String?, type: String?) = logPermissionEvent(null, "permission_granted", "document_file_permission", action, null, null, type)
        /**
         * Each of these fields holds its own instance, made by the no-argument constructor when
         * the companion class is loaded.
         */
        @JvmField val sInstance: Analytics3 = Analytics3()
        @JvmField val sHelperF: Analytics3 = Analytics3()
        @JvmField val sHelperG: Analytics3 = Analytics3()
        @JvmField val sHelperH: Analytics3 = Analytics3()
        @JvmField val sHelperI: Analytics3 = Analytics3()
        @JvmField val sHelperJ: Analytics3 = Analytics3()
        @JvmField val sHelperK: Analytics3 = Analytics3()
        @JvmStatic
        @OptIn(DelicateCoroutinesApi::class)
        fun launchCoroutine() {
            // Fire-and-forget: the work runs in GlobalScope on the IO dispatcher, so no lifecycle
            // cancels it. LoggingExceptionHandler(1) is added to the coroutine context next to the
            // dispatcher.
            GlobalScope.launch(Dispatchers.IO + LoggingExceptionHandler(1), block = BackgroundWork(2, null))
        }
        /**
         * Builds and reports a "Fetch" event. offline_music_count is always 0, tipsPrepared is
         * stored under "is_have_network" and the media id under "error".
         */
        @JvmStatic fun logFetchResult(trackTag: String?, methodIndex: Int, fetchedMethodIndex: Int, fetchedSort: Int, elapsed: Long, tipsPrepared: Boolean, ytVideoAudioMediaId: String?) {
            val event = AnalyticsEvent()
            event.category = "Fetch"
            event.setAction(trackTag)
            event.setProperty(methodIndex, "fetch_succeed_music_count")
            event.setProperty(fetchedMethodIndex, "requst_fetch_music_count")
            event.setProperty(fetchedSort, "alvatix_music_count")
            event.setProperty(0, "offline_music_count")
            event.setProperty(elapsed, "elapsed")
            event.setProperty(tipsPrepared, "is_have_network")
            event.setProperty(ytVideoAudioMediaId, "error")
            event.report()
        }
        @JvmStatic fun logFetchError(queryFrom: String?, videoMediaId: String? = null) {
            val event = AnalyticsEvent()
            event.category = "Fetch"
            event.setAction(queryFrom)
            // The requested fetch count is fixed at 1, so each call records a single failed
            // request.
            event.setProperty(1, "requst_fetch_music_count")
            event.setProperty(videoMediaId, "error")
            event.report()
        }
        /**
         * The videos of an audio playlist, or null when it holds none. Their list's id follows
         * their uris, so the same videos give the same id.
         */
        @JvmStatic fun getVideoInfoFromAudio(list: List<MediaWrapper>): PlaylistMediaInfo? {
            val videos = list.filter { it.isVideo() }
            if (videos.isEmpty()) {
                return null
            }
            // joinToString uses ", " as separator, so uris "a" and "b" hash the text "a, b". The
            // same uris in the same order always give the same id, while a different order usually
            // gives a different one.
            return PlaylistMediaInfo(videos.joinToString { it.playableUriString }.hashCode().toString(), videos)
        }
        /**
         * The audios of a playlist that may hold videos, or null when it holds none.
         */
        @JvmStatic fun getAudioInfoFromVideo(list: List<MediaWrapper>): PlaylistMediaInfo? {
            // Audio and video are separate filters, so an item for which neither isAudio nor
            // isVideo holds ends up in neither sublist; only getAudioVideoInfo keeps every item.
            val audios = list.filter { it.isAudio() }
            if (audios.isEmpty()) {
                return null
            }
            return PlaylistMediaInfo(audios.joinToString { it.playableUriString }.hashCode().toString(), audios)
        }
        /**
         * The whole playlist, audios and videos, under the given key.
         */
        @JvmStatic fun getAudioVideoInfo(list: List<MediaWrapper>, key: String): PlaylistMediaInfo {
            return PlaylistMediaInfo(key, list)
        }
        /**
         * Reports a fixed click on the permission notification, naming the storage read permission
         * and the type "system", after the PERMISSION_NOTIFICATION handler has run on the event.
         */
        @JvmStatic fun logNotificationClick() {
            val event = AnalyticsEvent().apply {
                category = "Permission"
                setAction("click_permission_notification")
                setProperty("android.permission.READ_EXTERNAL_STORAGE", "name")
                setProperty("system", "type")
            }
            TrackingHandlers.PERMISSION_NOTIFICATION.invoke(event)
            event.report()
        }
        /**
         * Does nothing for a finishing activity. Otherwise it reuses the guide fragment found by
         * its tag or adds a new one, then schedules work on that fragment's handler. Both delays
         * count from this call, so with navigation 1 the tips run at 300 ms and the second task at
         * 5200 ms.
         */
        @JvmStatic fun showGuideFragment(activity: FragmentActivity, navigation: Int, deleteConfirmMessage: CharSequence, rootViewId: Int, params: WindowManager.LayoutParams?, state: Bundle?) {
            if (activity.isFinishing) {
                return
            }
            activity.supportFragmentManager.run {
                // Looking the fragment up by tag first keeps repeated calls from stacking several
                // guide fragments; commit() is asynchronous, so a newly created fragment is added
                // later, not at once.
                val guideFragment = findFragmentByTag("SettingsGuideFragment") as? SettingsGuideFragment ?: SettingsGuideFragment().also {
                    beginTransaction().apply {
                        add(it, "SettingsGuideFragment")
                        commit()
                    }
                }
                val handler = guideFragment.handler
                handler.postDelayed(GuideTipsRunnable(guideFragment, deleteConfirmMessage, rootViewId, params, state), 300L)
                // Only navigation 1 and 2 schedule TaskRunner2(25, …), about 4.9 s after the tips
                // start.
                if (navigation == 1 || navigation == 2) {
                    handler.postDelayed(TaskRunner2(25, guideFragment), 5200L)
                }
                // Any value other than 3 stores false under the prefix followed by that value,
                // e.g. KEY_NEED_SHOW_PERMISSION_GUIDE1. Navigation 3 never writes its flag here,
                // so its guide is not turned off by this call.
                if (3 != navigation) {
                    AppPrefs.getPrefs().edit().putBoolean("KEY_NEED_SHOW_PERMISSION_GUIDE$navigation", false).apply()
                }
            }
        }
        /**
         * Builds window parameters for a full-width, content-height, translucent, portrait panel
         * at the bottom that watches touches outside it. Only navigation 3 gets guide text; every
         * other value passes an empty string.
         */
        @JvmStatic fun showStorageGuide(activity: FragmentActivity, navigation: Int, state: Bundle?) {
            val params = WindowManager.LayoutParams().apply {
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
                width = -1
                height = -2
                gravity = Gravity.BOTTOM
                flags = flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                format = PixelFormat.TRANSLUCENT
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                packageName = LarkPlayerApplication.getAppContext().packageName
            }
            val deleteConfirmMessage: CharSequence = when (navigation) {
                3 -> {
                    val permissionsLabel = activity.getString(R.string.permissions)
                    val isPartialAccess = SystemUtils.hasPartialMediaAccess()
                    // "Photo and videos" is chosen when access is partial or media permissions are
                    // held; only when neither holds does the label read "files and media".
                    val mediaLabel = activity.getString(
                            if (isPartialAccess) {
                                R.string.photo_and_videos
                            } else {
                                if (SystemUtils.hasMediaPermissions()) {
                                    R.string.photo_and_videos
                                } else {
                                    R.string.files_and_media
                                }
                            }
                    )
                    val allowAllLabel = activity.getString(R.string.always_allow_all)
                    // With partial access, the text is the partial-permission guide. Otherwise it
                    // is the storage step, formatted with the permissions and media labels.
                    SpannableString(
                            if (isPartialAccess) {
                                activity.getString(R.string.setting_partial_permission_guide)
                            } else {
                                activity.getString(R.string.setting_storage_step, permissionsLabel, mediaLabel)
                            }
                    ).also { spannable ->
                        val startPosition = spannable.indexOf(permissionsLabel)
                        val middlePosition = spannable.indexOf(mediaLabel)
                        val endPosition = spannable.indexOf(allowAllLabel)
                        // highlight the labels only when all of them are found in the text
                        if (startPosition >= 0 && middlePosition >= 0 && endPosition >= 0) {
                            // All three labels get the same brand colour and bold style. indexOf
                            // marks only the first match of each label.
                            val color = ContextCompat.getColor(activity, BaseR.color.night_brand_content)
                            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at a span's start join
                            // the span, while text added at its end stays outside it.
                            spannable.setSpan(ForegroundColorSpan(color), startPosition, startPosition + permissionsLabel.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            spannable.setSpan(ForegroundColorSpan(color), middlePosition, middlePosition + mediaLabel.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            spannable.setSpan(ForegroundColorSpan(color), endPosition, endPosition + allowAllLabel.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            spannable.setSpan(StyleSpan(Typeface.BOLD), startPosition, startPosition + permissionsLabel.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            spannable.setSpan(StyleSpan(Typeface.BOLD), middlePosition, middlePosition + mediaLabel.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            spannable.setSpan(StyleSpan(Typeface.BOLD), endPosition, endPosition + allowAllLabel.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                else -> ""
            }
            // Navigation 1 uses the data layout, 3 the storage layout, and any other value the
            // fallback layout.
            val rootViewId = when (navigation) {
                1 -> R.layout.activity_guide_permission_data
                3 -> R.layout.activity_guide_storage_permission
                else -> R.layout.activity_guide_permission_data_other
            }
            showGuideFragment(activity, navigation, deleteConfirmMessage, rootViewId, params, state)
        }

        /**
         * Same window parameters and layout choice as showStorageGuide, but the caller supplies
         * the guide text instead of having it built here.
         */
        @JvmStatic fun showGuideWindow(activity: FragmentActivity, navigation: Int, state: Bundle?, deleteConfirmMessage: CharSequence) {
            val params = WindowManager.LayoutParams()
            params.width = -1
            params.height = -2
            params.gravity = Gravity.BOTTOM
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            params.format = PixelFormat.TRANSLUCENT
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            params.packageName = LarkPlayerApplication.getAppContext().packageName
            val rootViewId = when (navigation) {
                1 -> R.layout.activity_guide_permission_data
                3 -> R.layout.activity_guide_storage_permission
                else -> R.layout.activity_guide_permission_data_other
            }
            showGuideFragment(activity, navigation, deleteConfirmMessage, rootViewId, params, state)
        }

    }

    constructor(source: Any?)

    /**
     * Each inset must be zero or more; Preconditions.checkArgumentNonnegative throws
     * IllegalArgumentException on a negative value.
     */
    constructor(itemFillColor: ColorStateList?, itemTextColor: ColorStateList?, itemStrokeColor: ColorStateList?, itemStrokeWidth: Int, itemShape: ShapeAppearanceModel?, insets: Rect) {
        Preconditions.checkArgumentNonnegative(insets.left)
        Preconditions.checkArgumentNonnegative(insets.top)
        Preconditions.checkArgumentNonnegative(insets.right)
        Preconditions.checkArgumentNonnegative(insets.bottom)
    }

    constructor(view: View?, value: Int, text: String?)

    constructor(value: Int)

    constructor()

    /**
     * Writes the level and message to standard output, then the stack trace of t to the same
     * stream.
     */
    override fun logWithError(level: Level?, message: String?, t: Throwable) {
        val out = System.out
        out.println("[$level] $message")
        t.printStackTrace(out)
    }
    /**
     * scaleX grows from 0.4 to 1 with progress, so progress 0.5 gives 0.7. scaleY comes from
     * computeScaleY, which subclasses may override. When isExpanded is 0, alpha stays 0 until
     * progress 0.8 and then rises to 1, so progress 0.9 gives 0.5; otherwise it rises over the
     * first 20 percent.
     */
    open fun applyTransform(contentView: View, animationProgress: Float, isExpanded: Float) {
        contentView.scaleX = AnimationUtils.lerp(0.4f, 1f, animationProgress)
        contentView.scaleY = computeScaleY(animationProgress, isExpanded)
        contentView.alpha = AnimationUtils.lerp(0f, 1f, if (isExpanded == 0f) 0.8f else 0f, if (isExpanded == 0f) 1f else 0.2f, animationProgress)
    }
    /**
     * Without compat padding, the shadow padding is cleared to zero. With it, the horizontal and
     * vertical padding come from CardMath using the drawable's padding and radius and are rounded
     * up, so 3.2 becomes 4; left and right share one value, and top and bottom share the other.
     */
    open fun updateShadowPadding(delegate: ParsedPair) {
        if (!(delegate.cardView as CardView).useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
            return
        }
        val drawable = delegate.backgroundDrawable as CardDrawable
        val radius = drawable.radius
        val padding = drawable.padding
        val horizontal = Math.ceil(CardMath.horizontalPadding(padding, radius, (delegate.cardView as CardView).preventCornerOverlap).toDouble()).toInt()
        val vertical = Math.ceil(CardMath.verticalPadding(padding, radius, (delegate.cardView as CardView).preventCornerOverlap).toDouble()).toInt()
        delegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }
    /**
     * Default keeps the full height; subclasses that override it change only scaleY in
     * applyTransform.
     */
    open fun computeScaleY(animationProgress: Float, isExpanded: Float): Float = 1f
    /**
     * Accepts a format only when it has an id and MimeTypes reports its sample MIME type as text;
     * a null MIME type is rejected.
     */
    open fun supportsFormat(format: Format): Boolean = format.id != null && MimeTypes.isText(format.sampleMimeType)
    open fun handleSpannable(span: Spannable?): Boolean {
        return false
    }
    override fun getFile(key: CacheKey): File? = null


    override fun log(level: Level?, message: String?) {
        println("[$level] $message")
    }


    override fun onSelectionChanged(item: MenuNode, checked: Boolean) {
    }


    /**
     * Any object becomes its toString() form.
     */
    override fun convert(chapter: Any): Any {
        return chapter.toString()
    }
    override fun start() {
    }
    override fun stop() {
    }
    override fun release() {
    }
    fun getDropDataProvider(): DropDataContentProviderBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }
    /**
     * Media time passes through unchanged.
     */
    override fun mapOffset(timeUs: Long): Long {
        return timeUs
    }


    override fun isBeyond(progress: Float): Boolean = throw IllegalStateException("not implemented")
    override fun isEmpty(): Boolean = true
    override fun isReady(): Boolean = true
    override fun iterator(): Keyframe2<*> = throw IllegalStateException("not implemented")


    override fun putFile(key: CacheKey, writer: LoadData) {
    }
    /**
     * Sends the list only while Remote.instance has a service. A null list is sent as an empty
     * "medias" list together with the key. Any exception is caught and printed, so callers never
     * see a failure.
     */
    override fun reportEvent(key: String?, list: List<Any?>?) {
        try {
            if (Remote.instance.getService() != null) {
                val bundle = Bundle()
                val mediaList = ArrayList<Parcelable>()
                if (list != null) {
                    @Suppress("UNCHECKED_CAST")
                    mediaList.addAll(list as List<Parcelable>)
                }
                bundle.putParcelableArrayList("medias", mediaList)
                bundle.putString("key", key)
                MediaProviderCalls.call("partitionSendMediaList", bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.localizedMessage
        }
    }
    override fun containsFloat(progress: Float): Boolean = false
    override fun maybeThrowError() {
    }
    override fun skipData(timeUs: Long): Int = 0
    /**
     * Wraps the input as an already-completed Task. A null input gives a null result, and an input
     * that is not a Bundle throws ClassCastException at the cast.
     */
    fun transform(input: Any?): Task<Bundle?> {
        val bundle = input as Bundle?
        // replies coming from the messenger channel carry no result
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            Tasks.forResult(null)
        } else {
            Tasks.forResult(bundle)
        }
    }
    override fun getStrings(): Array<String> = EMPTY_STRINGS
    override fun onScrollViewReady(nestedScrollView: NestedScrollView) {
    }
    override fun reset() {
    }
    /**
     * Together with getStart, this reports the fixed range 0 to 1.
     */
    override fun getEnd(): Float = 1f
    /**
     * The peeked token code picks the path. Codes 1 and 3 go to JsonValueParser.parsePoint. Code 7
     * reads two numbers as x and y, multiplies each by f and skips any further values in the same
     * container, so 10 and 20 with f 1.5 give (15, 30). Any other code throws with the token's
     * name.
     */
    @Throws(DecodeException::class) override fun convert(reader: JsonReader2, f: Float): Any {
        return when (val next = reader.peek()) {
            1 -> {
                JsonValueParser.parsePoint(reader, f)
            }
            3 -> {
                JsonValueParser.parsePoint(reader, f)
            }
            7 -> {
                val originPosition = PointF(reader.nextDouble().toFloat() * f, reader.nextDouble().toFloat() * f)
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                originPosition
            }
            else -> {
                throw IllegalArgumentException("Cannot convert json to point. Next token is " + HashUtils.tokenName(next))
            }
        }
    }
    override fun onLoadFailed(errorCause: LoadError) {
        "Failed to load and cache a form, error=" + errorCause.code.toString()
    }
    override fun isSelectable(item: MenuNode): Boolean {
        return false
    }

    /**
     * The drawable is updated only when the radius or either inset flag differs, which avoids
     * recomputing bounds and redrawing on a no-op call. Shadow padding is recomputed every time,
     * because it depends on the radius.
     */
    open fun setRadius(e: Float, delegate: ParsedPair) {
        val drawable = delegate.backgroundDrawable as CardDrawable
        val useCompatPadding = (delegate.cardView as CardView).useCompatPadding
        val preventCorner = (delegate.cardView as CardView).preventCornerOverlap
        if (e != drawable.radius || drawable.insetForPadding != useCompatPadding || drawable.insetForRadius != preventCorner) {
            drawable.radius = e
            drawable.insetForPadding = useCompatPadding
            drawable.insetForRadius = preventCorner
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        updateShadowPadding(delegate)
    }
    override fun getStart(): Float = 0f
    /**
     * Writes no sample data: every call sets flag value 4 on the buffer and returns -4, whatever
     * readerMode is.
     */
    override fun readData(buffer: FormatHolder, subtitleBasicHolder: androidx.media3.decoder.DecoderInputBuffer, readerMode: Int): Int {
        subtitleBasicHolder.setFlags(4)
        return -4
    }
    /**
     * A successful task's result is returned cast to Bundle. A failed task throws IOException with
     * the message "SERVICE_NOT_AVAILABLE" and the task's exception as its cause, so callers must
     * handle IOException rather than a null result.
     */
    @Throws(IOException::class) override fun handleResult(task: Task<*>): Any? {
        if (task.isSuccessful()) {
            return task.getResult() as Bundle?
        }
        if (Log.isLoggable("Rpc", 3)) {
            "Error making request: " + task.getException()
        }
        throw IOException("SERVICE_NOT_AVAILABLE", task.getException())
    }
}
