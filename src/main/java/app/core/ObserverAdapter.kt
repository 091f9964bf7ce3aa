package app.core

import androidx.lifecycle.Observer

/**
 * Observer that hands every new value to a function; kind only tells the call sites apart.
 */
class ObserverAdapter(private val kind: Int, private val function: UnaryFunction) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
