package app.core

class ScriptScope {

    // Generic slots; what each one holds depends on the constructor used.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    /**
     * A scope with its parent, local bindings in tertiary, and keys in quaternary that block
     * writes.
     */
    constructor(parent: ScriptScope?, evaluator: ScriptEvaluator) {
        primary = parent
        secondary = evaluator
        tertiary = HashMap<Any?, Any?>()
        quaternary = HashMap<Any?, Any?>()
    }

    // ============= Script Evaluation =============

    fun createChild(): ScriptScope = ScriptScope(this, secondary as ScriptEvaluator)

    fun evaluateValue(value: ScriptValue): ScriptValue = (secondary as ScriptEvaluator).evaluateWith(this, value)

    fun evaluateBlock(block: IndexedList): ScriptValue {
        var result: ScriptValue = ScriptValue.OBJECT
        for (index in block.indexIterator()) {
            result = (secondary as ScriptEvaluator).evaluateWith(this, block.valueAt(index as Int))
            // The first ReturnValue stops the block and is returned to the caller.
            if (result is ReturnValue) break
        }
        return result
    }

    // ============= Scope Management =============

    fun resolveVariable(s: String): ScriptValue? {
        // Lookup checks this scope first, then walks up the parent chain. It throws only when no
        // scope up to the root defines the name.
        return if ((tertiary as MutableMap<String, ScriptValue>).containsKey(s)) {
            (tertiary as MutableMap<String, ScriptValue>)[s]
        } else if (primary != null) {
            (primary as ScriptScope).resolveVariable(s)
        } else {
            throw IllegalArgumentException(String.format("%s is not defined", s))
        }
    }

    fun setVariable(s: String, value: ScriptValue?) {
        // Assigning to a name that an outer scope already holds updates that outer binding.
        // Otherwise the name is bound locally, which can shadow nothing.
        if (!(tertiary as MutableMap<String, ScriptValue>).containsKey(s) && primary != null && (primary as ScriptScope).hasVariable(s)) {
            (primary as ScriptScope).setVariable(s, value)
            return
        }
        defineConstant(s, value)
    }

    fun defineConstant(s: String, value: ScriptValue?) {
        // A name present in the quaternary map is never written here, so those entries cannot be
        // replaced or removed.
        if ((quaternary as MutableMap<String, ScriptValue>).containsKey(s)) {
            return
        }
        // A null value removes the local binding instead of storing null.
        if (value == null) {
            (tertiary as MutableMap<String, ScriptValue>).remove(s)
            return
        }
        (tertiary as MutableMap<String, ScriptValue>)[s] = value
    }

    fun hasVariable(s: String): Boolean {
        return if ((tertiary as MutableMap<String, ScriptValue>).containsKey(s)) {
            true
        } else {
            primary?.let { (it as ScriptScope).hasVariable(s) } ?: false
        }
    }
}
