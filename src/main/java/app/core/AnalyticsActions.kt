package app.core

/**
 * Fields that the permission events add to an event built by Analytics3: the first form for a
 * permission request, the second for a playlist exposure.
 */
class PermissionAction private constructor(private val values: List<Pair<Any?, String>>) : (AnalyticsEvent) -> Unit {

    constructor(type: String?, result: String?, action: Int?, description: String?) : this(
        listOf(type to "permission_from", result to "result", action to "request_count", description to "description")
    )

    constructor(count: Int?, type: String?, position: String?, result: String?) : this(
        listOf(count to "playlist_count", type to "source", position to "position", result to "result")
    )

    override fun invoke(event: AnalyticsEvent) {
        for ((value, key) in values) {
            event.setProperty(value, key)
        }
    }
}

/**
 * Lets the caller of a playlist event add its own fields through extraMapper; kind 1 is the only
 * kind that Analytics3 builds.
 */
class PlaylistAction(private val kind: Int, private val extraMapper: OneArgFunction?) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        extraMapper?.invoke(event)
    }
}

/**
 * Fields of a search event: how many results there were, the kind of search, whether it found
 * anything and where the query came from.
 */
class SearchAction(
    private val count: Int?,
    private val searchType: String,
    private val hasResult: Boolean,
    private val queryFrom: String?
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        event.setProperty(count, "result_count")
        event.setProperty(searchType, "search_type")
        event.setProperty(hasResult, "is_have_result")
        event.setProperty(queryFrom, "query_from")
    }
}

/**
 * Fixed fields that some events carry.
 */
object TrackingHandlers {
    @JvmField
    val SEARCH_FROM: (AnalyticsEvent) -> Unit = { it.setProperty("search_from", "trigger") }

    @JvmField
    val PERMISSION_NOTIFICATION: (AnalyticsEvent) -> Unit = { it.setProperty("notification", "trigger") }
}
