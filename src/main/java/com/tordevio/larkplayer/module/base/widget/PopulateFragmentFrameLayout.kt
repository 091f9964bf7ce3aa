/*
 * Hosts one fragment in this container, adding it under this view's id only once the view has a
 * size: immediately if it is already sized, otherwise on the next measure. attachFragment and
 * setFragment store the fragment and its manager. A flag and a tag based on the class name keep
 * the add from repeating. Adds are skipped while the manager's state is saved and retried on later
 * measures.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class PopulateFragmentFrameLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    private var fragment: Fragment? = null

    private var fragmentManager: FragmentManager? = null

    private var fragmentPopulated = false

    /**
     * Adds the previously set fragment to this container, at most once.
     */
    private fun populateFragment() {
        if (fragmentPopulated) {
            return
        }

        val fragmentManager = fragmentManager ?: return
        // Committing after the state is saved throws IllegalStateException; returning here leaves
        // the flag false so a later measure retries.
        if (fragmentManager.isStateSaved) {
            return
        }

        val fragmentToPopulate = fragment ?: return

        // Built from the simple class name, so a fragment of the same class already under this tag
        // counts as populated.
        val tag = "PopulateFragment: ${fragmentToPopulate.javaClass.simpleName}"

        if (fragmentManager.findFragmentByTag(tag) != null) {
            fragmentPopulated = true
            return
        }

        // Uses this view's id as the container, so the view needs an id for the add to find it.
        fragmentManager.beginTransaction().also { transaction ->
            transaction.add(id, fragmentToPopulate, tag)
        }.commit()

        // Runs the add right away instead of waiting for the manager's next pass.
        fragmentManager.executePendingTransactions()

        fragmentPopulated = true
    }

    fun attachFragment(fragmentToPopulate: Fragment, fragmentManager: FragmentManager) {
        // Passing the same instance again does nothing.
        if (fragment == fragmentToPopulate) return
        fragment = fragmentToPopulate
        this.fragmentManager = fragmentManager
        if ((width > 0) or (height > 0)) {
            // Clearing the flag lets a newly given fragment be added even after an earlier one
            // was.
            fragmentPopulated = false
            populateFragment()
        }
    }

    /**
     * Populates the fragment once the view has been measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        populateFragment()
    }

    /**
     * Unlike attachFragment, this keeps the populated flag, so once a fragment has been added a
     * new one passed here is not added.
     */
    fun setFragment(fragment: Fragment, fragmentManager: FragmentManager) {
        this.fragment = fragment
        this.fragmentManager = fragmentManager
        if ((width > 0) or (height > 0)) {
            populateFragment()
        }
    }
}
