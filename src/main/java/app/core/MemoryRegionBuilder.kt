package app.core

class MemoryRegionBuilder {

    // Generic slots; what each one holds depends on the constructor used.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    // Setters
    fun setBaseAddress(l: Long) { primary = l }
    fun setSize(l: Long) { secondary = l }
    fun setName(s: String?) {
        // Name is required, and null is rejected here rather than at build time.
        if (s == null) {
            throw NullPointerException("Null name")
        }
        tertiary = s
    }
    fun setText(bs: ByteArray) { quaternary = String(bs, Charsets.UTF_8) }
    fun setTag(s: String?) { quaternary = s }

    fun buildResult(): MemoryRegion {
        // Lists every missing field at once. For example, a missing size and name give "Missing
        // required properties: size name". The tag in quaternary is optional.
        val str = (if (primary == null) " baseAddress" else "") + (if (secondary == null) " size" else "") + (if (tertiary == null) " name" else "")
        return if (str.isNotEmpty()) throw IllegalStateException("Missing required properties:" + str) else MemoryRegion(primary as Long, secondary as Long, tertiary as String, quaternary as String?)
    }
}
