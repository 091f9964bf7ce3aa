package app.core

import java.io.File
import java.util.concurrent.Callable

class SplitArchiveHandler : RequestHandler {

    // Generic slots; what each one holds depends on the constructor used.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    // Request Override (handle)
    override fun handle(configuration: ConfigHolder2): ResponseResult = SplitArchive(
        configuration.context,
        primary as String?,
        secondary as File?,
        tertiary as Callable<*>?,
        configuration.source.version,
        (quaternary as RequestHandler).handle(configuration),
    )
}
