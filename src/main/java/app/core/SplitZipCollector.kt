package app.core

import java.io.IOException
import java.util.regex.Pattern
import java.util.zip.ZipFile

class SplitZipCollector : ZipEntryCollector {

    // Generic slots; what each one holds depends on the constructor used.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    // Collect Entries Override
    @Throws(IOException::class)
    override fun collectEntries(zipFile: ZipFile, set: HashSet<Any?>) {
        val entryPattern: Pattern = SplitLibraryExtractor.LIBRARY_PATTERN
        (quaternary as SplitLibraryExtractor).extractLibraries(primary as SplitFileInfo, set, CollectFilter(29, this))
    }
}
