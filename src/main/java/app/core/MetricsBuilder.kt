package app.core

import java.util.Collections

/**
 * Builder of an [EncodedMessage]: the parts added through addListener, and the tag.
 */
class MetricsBuilder {

    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor() {
        primary = null
        secondary = ArrayList<Any?>()
        tertiary = null
        quaternary = ""
    }

    fun addListener(part: MessagePart) {
        (secondary as MutableList<Any?>).add(part)
    }

    fun setTag(s: String?) { quaternary = s }


    /**
     * The list is an unmodifiable view, so parts added later through addListener still show in it.
     */
    fun build(): EncodedMessage = EncodedMessage(
        primary as LongPair?,
        Collections.unmodifiableList(secondary as List<Any?>),
        tertiary as SourceHolder?,
        quaternary as String?
    )
}
