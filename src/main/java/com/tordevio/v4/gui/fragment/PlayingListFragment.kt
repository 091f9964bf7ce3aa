/*
 * Bottom-sheet dialog that shows the current playback queue with its size, the play-mode toggle
 * and a delete action, and lets items be reordered by dragging. onActivityCreated binds the views,
 * closes the sheet at once if the queue is empty, and otherwise builds a PlayingListAdapter linked
 * through a DragHelper and DragCallback2 to the RecyclerView, scrolled to the playing item. The
 * queue size and current index come from PlaybackManager2, and updateCount can be called again to
 * refresh the count text. onDestroyView unregisters the adapter's drag helper from
 * PlaybackManager2.
 */
package com.tordevio.v4.gui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.PopupWindow
import app.core.CommonUtils
import app.core.AppHelper2
import app.core.ClickDispatcher5
import app.core.ClickHandler
import app.core.DragCallback2
import app.core.DragHelper
import app.core.NoArgFunction
import app.core.PlayingListAdapter
import app.core.PlaybackManager2
import app.core.ServiceContext
import app.core.ViewLayoutCallback
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.v4.gui.base.BaseBottomSheetDialogFragment
import com.bratevia.base.R.attr
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PlayingListFragment : BaseBottomSheetDialogFragment() {
    @JvmField
    var touchHelper: DragCallback2? = null
    private var playingAdapter: PlayingListAdapter? = null
    private lateinit var countText: TextView
    @JvmField
    var playingList: RecyclerView? = null
    var actionPopup: PopupWindow? = null
    /** Run after a queue item is clicked and played. */
    @JvmField
    var cachedAdapter: (() -> Unit)? = null
    /** Run after the play mode is switched. */
    @JvmField
    var pendingAdapter: NoArgFunction? = null
    var confirmPopup: PopupWindow? = null


    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val rootView = view ?: return
        countText = rootView.findViewById(R.id.count_txt)
        // The layout callback is given the root view.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutCallback(3, rootView))
        val imageView = rootView.findViewById<ImageView>(R.id.action_mode)
        val loopModeText = rootView.findViewById<TextView>(R.id.mode_txt)
        val deleteAction = rootView.findViewById<ImageView>(R.id.action_delete)
        playingList = rootView.findViewById(R.id.playing_list)
        playingList?.itemAnimator
        // An empty queue closes the sheet before the adapter exists, so playingAdapter stays null
        // and onDestroyView has nothing to unregister. countText is already bound, so updateCount
        // still works.
        if (PlaybackManager2.getQueueSize() == 0) {
            dismissSheet()
            return
        }
        updateCount()
        val playingListAdapter = PlayingListAdapter(this)
        // The drag helper holds the adapter and the callback attaches it to the list, so drags
        // reach the same adapter the list displays.
        val dragHelper = DragHelper(false)
        val dragCallback = DragCallback2(dragHelper)
        touchHelper = dragCallback
        dragCallback.attachToRecyclerView(playingList)
        dragHelper.adapter = playingListAdapter
        playingList?.layoutManager = LinearLayoutManager(activity)
        playingList?.adapter = playingListAdapter
        playingAdapter = playingListAdapter
        // Opens the list at the playing item.
        playingList?.scrollToPosition(
            PlaybackManager2.getCurrentIndex()
        )
        activity?.let {
            // The mode icon is tinted with the theme's brand_main colour, resolved from the
            // activity theme.
            imageView.setColorFilter(
                AppHelper2.resolveThemeColor(
                    it.theme,
                    attr.brand_main
                )
            )
        }
        imageView.setImageDrawable(
            CommonUtils.getPlayModeIcon(
                PlaybackManager2.getPlayMode(false)
            )
        )
        // Icon and label both come from the same play mode, so they start out matching.
        loopModeText.setText(
            CommonUtils.getPlayModeName(
                PlaybackManager2.getPlayMode(false)
            )
        )
        rootView.findViewById<View>(R.id.mode_container)
            .setOnClickListener(ClickHandler(3, imageView, loopModeText, this))
        // The delete action's dispatcher receives this fragment and the root view.
        deleteAction.setOnClickListener(ClickDispatcher5(13, this, rootView))
    }


    fun updateCount() {
        // Returns early when the fragment is detached, since resources are needed for the text.
        if (context == null || !isAdded) {
            return
        }
        val size: Int = PlaybackManager2.getQueueSize()
        // The quantity form is picked from size, so 1 uses the singular plural string.
        countText.text = resources.getQuantityString(R.plurals.songs_quantity, size, size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LarkPlayerApplication.appContext.getSystemService("DaggerService") as ServiceContext
    }


    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return layoutInflater.inflate(R.layout.fragment_playing_list, viewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        playingAdapter?.let {
            // The adapter's drag helper is unregistered from PlaybackManager2 when the view goes
            // away.
            PlaybackManager2.unregisterCallback(it.dragHelper)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_MODE = 0
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
}
