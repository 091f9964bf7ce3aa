/*
 * Shows videos in a vertical ViewPager2 in a full-screen window with the system bars hidden.
 * onCreate builds the pager on a VerticalPagerAdapter, opens it on page 1 and registers two page
 * callbacks. Moving to another page of a three-page adapter starts the adapter's current media
 * when the player is playing or prepared. The activity sits in PlayerViewModel.listeners for its
 * lifetime, and a media selection closes it after 200 ms.
 */
package com.tordevio.larkvideo.activity

import android.app.Activity
import android.content.Intent
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.transition.ChangeBounds
import android.transition.Fade
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.core.MainThreadExecutor
import app.core.MediaSelectionListener
import app.core.PageChangeListenerAdapter
import app.core.PagerBinding
import app.core.PlaybackManager2
import app.core.PlayerViewModel
import app.core.VideoUtils
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.v4.gui.base.BaseMusicActivity
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class VerticalPlayerActivity : BaseMusicActivity(), MediaSelectionListener {

    val viewModel by viewModels<PlayerViewModel>()
    lateinit var binding: PagerBinding
    private var insetsController: WindowInsetsControllerCompat? = null
    private var pagerAdapter: VerticalPagerAdapter? = null
    private var imageView: LPImageView? = null

    override fun finish() {
        super.finish()
    }

    /**
     * Sets an OK result carrying the current media's playable URI under KEY_MEDIA_URL. With no
     * current media this method sets no result.
     */
    override fun finishAfterTransition() {
        PlaybackManager2.getCurrentMedia()?.let {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("KEY_MEDIA_URL", it.playableUriString)
            )
        }
        // Shared element transitions are used only when the launch carried shared elements
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val extras: BaseBundle? = intent.extras
            if (extras != null && extras.containsKey("android:activity.sharedElementNames")) {
                super.finishAfterTransition()
                return
            }
        }
        // Launches without shared elements, and all launches below P, skip the transition path and
        // call finish directly.
        super.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The current fragment hears about the back press only after the default back handling has
        // run.
        pagerAdapter?.currentFragment?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window transitions are set before setContentView, and only for launches whose extras
        // carry shared element names.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val extras: BaseBundle? = intent.extras
            if (extras != null && extras.containsKey("android:activity.sharedElementNames")) {
                window.enterTransition = Fade()
                window.returnTransition = Fade()
                window.sharedElementEnterTransition = ChangeBounds()
                window.sharedElementReturnTransition = ChangeBounds()
            }
        }
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_vertical_player
        )
        window?.let {
            insetsController = WindowInsetsControllerCompat(it, it.decorView)
        }
        insetsController?.let {
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            it.hide(WindowInsetsCompat.Type.systemBars())
        }

        val adapter = VerticalPagerAdapter(this)
        pagerAdapter = adapter
        binding.viewPager.adapter = adapter
        // With one offscreen page and a start at item 1, a three-page adapter keeps a neighbour on
        // each side. For example, moving to item 2 calls onPageSelected(2) in pageChangeCallback.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.setCurrentItem(1, false)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.registerOnPageChangeCallback(PageChangeListenerAdapter(3, this))

        // uptimeMillis is monotonic, so elapsed times measured from startTime ignore wall-clock
        // changes.
        viewModel.startTime = SystemClock.uptimeMillis()
        // The observer is bound to this activity's lifecycle, and each emitted media is recorded
        // by its id.
        viewModel.mediaLiveData.observe(this) {
            VideoUtils.recordPlaying(false, it.id)
        }

        // Paired with the removal in onDestroy, because the view model can outlive this activity
        // across configuration changes.
        viewModel.listeners.add(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        viewModel.listeners.remove(this)
    }

    /**
     * The selected media is not read, and closing is deferred by 200 ms through
     * MainThreadExecutor.
     */
    override fun onMediaSelected(mediaWrapper: MediaWrapper?) {
        MainThreadExecutor.postDelayed(
            { VideoUtils.finishWithoutTransition(this) },
            200L
        )
    }

    /**
     * Created along with the activity object, so it exists before onCreate registers it. Page
     * events arrive only after registration, by which time binding is set.
     */
    private val pageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Page 1 is the starting page and is ignored. Any other page on a three-item adapter
            // starts the adapter's current media, but only when something is already playing or
            // prepared.
            if (position != 1 && binding.viewPager.adapter?.itemCount == 3) {
                if (PlaybackManager2.isPlaying() || PlaybackManager2.isPrepared()) {
                    VideoUtils.startPlay(pagerAdapter?.getCurrentMedia())
                }
            }
        }
    }
}
