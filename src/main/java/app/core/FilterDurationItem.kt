package app.core

import androidx.lifecycle.LiveData

/**
 * The duration filter row: liveData gives the text of the current minimum duration.
 */
class FilterDurationItem(@JvmField val liveData: LiveData<String>)
