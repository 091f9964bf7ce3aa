package app.core

/** An item of a diffed list that can tell whether another item is the same one and looks the same. */
interface DiffItem<T> {
    fun areItemsTheSame(new: T): Boolean

    fun areContentsTheSame(new: T): Boolean
}
