package app.core

/** A component's saved list states, by title. */
typealias StateMap<K, V> = java.util.HashMap<K, V>
