/*
 * Drives an auto-playing carousel of banner contents for a RemoteComponent. onBindData registers
 * with the event bus and keeps only BANNER contents whose action is accepted. It hides the banner
 * when none remain; otherwise it sets the banner up with holder callbacks, an event reporter and a
 * loop time. Autoplay restarts in onReset, stops in onDetach, and stops when a MainTabChangeEvent
 * arrives on the main thread; onAttach unregisters from the bus.
 */
package com.tordevio.larkplayer.module.trending

import android.content.Context
import android.view.View
import com.tordevio.larkplayer.eventbus.MainTabChangeEvent
import com.tordevio.larkplayer.module.base.widget.LPBanner
import com.tordevio.v4.gui.model.RemoteComponent
import com.tordevio.v4.gui.model.RemoteContent
import app.core.Analytics3
import app.core.BannerEventReporter
import app.core.BannerExtra
import app.core.BannerHolderRef
import app.core.EventBusUtils
import app.core.SystemUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class BannerComponentViewHolder(context: Context, itemView: View) :
    AbsComponentViewHolder(context, itemView) {
    val banner: LPBanner<RemoteContent>? = itemView.findViewById<LPBanner<RemoteContent>>(R.id.banner)
    override fun onReset() {
        if (banner != null) {
            // Restarts with the stored loopTime, which is -1 when bind left looping off.
            banner.startAutoPlay(banner.loopTime)
        }
    }

    override fun onBindData(data: Any?) {
        // Registering on bind is what lets onMessageEvent receive tab changes.
        val component = data as RemoteComponent?
        EventBusUtils.register(this)
        // This stays null for a null component, and then the banner's visibility and setup are
        // left as they were.
        var remoteContents: ArrayList<RemoteContent>? = null
        if (component != null) {
            remoteContents = ArrayList<RemoteContent>()
            val contents = component.contents
            if (contents != null && !contents.isEmpty()) {
                val data1 = contents
                    .filter {
                           "BANNER" == it.contentType && Analytics3.isLarkScheme(
                                it.action,
                                true
                            )
                    }
                remoteContents.addAll(data1)
            }
        }
        if (remoteContents != null) {
            if (remoteContents.isEmpty()) {
                banner?.visibility = View.GONE
            } else {
                banner?.visibility = View.VISIBLE
                banner?.setupBanner(BannerHolderRef(this), remoteContents, BannerEventReporter(this, component))

                if (banner != null) {
                    // After setup, the adapter's callbacks are pointed at a new BannerHolderRef
                    // for this holder.
                    val holderRef = BannerHolderRef(this)
                    banner.adapter?.callbacks = holderRef
                }
                val bannerExtra = extra as? BannerExtra
                //测试模式，关闭循环播放
                var loopTime = -1L
                // A missing extra also keeps -1. A 5000 ms loop is used only when an extra exists
                // and debugEnabled is off.
                if (bannerExtra != null && !bannerExtra.debugEnabled) {
                    loopTime = 5000L
                }
                if (banner != null) {
                    banner.loopTime = loopTime
                }
            }
        }
    }

    override fun onAttach() {
        SystemUtils.unregisterEventBus(this)
    }

    override fun onDetach() {
        if (banner != null) {
            // When the holder leaves the window, indicators are turned on and autoplay stops.
            banner.indicatorsEnabled = true
            banner.stopAutoPlay()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MainTabChangeEvent) {
        if (banner != null) {
            banner.stopAutoPlay()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
