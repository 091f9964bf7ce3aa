/*
 * Hosts the search bar row and forwards outside touches to the search view while the row is
 * attached. The holder registers with LazyFactory2 on attach and unregisters on detach. The
 * SearchEvent2 subscriber therefore only receives events between those calls, and it runs them on
 * the main thread.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.LazyFactory2
import app.core.SearchBarBinding
import app.core.SearchBarItem
import app.core.SearchEvent2
import app.core.OptionHideAction
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class SearchBarViewHolder(context: Context, val binding: SearchBarBinding) :
    BaseViewBindingHolder<SearchBarItem>(context, binding) {

    init {
        // The search listener is an action object cast to a two-argument function, and it keeps a
        // reference to this holder.
        binding.searchView.onSearchListener = OptionHideAction(13, this) as (Any?, Any?) -> Any?
    }

    final override fun onBindData(data: Any?) {
        // The bound item is read but not used, so binding changes no views.
        val item = data as SearchBarItem?
    }

    final override fun onAttach() {
        LazyFactory2.register(this)
    }

    final override fun onDetach() {
        LazyFactory2.unregister(this)
    }

    /**
     * The handler runs on the main thread because it touches the search view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchEvent2) {
        binding.searchView.handleOutsideTouch(event.focusView, event.motionEvent)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
