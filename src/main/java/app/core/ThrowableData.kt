package app.core

class ThrowableData {

    // Generic slots; what each one holds depends on the constructor used.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor(th: Throwable, stackTraceTransformer: StackTraceTransformer) {
        primary = th.localizedMessage
        secondary = th.javaClass.getName()
        tertiary = stackTraceTransformer.compact(th.stackTrace)
        val cause = th.cause
        // Builds one nested instance per cause, mirroring the throwable's cause chain.
        quaternary = if (cause != null) ThrowableData(cause, stackTraceTransformer) else null
    }
}
