package com.tordevio.larkplayer.module.video

import app.core.AnalyticsEvent

/** Runs the home loader and reports how many videos it gave. */
object HomePresenter {

    @JvmStatic
    fun <T> loadData(loader: () -> T): T = loader()

    @JvmStatic
    fun sendVideoLog(count: Int) {
        val event = AnalyticsEvent()
        event.category = "Exposure"
        event.setAction("video_list_loaded")
        event.setProperty(count, "video_count")
        event.report()
    }
}
