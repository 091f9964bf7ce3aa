package app.core

import android.content.Context
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.appcompat.view.ActionMode as SupportActionMode

/**
 * The platform ActionMode that stands for one support action mode, keeping the mode it wraps.
 */
class ActionModeWrapper(context: Context, @JvmField val wrappedMode: SupportActionMode) :
    SupportActionModeWrapper(context, wrappedMode)
