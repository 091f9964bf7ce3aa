package app.core

import com.tordevio.larkplayer.gui.dialogs.NotificationGuideDialog

/**
 * Adds the notification guide's source to its events.
 */
class GuideEventConfigurer(
    private val dialog: NotificationGuideDialog,
    private val kind: Int
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        event.setProperty(dialog.guideSource, "position_source")
    }
}
