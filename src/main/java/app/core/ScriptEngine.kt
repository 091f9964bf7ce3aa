package app.core

class ScriptEngine {

    // Generic slots; what each one holds depends on the constructor used.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor() {
        val evaluator = ScriptEvaluator(23)
        primary = evaluator
        val privProxy = ScriptScope(null, evaluator)
        tertiary = privProxy
        secondary = privProxy.createChild()

        val scriptTable = ApiRegistry()
        quaternary = scriptTable
        (tertiary as ScriptScope).setVariable("require", RequireFunction(scriptTable))
        (quaternary as ApiRegistry).apis.put("internal.platform", PlatformValues.INSTANCE)
        (tertiary as ScriptScope).setVariable("runtime.counter", NumberResult(0.0))
    }

    /**
     * Returns the last evaluated result, or OBJECT when no settings are given.
     */
    fun evaluateAll(scope: ScriptScope, vararg settings: ProtoSettingsMessage): ScriptValue {
        var result: ScriptValue = ScriptValue.OBJECT
        settings.forEach { setting ->
            result = ScriptRuntime.evaluate(setting)
            ScriptRuntime.bindScope(tertiary as ScriptScope)
            if (result is FunctionValue || result is LambdaFunction) {
                // Function results are evaluated again against the caller's scope, so the value
                // returned is the call result rather than the function itself.
                result = (primary as ScriptEvaluator).evaluateWith(scope, result)
            }
        }
        return result
    }
}
