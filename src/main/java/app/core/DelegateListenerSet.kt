package app.core

class DelegateListenerSet {

    // Generic slots; what each one holds depends on the constructor used.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor(delegate: TypedDelegate, holder: ObjectHolder) {
        secondary = holder
        tertiary = delegate
        // The delegate keeps a listener that refers back to this object.
        val listenerBinding = MeasurementEventRelay(this)
        quaternary = listenerBinding
        delegate.addListener(listenerBinding)
        primary = HashSet<Any?>()
    }
}
