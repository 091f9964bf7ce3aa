/*
 * Keeps a shared, in-memory copy of the user's feedback tickets and builds, submits and updates
 * tickets through the ticket service from FeedbackServiceLocator. fetchTickets bridges an Rx
 * search into a coroutine, stores the list in cachedTickets with the time, then recounts unread
 * tickets on the main thread. updateUnreadCount reads only cachedTickets, so the counter follows
 * whatever list was last stored or edited in place, as updateViewTime does before it posts its
 * change. The Observable-returning methods deliver on the main thread and act only once the caller
 * subscribes.
 */
package app.core

import rx.Observable
import android.content.Context
import android.os.Build
import com.tordevio.larkplayer.module.feedback.model.CategoryItem
import com.tordevio.larkplayer.module.feedback.model.ConversationBean
import com.tordevio.larkplayer.module.feedback.model.RemoteFeedbackConfig
import com.tordevio.larkplayer.module.feedback.model.TicketBean
import com.tordevio.larkplayer.module.feedback.model.TicketUpdateBean
import com.tordevio.larkplayer.module.feedback.model.ZendeskPayload
import com.tordevio.larkplayer.module.feedback.model.ZendeskPostResult
import com.wandoujia.udid.UDIDUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object FeedbackHelper {

    /**
     * formatDate parses with this format and prints with outputDateFormat; each is built on first
     * use by its DateFormatProvider entry.
     */
    val inputDateFormat: SimpleDateFormat by lazy(DateFormatProvider.INPUT)
    private val outputDateFormat: DateFormat by lazy(DateFormatProvider.OUTPUT)
    /**
     * The unread count that observers read; it starts at 0 and is written only by
     * updateUnreadCount.
     */
    val unreadCount = ErrorHandler(0)

    /**
     * Wall-clock milliseconds of the last fetch that returned a list; it stays 0 until then and
     * goes back to 0 in onSubmitted.
     */
    var lastUpdateTime: Long = 0

    /**
     * A constant true, so the guard in syncTicketsAsync always passes.
     */
    val isEnabled: Boolean = true


    /**
     * Null means not loaded: fetchTickets then queries the service, and updateUnreadCount returns
     * 0. An empty list counts as loaded.
     */
    @JvmField
    var cachedTickets: List<TicketBean>? = null

    @JvmField
    var lastTicketId: Long? = null

    /** A feedback that is written but not sent yet; cleared once it is submitted. */
    @JvmField
    var pendingFeedback: ZendeskPayload? = null

    /** A new ticket makes the cached list stale, so the next check fetches it again at once. */
    @JvmStatic
    fun onSubmitted(context: Context) {
        lastUpdateTime = 0
        // Returns at once; the check runs later on an IO thread.
        syncTicketsAsync(context)
    }

    /**
     * Puts the user's text first, then a blank line, a dashed rule and one "> key: value" line per
     * app and device detail. The lang line joins the locale language and AppUtils3.getRegion, such
     * as "en-" followed by the region. The last line repeats the user's text and has no trailing
     * line break.
     */
    @JvmStatic
    fun buildFeedbackContent(context: Context, userFeedback: String): String {
        return buildString {
            appendLine(userFeedback)
            appendLine()
            appendLine("--------------------")
            appendLine("> lang: ${Locale.getDefault().language}-${AppUtils3.getRegion(context)}")
            appendLine("> pn: ${context.packageName}")
            appendLine("> vn: ${AppUtils3.getVersionName(context)}")
            appendLine("> vc: ${AppUtils3.getVersionCode(context)}")
            appendLine("> udid: ${UDIDUtil.getUDID(context)}")
            appendLine("> channel: ${AppPrefs.getFirstChannel()}")
            appendLine("> sdk: ${Build.VERSION.RELEASE}")
            appendLine("> brand: ${Build.BRAND}")
            appendLine("> model: ${Build.MODEL}")
            appendLine("> brand: ${Build.BRAND}")
            appendLine("> os_version: ${Build.VERSION.SDK_INT}")
            appendLine("> arch: ${System.getProperty("os.arch")}")
            append("> extraMsg\uff1a$userFeedback")
        }
    }

    /**
     * The same device and app details go into the body text and into separate custom fields. The
     * region argument fills only the region field, while the language field uses AppUtils3's
     * region. Null token arrays are passed on as they are.
     */
    @JvmStatic
    fun buildZendeskPayload(
        context: Context,
        email: String,
        content: String,
        region: String,
        imageTokens: Array<String>?,
        otherTokens: Array<String>?
    ): ZendeskPayload {
        imageTokens.contentToString()
        SystemUtils.isDebugLoggerEnabled()
        SystemUtils.isDebugLoggerEnabled()

        val feedbackBody = buildFeedbackContent(context, content)
        SystemUtils.isDebugLoggerEnabled()
        val customFields = ZendeskPayload.CustomFieldsBuilder()
            .language("${Locale.getDefault().language}-${AppUtils3.getRegion(context)}")
            .region(region)
            .packageName(context.packageName)
            .versionName(AppUtils3.getVersionName(context))
            .versionCode(AppUtils3.getVersionCode(context).toString())
            .udid(UDIDUtil.getUDID(context))
            .androidSdk(Build.VERSION.RELEASE)
            .deviceModel(Build.MODEL)
            .osVersion(Build.VERSION.SDK_INT.toString())
            .brand(Build.BRAND)
            .arch(System.getProperty("os.arch"))
            .channel(AppPrefs.getFirstChannel())
            .random(PorterDuffConverter.randomValue())
            .build()
        // The email fills two argument positions, and both the raw content and the annotated body
        // are passed.
        return ZendeskPayload.buildPayload(
            email, email, content, feedbackBody,
            imageTokens, otherTokens, customFields
        )
    }

    /**
     * For example, with three cached tickets of which one is unread and the counter already at 1,
     * nothing is written and 1 is returned. Writing only on a change keeps observers from being
     * told the same value twice.
     */
    fun updateUnreadCount(): Int {
        val tickets = cachedTickets ?: return 0
        val unreadCount = tickets.count { it.isUnread() }
        val currentCount = this.unreadCount.getValue()
        if (currentCount == null || currentCount != unreadCount) {
            this.unreadCount.setValue(unreadCount)
        }
        SystemUtils.isDebugLoggerEnabled()
        return unreadCount
    }

    /**
     * The next fetchTickets then queries again even without forceRefresh; the unread counter keeps
     * its value.
     */
    fun clearCache() {
        cachedTickets = null
    }

    /**
     * Null input gives an empty string, but text the input format cannot parse makes
     * SimpleDateFormat.parse throw rather than return "".
     */
    fun formatDate(isoDate: String?): String {
        if (isoDate == null) return ""
        val date = inputDateFormat.parse(isoDate) ?: return ""
        return outputDateFormat.format(date)
    }

    /**
     * Returns null for a null tag or a missing remote config; otherwise it returns the first
     * category whose tag equals the given one.
     */
    @JvmStatic
    fun findCategory(tag: String?): CategoryItem? {
        if (tag == null) return null
        val config = RemoteFeedbackConfig.Companion.getConfig() ?: return null
        return config.categories?.find { it.tag == tag }
    }

    /**
     * A null or empty id returns an empty list without a request, and a null result also becomes
     * an empty list.
     */
    suspend fun loadTicketComments2(context: Context, ticketId: String?): List<ConversationBean> {
        if (ticketId == null || ticketId.isEmpty()) return ArrayList()
        val comments = suspendCancellableCoroutine<List<ConversationBean>?> { continuation ->
            val subscription = FeedbackServiceLocator.get(context).getTicketService()
                .loadTicketComments(ticketId)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(
                    ConsumerAdapter(2, DispatchLambda2(9, continuation, context)),
                    ContinuationErrorConsumer(continuation, 2)
                )
            // Cancelling the coroutine unsubscribes, so a late response cannot resume a cancelled
            // continuation.
            continuation.invokeOnCancellation { subscription.unsubscribe() }
        }
        return comments ?: ArrayList()
    }

    suspend fun fetchTickets(context: Context, forceRefresh: Boolean): List<TicketBean> {
        // Any cached list, even an empty one, is returned as it is unless forceRefresh is set.
        cachedTickets?.let { if (!forceRefresh) return it }
        val tickets = suspendCancellableCoroutine<List<TicketBean>?> { continuation ->
            val udid = "udid:${UDIDUtil.getUDID(context)}"
            // Tickets are searched by the string "udid:" followed by this device's UDID.
            val subscription = NavigationUtils.searchFeedbackTickets(FeedbackServiceLocator.get(context).getTicketService(), udid)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(
                    ConsumerAdapter(2, ContinuationResumer(continuation, 3)),
                    ContinuationErrorConsumer(continuation, 3)
                )
            continuation.invokeOnCancellation { subscription.unsubscribe() }
        }
        // A null result leaves the cache and lastUpdateTime as they were.
        if (tickets == null) return emptyList()
        cachedTickets = tickets
        lastUpdateTime = System.currentTimeMillis()
        // The counter that Settings and the main screen show: a LiveData, set on the main thread.
        withContext(Dispatchers.Main) { updateUnreadCount() }
        return tickets
    }

    suspend fun loadTickets(context: Context): List<TicketBean> = fetchTickets(context, false)

    /**
     * The cache is left as it is; callers refresh it through onSubmitted.
     */
    @JvmStatic
    fun submitTicket(context: Context, payload: ZendeskPayload): Observable<ZendeskPostResult> {
        return FeedbackServiceLocator.get(context).getTicketService()
            .postZendeskTicket(payload)
            .observeOn(MainThreadSchedulers.mainThread())
    }

    @JvmStatic
    fun syncTicketsAsync(context: Context) {
        if (!isEnabled) return
        // GlobalScope ties the task to no screen, so it keeps running after the caller is gone.
        GlobalScope.launch(Dispatchers.IO) {
            feedbackTicketCheckTask(context)
        }
    }

    @JvmStatic
    fun updateTicket(context: Context, bean: TicketBean): Observable<Any> {
        // A ticket with a null id is sent with an empty id string.
        return NavigationUtils.updateFeedbackTicket(
            FeedbackServiceLocator.get(context).getTicketService(),
            bean.id?.toString() ?: "", TicketUpdateBean(bean)
        ).observeOn(MainThreadSchedulers.mainThread())
    }

    /** Marks the ticket as read once its conversation is viewed. */
    @JvmStatic
    fun updateViewTime(context: Context, ticketId: String?) {
        // An id that is not a number makes toLong throw NumberFormatException.
        if (ticketId == null) return
        val reopenCustomField = ZendeskPayload.CustomField(33597820227347L, "false")
        val bean = TicketBean(
            id = ticketId.toLong(),
            customFields = mutableListOf(reopenCustomField)
        )
        // The cached copy is edited before the request, so the recount below uses it at once,
        // without waiting for the server.
        cachedTickets?.find { it.id?.toString() == ticketId }?.updateOrInertCustomFieldValue(reopenCustomField.id, reopenCustomField.value)
        // The subscription is not kept; errors go to ErrorConsumer2.
        updateTicket(context, bean).subscribe(ConsumerAdapter(5, TicketCallbacks.ON_UPDATED), ErrorConsumer2(3))
        updateUnreadCount()
    }
}
