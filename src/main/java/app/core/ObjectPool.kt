/*
 * Keeps up to capacity instances in a stack-like array: accepts pushes an instance onto the top at
 * index pool, and produce pops the most recently accepted one and clears its slot, returning null
 * when empty.
 */
package app.core

open class ObjectPool(
    capacity: Int,
    val model: Int
) : ItemPicker {

    init {
        require(capacity > 0) { "The max pool size must be > 0" }
    }

    val instances: Array<Any?> = arrayOfNulls(capacity)
    /**
     * Count of pooled instances; slots 0 until pool hold instances and the rest are null.
     */
    var pool = 0

    override fun produce(): Any? {
        return if (pool > 0) {
            --pool
            val it = instances[pool]
            // Clearing the slot keeps the array from holding a reference past pool.
            instances[pool] = null
            it
        } else null
    }

    // Model 0 allows duplicates; any other model rejects an instance that is already pooled
    override fun accepts(instance: Any): Boolean {
        return when (model) {
            0 -> {
                if (pool < instances.size) {
                    instances[pool++] = instance
                    return true
                } else false
            }
            else -> {
                // Identity comparison, so an equal but distinct object is still accepted.
                for (i in 0 until pool)
                    if (instances[i] === instance)
                        throw IllegalStateException("Already in the pool!")
                if (pool < instances.size) {
                    instances[pool++] = instance
                    return true
                } else false
            }
        }
    }


}
