/*
 * Adapts a data binding to ListItemViewHolder by passing the context and the binding's root view.
 */
package com.tordevio.v4.gui.mixlist

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.core.ListItemViewHolder

abstract class BaseViewBindingHolder<T>(context: Context, viewDataBinding: ViewDataBinding) :
    ListItemViewHolder(context, viewDataBinding.root)
