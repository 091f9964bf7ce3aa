package app.core

/** The child tab keys that the pages under each main tab answer to. */
object TabFilters {
    @JvmStatic
    fun of(mainTab: String): Set<String> = when (mainTab) {
        "Video" -> setOf("videos", "recent_videos", "video_folders", "songs")
        else -> emptySet()
    }
}
