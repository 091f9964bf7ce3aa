/*
 * Colours the first case-insensitive match of a keyword with the theme's positive_content colour
 * and reports whether one was found. The compiled matcher is kept in PatternUtils and rebuilt only
 * when the keyword's pattern changes, so every call resets and reuses it. setTextOrHide sets the
 * text and hides the view when the text is blank.
 */
package app.core

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.bratevia.base.R
import java.util.regex.Matcher
import java.util.regex.Pattern

fun TextView.highlightKeyword(keyword: String, sourceText: String): Boolean {
    // An empty keyword or blank text returns false and leaves the current text as it is.
    if (keyword.isEmpty() || sourceText.isBlank()) return false

    val pattern = PatternUtils.buildKeywordPattern(keyword)

    // The cached matcher is rebuilt only when the pattern changes
    if (pattern != PatternUtils.cachedMatcher?.pattern()?.pattern()) {
        PatternUtils.cachedMatcher = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher("")
    }

    val matcher = PatternUtils.cachedMatcher as Matcher
    matcher.reset(sourceText)
    // Only the first match gets a span.
    if (matcher.find()) {
        val spannable = SpannableString(sourceText)
        val color = AppHelper2.resolveThemeColor(context.theme, R.attr.positive_content)
        val foregroundSpan = ForegroundColorSpan(color)
        spannable.setSpan(
            foregroundSpan,
            matcher.start(),
            matcher.end(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannable
        return true
    } else {
        // Setting plain text also removes any highlight left from an earlier call.
        text = sourceText
        return false
    }
}

fun TextView.setTextOrHide(text: String) {
    setText(text)
    // GONE also frees the view's layout space.
    visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
}
