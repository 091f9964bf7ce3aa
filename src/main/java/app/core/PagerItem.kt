package app.core

import androidx.fragment.app.Fragment

/**
 * One page of a FragmentStatePagerAdapterImpl: the key that finds it, its tab title and its
 * fragment.
 */
data class PagerItem(
    val tag: String,
    val title: CharSequence,
    val fragment: Fragment
)
