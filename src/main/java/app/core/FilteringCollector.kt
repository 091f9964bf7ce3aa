package app.core

class FilteringCollector(
    val downstream: SuspendFunction,
    val predicate: OneArgFunction,
) : SuspendFunction {

    override suspend fun process(x: Any?) {
        x as CacheMap
        // Entries failing the predicate are dropped and the change is kept; the predicate must
        // return a Boolean.
        val filtered = x.map.filterValues { value ->
            predicate.invoke(value) as Boolean
        }
        downstream.process(CacheMap(filtered, x.modification))
    }
}
