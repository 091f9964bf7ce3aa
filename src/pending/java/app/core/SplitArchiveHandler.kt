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

    // Request Override (createTask)
    override fun createTask(configuration: ConfigHolder2): ResponseResult = SplitArchive(
        configuration.context,
        primary as String?,
        secondary as File?,
        tertiary as Callable<*>?,
        configuration.callback.version,
        (quaternary as RequestHandler).createTask(configuration),
    )
}
