/*
 * Shows the playback queue as a draggable list with three play-mode buttons, and keeps both in
 * step with PlaybackManager2. onViewCreated wires the views, one PlayingListAdapter2 and a drag
 * helper. onResume registers refreshTask with PlaybackManager2 and onPause removes it, so queue
 * and mode updates reach the list only while the fragment is resumed. A mode button stores its
 * mode in PlaybackManager2, and updateModeSelection reflects the current mode by activating one
 * button. scrollToPlayingItem brings the current queue index into view and also runs shortly after
 * each resume.
 */
package com.tordevio.v4.gui.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.CenteredSmoothScroller
import app.core.DragCallback2
import app.core.ItemDragCallback
import app.core.NoArgFunction
import app.core.OneArgFunction
import app.core.ListObserverBase
import app.core.PlaybackManager2
import app.core.PlayingListAdapter2
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.bratevia.base.R
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R as AppR

class MotionPlayingListFragment : PlayerFragment() {
    private var contentLayout: LPConstraintLayout? = null
    @JvmField
    var adapter: PlayingListAdapter2? = null
    @JvmField
    var itemTouchHelper: DragCallback2? = null
    @JvmField
    var playingList: RecyclerView? = null
    private var shuffleButton: LPImageView? = null
    private var loopButton: LPImageView? = null
    private var loopOneButton: LPImageView? = null
    @JvmField var firstCallback: NoArgFunction? = null
    @JvmField var secondCallback: NoArgFunction? = null
    @JvmField var callback: OneArgFunction? = null
    /**
     * Set back to false by the delayed task that onResume posts, right after that task has
     * scrolled to the playing item.
     */
    var isPendingRefresh = false

    /**
     * A new queue is shown in the rows; a play-order change refreshes the rows and also moves the
     * highlighted mode button to the new mode.
     */
    private val refreshTask = object : ListObserverBase() {
        override fun onListChanged(list: List<*>?) {
            adapter?.submitList(list, false)
        }

        override fun onChanged() {
            adapter?.notifyDataSetChanged()
            updateModeSelection(PlaybackManager2.getPlayMode(false))
        }
    }

    /**
     * Does nothing for a missing button; otherwise gives it a two-entry tint list from theme
     * attributes and makes a click store mode in PlaybackManager2. The button's activated state is
     * not set here; updateModeSelection does that.
     */
    private fun bindModeButton(btn: LPImageView?, mode: Int) {
        if (btn == null) return
        btn.setVectorFillColorList(intArrayOf(R.attr.white_solid, R.attr.white_opacity_50))
        btn.setOnClickListener {
            PlaybackManager2.setPlayMode(mode)
        }
    }

    /**
     * Top corners get the spacing_small radius in every orientation. This runs from onViewCreated
     * and again on each configuration change, so rotating re-applies the bottom radius; if
     * contentLayout is null nothing is drawn.
     */
    private fun drawBackgroundWithRadius() {
        contentLayout?.apply {
            setCornerRadiusTl(resources.getDimension(AppR.dimen.spacing_small))
            setCornerRadiusTr(resources.getDimension(AppR.dimen.spacing_small))
            // Bottom corners are only rounded in landscape
            val bottom = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) resources.getDimension(AppR.dimen.spacing_small) else 0f
            setCornerRadiusBl(bottom)
            setCornerRadiusBr(bottom)
        }
    }

    override fun canFinishOnExit(): Boolean {
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawBackgroundWithRadius()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with addListener in onResume, so refreshTask gets no queue or mode updates while
        // the fragment is paused.
        PlaybackManager2.removeListener(refreshTask)
    }

    override fun onResume() {
        super.onResume()
        // Scrolling and clearing isPendingRefresh wait 50 ms after resume; if playingList is null
        // nothing is posted and isPendingRefresh keeps its value.
        playingList?.postDelayed({
            scrollToPlayingItem()
            isPendingRefresh = false
        }, 50)
        PlaybackManager2.addListener(refreshTask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast yields null when the root is another view type, which makes
        // drawBackgroundWithRadius a no-op.
        this.contentLayout = view as? LPConstraintLayout
        view.findViewById<View>(AppR.id.iv_drag).apply {
            // A touch on the drag handle hands the gesture to the sheet.
            setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    firstCallback?.invoke()
                }
                // Returning false leaves the event unconsumed, so the handle view still handles it
                // after firstCallback runs.
                false
            }
        }
        this.drawBackgroundWithRadius()
        this.shuffleButton = view.findViewById(AppR.id.action_shuffle)
        this.loopButton = view.findViewById(AppR.id.action_loop)
        this.loopOneButton = view.findViewById(AppR.id.action_loop_one)
        // Mode values per button: 2 for loopOne, 1 for loop, SHUFFLE_INDEX for shuffle;
        // updateModeSelection must use the same mapping.
        this.bindModeButton(loopOneButton, 2)
        this.bindModeButton(loopButton, 1)
        this.bindModeButton(shuffleButton, SHUFFLE_INDEX)
        this.playingList = view.findViewById(AppR.id.playing_list)
        val adapter = PlayingListAdapter2(this)
        // One adapter instance is shared by the drag callback, the RecyclerView and the adapter
        // field; DragCallback2 is attached before the layout manager and adapter are set.
        val dragCallback = ItemDragCallback(true)
        this.itemTouchHelper = DragCallback2(dragCallback).also {
            it.attachToRecyclerView(this.playingList)
        }
        dragCallback.adapter = adapter
        this.playingList?.layoutManager = LinearLayoutManager(view.context)
        this.playingList?.adapter = adapter
        this.playingList?.itemAnimator?.changeDuration = 300L
        this.adapter = adapter
    }

    override fun getPageName(): String? {
        return "/audio/player/queue"
    }

    override fun isTrackable(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return AppR.layout.fragment_motion_play_queue
    }

    /**
     * Besides the base refresh, re-reads the mode with getPlayMode(false) so the highlighted
     * button matches PlaybackManager2.
     */
    override fun updatePlayerUi() {
        super.updatePlayerUi()
        updateModeSelection(PlaybackManager2.getPlayMode(false))
    }

    /**
     * Clears all three buttons first so at most one stays activated; for example position 2
     * activates only loopOneButton, and a value other than 0, 1 or 2 leaves none activated.
     */
    fun updateModeSelection(position: Int) {
        loopButton?.isActivated = false
        shuffleButton?.isActivated = false
        loopOneButton?.isActivated = false
        when (position) {
            1 -> loopButton?.isActivated = true
            SHUFFLE_INDEX -> shuffleButton?.isActivated = true
            2 -> loopOneButton?.isActivated = true
        }
    }

    /**
     * Stops early when the list is missing, the current index is NO_POSITION or the layout manager
     * is not a LinearLayoutManager. If the playing row is bound and calculateDtToFit with snap
     * preference -1 reports no offset, the smooth scroll starts 300 ms later; otherwise the list
     * may jump first and then scrolls on the next frame.
     */
    fun scrollToPlayingItem() {
        val mPlayingList = playingList ?: return
        val playingIndex = PlaybackManager2.getCurrentIndex()
        if (playingIndex == RecyclerView.NO_POSITION) {
            return
        }
        val context: Context = mPlayingList.context
        val smoothScroller = CenteredSmoothScroller(context)
        smoothScroller.targetPosition = playingIndex
        var layoutManager: LinearLayoutManager? = null
        val mgr = mPlayingList.getLayoutManager()
        if (mgr is LinearLayoutManager) {
            layoutManager = mgr
        }
        val v = layoutManager ?: return
        val holder = mPlayingList.findViewHolderForAdapterPosition(playingIndex)
        val listLayoutManager = mPlayingList.getLayoutManager()
        // holder is null when the playing row has no bound view, for example when it is far off
        // screen; then the jump-and-scroll path below is taken.
        if (listLayoutManager != null && holder != null) {
            val itemView = holder.itemView
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // The playing item already fits at the top of the list
            if (smoothScroller.calculateDtToFit(
                    listLayoutManager.getDecoratedTop(itemView) - params.topMargin,
                    listLayoutManager.getDecoratedBottom(itemView) + params.bottomMargin,
                    listLayoutManager.paddingTop,
                    listLayoutManager.height - listLayoutManager.paddingBottom,
                    -1
                ) == 0
            ) {
                // Any fling still running stops, so the smooth scroll starts from rest.
                mPlayingList.stopScroll()
                mPlayingList.postOnAnimationDelayed({ v.startSmoothScroll(smoothScroller) }, 300L)
                return
            }
        }
        val firstVisible = v.findFirstVisibleItemPosition()
        val lastVisible = v.findLastVisibleItemPosition()
        // Example: first 10 and last 20 give 9; a target of 0 is below 1, so the list jumps to
        // position 9, and a target of 40 is above 29, so it jumps to 31; targets from 1 to 29 get
        // no jump.
        val visibleItemCount: Int = lastVisible - firstVisible - 1
        // Jump near the target first so the smooth scroll stays short
        if (playingIndex < firstVisible - visibleItemCount) {
            v.scrollToPosition(playingIndex + visibleItemCount)
        } else if (playingIndex > lastVisible + visibleItemCount) {
            v.scrollToPosition(playingIndex - visibleItemCount)
        }
        val startScroll = Runnable { v.startSmoothScroll(smoothScroller) }
        // The smooth scroll is posted for the next animation frame.
        ViewCompat.postOnAnimation(mPlayingList, startScroll)
    }

    companion object {
        /**
         * Play-mode value for shuffle, used both when binding the shuffle button and when choosing
         * which button to activate.
         */
        const val SHUFFLE_INDEX = 0
    }
}
