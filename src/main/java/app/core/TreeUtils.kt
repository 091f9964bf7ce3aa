package app.core

/** The query values of the help center's top-articles request. */
object TreeUtils {
    const val topArticlesQuery = "top_articles"

    /** No section id is known to this build, so the request leaves the id out. */
    @JvmField
    val topArticlesId: String? = null
}
