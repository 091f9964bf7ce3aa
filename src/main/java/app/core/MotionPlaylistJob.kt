/*
 * Reads the saved audio queue on the IO dispatcher, then hides the fragment's views when the queue
 * is empty, or stores it and shows them. Unless a post action is pending, it refreshes the
 * waveform with the first item. When the guide flag is set, it also shows the song count, slides
 * the motion layout back after a delay and records in preferences that the guide was shown.
 * loadSavedAudioQueue turns the stored space-separated string into media wrappers.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.TextView
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Loads the playlist off the main thread and applies it to the fragment,
 * showing the tap-to-play guide once.
 */
suspend fun motionPlaylistJob(fragment: MotionAudioPlayerFragment) {
    val mediaList = withContext(Dispatchers.IO) { loadSavedAudioQueue() }
    val empty = mediaList.isEmpty()
    if (empty) {
        fragment.setViewsVisible(false)
        return
    }

    fragment.playList = mediaList.toMutableList()
    fragment.setViewsVisible(true)
    val wrapper = mediaList.firstOrNull() ?: return
    if (fragment.pendingPostAction == null) {
        fragment.waveformController?.refreshMedia(wrapper)
        val size = mediaList.size
        if (fragment.tapToPlayGuideShown) {
            // The flag is cleared first, so a later call on this fragment skips the guide.
            fragment.tapToPlayGuideShown = false
            val activity: Context? = fragment.activity
            val resources: Resources? = activity?.resources
            val quantityString = if (resources != null) {
                // size is passed twice: once to choose the plural form and once as the format
                // argument. For example, 1 selects the singular string showing 1.
                resources.getQuantityString(R.plurals.scan_songs_found2, size, size)
            } else {
                null
            }
            val guideView: TextView? = fragment.guideView
            val p5 = quantityString ?: ""
            guideView?.setText(p5)
            val motionLayout: View = fragment.motionLayout
            val animationListenerC: ViewPropertyAnimator = motionLayout.animate()
            animationListenerC.translationY(0.0f)
            animationListenerC.setDuration(600L)
            animationListenerC.setListener(PopupDismissListener(5, fragment))
            animationListenerC.setStartDelay(2000L)
            animationListenerC.start()
            val instance: Context = LarkPlayerApplication.instance
            val editor = instance.getSharedPreferences("guide_preference", Context.MODE_PRIVATE).edit()
            editor.putBoolean("key_tap_to_play_guide", false)
            editor.apply()
        }
        fragment.showMiniBarState()
    }
}

/** The saved audio queue: the stored list holds space-separated, uri-encoded locations. */
fun loadSavedAudioQueue(): List<MediaWrapper> {
    // MainTaskRunner keeps it in the <package>_preferences file.
    val stored = AppUtils2.getPreferences(LarkPlayerApplication.instance).preferences.getString("audio_list", "") ?: ""
    // Trimming and the empty-token filter absorb edge and repeated spaces. For example, " a%20b  c
    // " gives two wrappers, for "a b" and "c".
    return stored.trim().split(" ").filter { it.isNotEmpty() }.map { MediaWrapper(android.net.Uri.decode(it)) }
}
