/*
 * Hosts the search bar row and forwards outside touches to it. The holder registers on the event
 * bus in onReset and unregisters in onDetach, so it receives SearchEvent2 only between those
 * calls. Each event is handled on the main thread by handleOutsideTouch, using the event's focus
 * view and motion event.
 */
package com.tordevio.larkplayer.privacy.viewholder

import android.content.Context
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import app.core.PrivacySearchBinding
import app.core.SearchEvent2
import app.core.OptionHideAction
import app.core.SearchBarItem
import app.core.registerEventBus
import app.core.unregisterEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivacySearchBarViewHolder(context: Context, val binding: PrivacySearchBinding) : BaseViewBindingHolder<SearchBarItem>(context, binding) {

    init {
        binding.searchLayout.onSearchListener = OptionHideAction(7, this) as (Any?, Any?) -> Any?
    }

    override fun onReset() {
        registerEventBus(this)
    }

    override fun onBindData(data: Any?) {
        val item = data as SearchBarItem? ?: return
    }

    override fun onDetach() {
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchEvent2) {
        binding.searchLayout.handleOutsideTouch(event.focusView, event.motionEvent)
    }
}
