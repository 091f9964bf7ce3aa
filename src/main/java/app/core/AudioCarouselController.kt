/*
 * Keeps three cover slots (previous, current and next media) in step with playback, inside a
 * motion layout that holds a full carousel and a mini carousel. Construction looks up every view,
 * styles the buttons, and installs the adapters, listeners and click handlers. refreshMedia moves
 * both carousels to the playback index. It stores the current cover drawables in drawableCache by
 * playable URI, binds the three slots through bindMedia, then empties the cache. bindMedia reuses
 * a cached drawable as the placeholder while a new cover loads, and only the main slot also loads
 * waveform data.
 */
package app.core

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.motion.widget.LPCarousel
import androidx.constraintlayout.motion.widget.LPMotionLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import com.tordevio.larkplayer.main.MiniBarAnimConfig
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.AudioWaveformView
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LPDefaultCoverImageView
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment
import com.bratevia.base.R as BaseR
import java.util.concurrent.CopyOnWriteArrayList
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Views are looked up once from the given root. Each slot has a cover, title, subtitle,
 * artist-title and artist texts, a more button and a back-to-video button; the left slot gets the
 * previous media and the right slot the next.
 */
class AudioCarouselController(
    view: View,
    val fragment: MotionAudioPlayerFragment,
    val motionLayout: LPMotionLayout,
    val activity: FragmentActivity
) {
    // --- 1. 控件引用声明 ---
    val audioCover = view.findViewById<LPDefaultCoverImageView>(R.id.iv_audio_cover)
    val audioCoverLeft = view.findViewById<LPDefaultCoverImageView>(R.id.iv_audio_cover_left)
    val audioCoverRight = view.findViewById<LPDefaultCoverImageView>(R.id.iv_audio_cover_right)

    val songTitleLeft = view.findViewById<TextView>(R.id.song_title_left)
    val songSubtitleLeft = view.findViewById<TextView>(R.id.song_subtitle_left)
    val songTitleRight = view.findViewById<TextView>(R.id.song_title_right)
    val songSubtitleRight = view.findViewById<TextView>(R.id.song_subtitle_right)
    val songTitle = view.findViewById<TextView>(R.id.song_title)
    val songSubtitle = view.findViewById<TextView>(R.id.song_subtitle)

    /**
     * refreshMedia keeps both carousels at the same index.
     */
    val carousel = view.findViewById<LPCarousel>(R.id.carousel)
    val miniCarousel = view.findViewById<LPCarousel>(R.id.carousel_mini)

    val tvTitleLeft = view.findViewById<TextView>(R.id.tv_title_left)
    val tvArtistLeft = view.findViewById<TextView>(R.id.tv_artist_left)
    val tvTitleRight = view.findViewById<TextView>(R.id.tv_title_right)
    val tvArtistRight = view.findViewById<TextView>(R.id.tv_artist_right)
    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
    val tvArtist = view.findViewById<TextView>(R.id.tv_artist)

    // 按钮组
    private val actionMore = view.findViewById<LPButton>(R.id.action_more)
    private val actionMoreLeft = view.findViewById<LPButton>(R.id.action_more_left)
    private val actionMoreRight = view.findViewById<LPButton>(R.id.action_more_right)

    val backToVideo = view.findViewById<LPButton>(R.id.back_to_video)
    val backToVideoLeft = view.findViewById<LPButton>(R.id.back_to_video_left)
    val backToVideoRight = view.findViewById<LPButton>(R.id.back_to_video_right)

    val containerAudioCoverMain = view.findViewById<FrameLayout>(R.id.container_audio_cover_main)
    val containerAudioCoverLeft = view.findViewById<FrameLayout>(R.id.container_audio_cover_left)
    val containerAudioCoverRight = view.findViewById<FrameLayout>(R.id.container_audio_cover_right)

    val waveView = view.findViewById<AudioWaveformView>(R.id.wave_view)

    // --- 2. 状态变量 ---
    var pendingState = -1
    /**
     * Set to true by startTransition; nothing in this class sets it back.
     */
    var transitioning = false
    /**
     * Lives only during one refreshMedia call, which empties it before and after binding. Keys are
     * playable URI strings, and bindMedia removes each entry it uses.
     */
    val drawableCache = LinkedHashMap<String, Drawable>()

    /** The placeholder covers, by theme, shown when a cover fails to load. */
    @JvmField
    val lazyAnimConfig = lazy { NavigationUtils.getDefaultCoverMap(4) }

    val uiUpdater: UpdateTask = UpdateTask(18, this)

    /** Hides the side cover of the finished carousel transition; value holds its sheet state. */
    @JvmField
    val motionListener = KindRunnable(this)

    /** Lays out the cover that comes in once a carousel transition has started. */
    @JvmField
    val layoutListener = CarouselLayoutTask(this)

    val controllerCallback = ControllerCallback(this)

    val controllerObserver = ControllerObserver(this)

    /**
     * Runs after the property initializers above, since it is declared after them, so every view
     * field is already looked up here.
     */
    init {
        // 初始化 UI 状态
        if (AppUtils2.isWideScreen()) {
            songTitleLeft.setMaxLines(1)
            songTitle.setMaxLines(1)
            songTitleRight.setMaxLines(1)
        }

        // Subtitles never run wider than the screen.
        val nightContentColor = view.resources.displayMetrics.widthPixels
        songSubtitle.setMaxWidth(nightContentColor)
        songSubtitleLeft.setMaxWidth(nightContentColor)
        songSubtitleRight.setMaxWidth(nightContentColor)

        // 设置按钮颜色
        actionMore.setFillColorForState(16, Pair(BaseR.attr.content_opacity_08, BaseR.attr.content_main))
        actionMoreLeft.setFillColorForState(16, Pair(BaseR.attr.content_opacity_08, BaseR.attr.content_main))
        actionMoreRight.setFillColorForState(16, Pair(BaseR.attr.content_opacity_08, BaseR.attr.content_main))

        (view.findViewById<View>(R.id.action_play) as? LPButton)?.setFillColorForState(16, Pair(BaseR.attr.content_opacity_08, BaseR.attr.content_main))
        (view.findViewById<View>(R.id.action_next) as? LPButton)?.setFillColorForState(16, Pair(BaseR.attr.content_opacity_08, BaseR.attr.content_main))
        (view.findViewById<View>(R.id.action_previous) as? LPButton)?.setFillColorForState(16, Pair(BaseR.attr.content_opacity_08, BaseR.attr.content_main))

        backToVideo.setFillColorForState(32, Pair(BaseR.attr.content_opacity_08, BaseR.attr.brand_content))
        backToVideoLeft.setFillColorForState(32, Pair(BaseR.attr.content_opacity_08, BaseR.attr.brand_content))
        backToVideoRight.setFillColorForState(32, Pair(BaseR.attr.content_opacity_08, BaseR.attr.brand_content))

        // Only the main back-to-video button gets a click action here.
        backToVideo.setClickAction(ClickActionHandler2(16, this))
        updateSourceLabels(fragment.getArguments())

        // 设置适配器
        carousel.setAdapter(CarouselAdapter(this))
        miniCarousel.setAdapter(CarouselAdapter(this))

        // 初始透明度
        audioCover.setLayerDrawableSecondAlpha(1f)
        audioCoverLeft.setLayerDrawableSecondAlpha(1f)
        audioCoverRight.setLayerDrawableSecondAlpha(1f)

        // 注册 Motion 监听器
        val transitionListener = MotionTransitionListener(1, this)
        // The listener is added once per controller, in construction.
        motionLayout.addTransitionListener(transitionListener)

        // --- 点击事件配置 ---
        view.findViewById<View>(R.id.action_next)?.setOnClickListener(CarouselButtonListener(this, 0))
        view.findViewById<View>(R.id.action_previous)?.setOnClickListener(CarouselButtonListener(this, 1))
    }

    // =========================================================================================
    // 核心方法
    // =========================================================================================

    // --- 2. 核心数据与 UI ---

    fun refreshMedia(media: MediaWrapper?) {
        val index = PlaybackManager2.getCurrentIndex()

        setCarouselIndex(index, carousel)
        setCarouselIndex(index, miniCarousel)

        // Cached before rebinding so a media item that changes slot keeps its picture. For
        // example, after skipping forward, the old right cover's drawable has the same URI as the
        // new current media, so bindMedia shows it on the main cover while the real cover loads.
        drawableCache.clear()
        cacheCoverDrawable(audioCover)
        cacheCoverDrawable(audioCoverLeft)
        cacheCoverDrawable(audioCoverRight)

        // Main
        bindMedia(media, audioCover, songTitle, songSubtitle, tvTitle, tvArtist, backToVideo)

        // Left (Prev)
        var prevObj: MediaWrapper? = null
        // If the service call throws, the error is reported and prevObj stays null, so bindMedia
        // returns early and the left slot keeps its old content.
        try { prevObj = PlaybackManager2.getService("getPreviousMedia").getPreviousMedia() } catch(e: Exception) { PlaybackManager2.reportError(e) }

        bindMedia(prevObj, audioCoverLeft, songTitleLeft, songSubtitleLeft, tvTitleLeft, tvArtistLeft, backToVideoLeft)

        // Right (Next)
        var nextObj: MediaWrapper? = null
        try { nextObj = PlaybackManager2.getService("getNextMedia").getNextMedia() } catch(e: Exception) { PlaybackManager2.reportError(e) }

        bindMedia(nextObj, audioCoverRight, songTitleRight, songSubtitleRight, tvTitleRight, tvArtistRight, backToVideoRight)

        // Emptied again so no drawable is held past this refresh; entries that no slot used are
        // dropped here.
        drawableCache.clear()
    }

    fun setCarouselIndex(index: Int, carousel: Carousel) {
        // An unchanged index causes no jump.
        if (carousel.getCurrentIndex() == index) return

        // A carousel that is not attached yet gets the jump later, through post, instead of right
        // away.
        if (carousel.isAttachedToWindow) {
            carousel.jumpToIndex(index)
        } else {
            carousel.post(DispatchRunnable(6, this, carousel))
        }
    }

    /**
     * The flag is set before the jump call, whether or not the jump happens.
     */
    fun startTransition(transitionId: Int) {
        transitioning = true
        NavigationUtils.jumpMotionIfIdle(transitionId, motionLayout)
    }

    /**
     * All six dimensions take the same pendingState value, so the three containers always end up
     * the same size.
     */
    fun applyCoverConstraints(cs: androidx.constraintlayout.widget.ConstraintSet) {
        cs.constrainWidth(R.id.container_audio_cover_left, pendingState)
        cs.constrainHeight(R.id.container_audio_cover_left, pendingState)
        cs.constrainWidth(R.id.container_audio_cover_right, pendingState)
        cs.constrainHeight(R.id.container_audio_cover_right, pendingState)
        cs.constrainWidth(R.id.container_audio_cover_main, pendingState)
        cs.constrainHeight(R.id.container_audio_cover_main, pendingState)
    }

    /**
     * isVideo is true only when key_source equals "video_detail"; a null bundle or a missing key
     * gives the R.string.video label on all three buttons.
     */
    fun updateSourceLabels(args: Bundle?) {
        val isVideo = args?.getString("key_source", null) == "video_detail"
        backToVideo.setText(if (isVideo) R.string.back_to_video else R.string.video)
        backToVideoLeft.setText(if (isVideo) R.string.back_to_video else R.string.video)
        backToVideoRight.setText(if (isVideo) R.string.back_to_video else R.string.video)
    }

    /**
     * Null media or sheet state 8 leaves the button as it is. Mini bar shown, or state 6 or 7,
     * hides it. Otherwise, during a transition, only video media in state 4 or 5 shows it; outside
     * one, only video media in audio_detail_state does. For example, video media in state 5 during
     * a transition gives 0 (View.VISIBLE); any non-video gives 4 (View.INVISIBLE).
     */
    fun updateButtonVisibility(media: MediaWrapper?, button: LPButton) {
        val safeMedia = media ?: return
        val state = fragment.sheetState
        if (state == 8) return

        val isMiniBar = fragment.isMiniBarShown()
        var hidden = isMiniBar || state == 7 || state == 6
        if (!hidden) {
            val isExpand = ChartDataRef.isTransitioning(motionLayout)

            hidden = if (isExpand) {
                !((state == 5 || state == 4) && safeMedia.isVideo())
            } else {
                !(safeMedia.isVideo() && (motionLayout.getCurrentState() == R.id.audio_detail_state))
            }
        }
        button.setVisibility(if (hidden) 4 else 0)
    }

    // --- 3. 内部计算与绑定 ---

    fun bindMedia(
        media: MediaWrapper?,
        coverView: LPDefaultCoverImageView,
        titleView: TextView,
        subtitleView: TextView,
        artistTitleView: TextView,
        artistView: TextView,
        actionButton: LPButton
    ) {
        // Null media leaves every view of the slot unchanged.
        val safeMedia = media ?: return

        updateButtonVisibility(safeMedia, actionButton)

        artistView.setTag(safeMedia)

        // Artist text is not updated while the layout is in the audio_play_guide state.
        if (motionLayout.getCurrentState() != R.id.audio_play_guide) {
            artistView.setTextOrHide(safeMedia.getJoinedArtistNames() ?: "")
        }

        val artistNames = safeMedia.getJoinedArtistNames() ?: ""
        subtitleView.setText(artistNames)
        subtitleView.setVisibility(if (StringUtils.isBlank(artistNames)) 4 else 0)

        // The same media already bound (equal to the tag) skips the cover reload and the title and
        // size updates below; only visibility and artist texts were refreshed.
        if (safeMedia == coverView.getTag(R.id.media)) return

        coverView.setTag(R.id.media, safeMedia)

        // 只复用未被回收的位图封面
        val existCover = drawableCache.remove(safeMedia.getPlayableUriString())
        val defaultBitmap = if (existCover is BitmapDrawable && !existCover.bitmap.isRecycled) existCover else null

        if (safeMedia.isVideo()) {
            // The cover is loaded at the view's size once it has one.
            val coverSize = if (coverView.width > 0) coverView.width else -1
            val callback = ThumbnailListener(1, coverView, this)
            if (coverView.context != null) {
                val coverSource = SystemUtils.createCoverParcelable(safeMedia)
                val bitmapFallback = defaultBitmap ?: ResourceUtils.getDrawable(coverView.context, R.drawable.ic_placeholder_cover)

                // Without a cover source, the fallback is shown directly and no Glide request is
                // made.
                if (coverSource == null) {
                    coverView.setImageDrawable(bitmapFallback)
                } else {
                    var options = RequestOptions().centerCrop()
                        .override(coverSize, coverSize)
                        .disallowHardwareConfig()
                        .placeholder(bitmapFallback)
                    // When the mini bar animation is off, the view-width override is replaced by
                    // -1, -1.
                    if (!MiniBarAnimConfig.enableMinibarAnim) {
                        options = options.override(-1, -1)
                    }

                    // A failure while building the request is only printed; the tag already names
                    // the new media, so a later bind with the same media will not retry.
                    try {
                        @Suppress("UNCHECKED_CAST")
                        Glide.with(coverView.context)
                            .asBitmap()
                            .load(coverSource)
                            .apply(options)
                            .listener(callback as RequestListener<Bitmap>)
                            .into(coverView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            val callback = ThumbnailListener(1, coverView, this)
            val fallback = defaultBitmap ?: ResourceUtils.getDrawable(activity, R.drawable.ic_placeholder_cover)
            // Non-video media goes through CoverLoader with the activity as context, using the
            // same kind of listener and fallback.
            CoverLoader.loadCover(activity, safeMedia, coverView, 4, fallback, callback, true)
        }

        // Wide screens keep the single line set in init.
        if (!AppUtils2.isWideScreen()) {
            titleView.setMaxLines(2)
        }

        // -2 is WRAP_CONTENT; re-setting the layout params makes the view lay out again at its new
        // height.
        titleView.getLayoutParams().height = -2
        titleView.setLayoutParams(titleView.getLayoutParams())
        titleView.setText(safeMedia.getTitle())

        val ats = safeMedia.getJoinedArtistNames()
        subtitleView.setText(ats ?: "")

        subtitleView.getLayoutParams().height = -2
        subtitleView.setLayoutParams(subtitleView.getLayoutParams())

        artistTitleView.setText(safeMedia.getTitle())

        // Only the main slot loads waveform data, by identity with audioCover.
        if (audioCover == coverView) {
            loadWaveData(safeMedia)
        }
    }

    /**
     * Runs only when loudnessEnabled is true; null counts as off. A cache hit in
     * WaveformNormalizer.cache goes straight to waveView. A miss starts WaveformLoader on the IO
     * dispatcher, in the fragment's lifecycle scope, so the work is cancelled with that scope.
     */
    fun loadWaveData(media: MediaWrapper?) {
        val safeMedia = media ?: return
        if (fragment.loudnessEnabled == true) {
            val holder = ChildJobHolder()

            val url = safeMedia.getPlayableUriString()
            holder.value = WaveformNormalizer.cache[url]

            if (holder.value == null) {
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    WaveformLoader(holder, safeMedia, this@AudioCarouselController)
                }
            } else {
                waveView.waveData = holder.value as WaveData
            }
        }
    }

    /**
     * Nothing is cached without a drawable, a media tag or a playable URI. A later view with the
     * same URI overwrites the earlier entry.
     */
    fun cacheCoverDrawable(coverView: LPDefaultCoverImageView) {
        if (coverView.getDrawable() == null) return

        val media = coverView.getTag(R.id.media) as? MediaWrapper
        if (media != null) {
            val playableUriString = media.getPlayableUriString()
            if (playableUriString != null) {
                drawableCache[playableUriString] = coverView.getDrawable()
            }
        }
    }

    /**
     * Clearing the tag too means the next bindMedia on the main slot does not take the same-media
     * early return and loads the cover again.
     */
    fun clearCover(media: MediaWrapper?) {
        audioCover.setImageDrawable(null)
        audioCover.setTag(R.id.media, null)
    }

    // --- 5. 工具方法 ---

    /** Shows or hides the waveform, which only audio (or media playing as audio) has. */
    fun setVisible(visible: Boolean) {
        waveView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The tap-to-play hint under the mini bar shows while the guide is up and nothing plays. */
    fun updateTapToPlayGuide(shown: Boolean, playing: Boolean) {
        fragment.guideView?.visibility = if (shown && !playing) View.VISIBLE else View.GONE
    }

    /**
     * Both carousels are always enabled or disabled together.
     */
    fun setCarouselEnabled(enable: Boolean) {
        carousel.setEnableCarousel(enable)
        miniCarousel.setEnableCarousel(enable)
    }

    companion object {
        @JvmStatic
        fun applyCoverVisibility(controller: AudioCarouselController, visibility: Int, hide: Boolean) {
            when (visibility) {
                4, 6 -> controller.audioCoverLeft.setVisibility(if (hide) 4 else 0)
                5, 7 -> controller.audioCoverRight.setVisibility(if (hide) 4 else 0)
            }
        }
    }
}
