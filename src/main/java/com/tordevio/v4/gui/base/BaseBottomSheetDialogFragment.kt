/*
 * Base bottom sheet fragment. It builds a styled BaseDialog, themes its inflater from the host
 * activity, and opens the sheet fully expanded with a height cap once the view exists. Show and
 * key listeners are attached to the dialog at that point. Theme changes are observed for as long
 * as the view lifecycle lasts.
 */
package com.tordevio.v4.gui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tordevio.larkplayer.feature.theme.FragmentThemeObserver
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.core.AppUtils2
import app.core.BaseDialog
import app.core.BottomSheetKeyListener
import app.core.BottomSheetShowListener
import app.core.Checks
import app.core.ScreenUtils

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses this fragment's theme, with ScreenUtils styling applied before it is
        // returned.
        return BaseDialog(requireContext(), theme).also {
            ScreenUtils.applyStyle(it)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).run {
            val activity = activity
            // Without an attached activity, the plain inflater is returned unchanged.
            if (activity != null) Checks.inflateWithAppTheme(this, activity)
            else this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(FragmentThemeObserver(this))
        val bottomSheet = dialog
            ?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).run {
                // maxHeight is set to 85% of the screen height. For example, a 2000 px screen gives 1700.
                maxHeight = (AppUtils2.getScreenHeight(activity) * 0.85F).toInt()
                // Skipping the collapsed state means the sheet opens expanded and closes without
                // stopping half-way.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        dialog?.setOnShowListener(BottomSheetShowListener(this))
        dialog?.setOnKeyListener(BottomSheetKeyListener(this))
    }

    /** Closes the sheet, also after the state was saved. */
    fun dismissSheet() {
        dismissAllowingStateLoss()
    }
}
