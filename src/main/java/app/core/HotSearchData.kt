package app.core

/**
 * One section of the search page: its title, its kind (such as "HOT_SEARCH" or "SEARCH_HISTORY"),
 * its items, the report data that came with it, and the id, subtitle and status of a remote
 * component.
 */
data class HotSearchData @JvmOverloads constructor(
    @JvmField val title: String?,
    @JvmField val type: String?,
    @JvmField val items: List<*>?,
    @JvmField val reportMeta: String? = null,
    @JvmField val flags: Int = 0,
    @JvmField val id: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val status: String? = null
)
