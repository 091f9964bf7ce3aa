/*
 * Base dialog fragment. It themes its inflater from the host activity and applies window styling
 * on every start. Once the view exists, it observes theme changes for the view lifecycle and
 * attaches show and key listeners to the dialog.
 */
package com.tordevio.v4.gui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import com.tordevio.larkplayer.feature.theme.FragmentThemeObserver
import app.core.Checks
import app.core.DialogKeyListener
import app.core.DialogShowListener
import app.core.DialogUtils

open class BaseDialogFragment : AppCompatDialogFragment() {
    /**
     * Returns the inflater without the app theme wrapping that onGetLayoutInflater adds.
     */
    fun getPlainLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).run {
            val activity = activity
            if (activity != null) Checks.inflateWithAppTheme(this, activity)
            else this
        }
    }

    override fun onStart() {
        super.onStart()
        // Styling needs both an attached activity and an existing dialog; if either is missing,
        // the step is skipped.
        activity?.run {
            dialog?.also {
                DialogUtils.applyWindowStyle(it, this)
            }
        }
    }

    /**
     * Closes the dialog, also when the host has already saved its state.
     */
    open fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(FragmentThemeObserver(this))
        dialog?.setOnShowListener(DialogShowListener(this))
        dialog?.setOnKeyListener(DialogKeyListener(this))
    }
}
