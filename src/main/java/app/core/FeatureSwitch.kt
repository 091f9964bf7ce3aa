package app.core

/**
 * On/off switches of optional features. A switch is off unless it was turned on in [overrides];
 * no remote configuration is attached that could turn it on otherwise.
 */
object FeatureSwitch {
    @JvmField
    val overrides: MutableMap<String, Boolean> = HashMap()

    val instance: FeatureSwitch
        get() = this

    @JvmStatic
    fun isEnabled(key: String): Boolean = overrides[key] ?: false
}
