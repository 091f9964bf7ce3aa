/*
 * A guide dialog shown in one of three variants chosen by the "key_guide_type" argument, which
 * defaults to 1. Each variant sets the title, subtitle, a day/night image pair and the guideSource
 * tag. Views come from data binding inflated in onCreateView. onViewCreated then fills the
 * variant, binds the listener and the view model click dispatchers, and reports an exposure event
 * after passing it through GuideEventConfigurer. With no host activity, the dialog dismisses
 * itself before binding handlers or reporting.
 */
package com.tordevio.larkplayer.gui.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.core.AnalyticsEvent
import app.core.ClickDispatcher
import app.core.DialogBinding
import app.core.GuideEventConfigurer
import app.core.ClickDispatcher5
import app.core.SystemUtils
import app.core.UiCallback
import com.tordevio.v4.gui.base.BaseDialogFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class NotificationGuideDialog : BaseDialogFragment() {
    @JvmField
    var guideHelper: UiCallback? = null
    /**
     * Assigned in onCreateView, which must run before onViewCreated touches it.
     */
    private lateinit var binding: DialogBinding

    /**
     * Null until onViewCreated picks a variant. It stays null if the guide type is not 1, 2 or 3.
     */
    var guideSource: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent. The container is only reached later through the view's parent
        // in onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_notification_guide, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog's container view is made transparent so that only the layout's own background
        // shows. The cast assumes the parent is a View.
        val dialogView: View = view.getParent() as View
        dialogView.setBackgroundColor(Color.TRANSPARENT)
        // A type outside 1 to 3 matches no branch, leaving the layout's default text and image.
        when (arguments?.getInt("key_guide_type", 1) ?: 1) {
            1 -> {
                guideSource = "new_content_updates"
                binding.titleText.setText(view.getContext().getString(R.string.new_content_updates))
                binding.subtitleText.setText(view.getContext().getString(R.string.new_content_updates_desc))
                binding.iconImage.setImageResource(R.drawable.pic_guide_notice_day, R.drawable.pic_guide_notice_night)
            }
            2 -> {
                guideSource = "play_songs"
                binding.titleText.setText(view.getContext().getString(R.string.play_song_anywhere))
                binding.subtitleText.setText(view.getContext().getString(R.string.play_song_anywhere_desc))
                binding.iconImage.setImageResource(R.drawable.pic_guide_playsong_day, R.drawable.pic_guide_playsong_night)
            }
            3 -> {
                guideSource = "play_as_audio"
                binding.titleText.setText(view.getContext().getString(R.string.play_as_audio))
                binding.subtitleText.setText(view.getContext().getString(R.string.play_as_audio_desc))
                binding.iconImage.setImageResource(R.drawable.pic_guide_listen_day, R.drawable.pic_guide_listen_night)
            }
        }
        // Without an activity, the view model dispatcher below has nothing to work with, so the
        // dialog closes and skips the exposure event.
        var activity: FragmentActivity? = activity
        if (activity == null) {
            dismiss()
            return
        }
        binding.setListener(ClickDispatcher(13, this))
        binding.setViewModel(ClickDispatcher5(0, activity, this))
        // The event is passed through this configurer before it is reported, with the action set
        // just above.
        val configure: (AnalyticsEvent) -> Unit = GuideEventConfigurer(this, 2)
        val event = AnalyticsEvent()
        event.category = "Exposure"
        event.setAction("notification_permission_guide_popup")
        configure.invoke(event)
        event.report()
        SystemUtils.afterEventReported()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
