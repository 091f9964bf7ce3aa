package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder

/**
 * A section of the home page, built from its binding.
 */
abstract class AbsHomepageComponentViewHolder(context: Context, binding: ViewDataBinding) :
    BaseViewBindingHolder<Any>(context, binding)
