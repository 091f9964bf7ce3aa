package app.core

/** Patterns read out of the feedback conversation's HTML. */
object FeedbackPatterns {
    /** An HTML link: group 1 is the href value and group 2 the link text. */
    @JvmField
    val HREF_REGEX = Regex("<a\\s[^>]*?href=\"([^\"]*)\"[^>]*>(.*?)</a>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
}
