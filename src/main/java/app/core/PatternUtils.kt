package app.core

import java.util.regex.Matcher
import java.util.regex.Pattern

/** Regex helpers for highlighting a search keyword in text. */
object PatternUtils {
    /** The matcher of the last keyword pattern, reused while the keyword stays the same. */
    @JvmField
    var cachedMatcher: Matcher? = null

    /** A pattern that matches the keyword literally, regex characters included. */
    @JvmStatic
    fun buildKeywordPattern(keyword: String): String = Pattern.quote(keyword)
}
