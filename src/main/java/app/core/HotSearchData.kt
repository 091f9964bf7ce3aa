package app.core

/**
 * One section of the search page: its title, its kind (such as "HOT_SEARCH" or "SEARCH_HISTORY"),
 * its items, and the report data that came with it.
 */
data class HotSearchData(
    @JvmField val title: String?,
    @JvmField val type: String?,
    @JvmField val items: List<*>?,
    @JvmField val reportMeta: String? = null,
    @JvmField val flags: Int = 0
)
