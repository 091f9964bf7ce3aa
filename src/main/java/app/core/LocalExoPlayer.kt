/*
 * Plays one local or remote video through a wrapped ExoPlayer, and adds subtitle merging, track
 * listing and selection by format id, and a reusable TextureView that moves between player views.
 * play(VideoPlayInfo) turns the info's URL, file path or content URI into a
 * ProgressiveMediaSource, merges any pending subtitle source, prepares the player and seeks to the
 * saved position. setSubtitle rebuilds that merge later when the subtitle URI changes. Track
 * queries go through collectTracks, which walks the track selector's mapped track info, and
 * choices are applied by rebuilding DefaultTrackSelector parameters. playInfo, videoSource,
 * subtitleSource and textureView are shared by these paths, and stop clears the first two.
 */
package app.core

import android.content.Context
import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Clock
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.image.ImageOutput
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelectionArray
import androidx.media3.extractor.DefaultExtractorsFactory
import com.alvatix.exoplayer.R
import com.alvatix.exoplayer.impl.BasePlayerView
import com.alvatix.exoplayer.impl.TrackInfo
import com.alvatix.exoplayer.impl.VideoPlayInfo
import java.io.File
import java.io.IOException

/**
 * Wraps an ExoPlayer and delegates most calls to it, while keeping its own playback state,
 * texture view, and video and subtitle sources.
 */
class LocalExoPlayer private constructor(
    private val trackSelector: DefaultTrackSelector,
    private val renderersFactory: DefaultRenderersFactory,
    config: ExoLocalPlayerConfig,
    @JvmField val player: ExoPlayer,
) : BasePlayer(config.context, config), ExoPlayer by player {

    /**
     * The player is built on the main looper, so the wrapped ExoPlayer must be called from the
     * main thread and delivers its callbacks there; the same track selector and renderers factory
     * are kept for later selection and renderer-mode changes.
     */
    constructor(
        trackSelector: DefaultTrackSelector,
        renderersFactory: DefaultRenderersFactory,
        loadControl: LoadControl,
        config: ExoLocalPlayerConfig,
    ) : this(
        trackSelector, renderersFactory, config,
        ExoPlayer.Builder(config.context, renderersFactory)
            .setLoadControl(loadControl)
            .setLooper(Looper.getMainLooper())
            .setTrackSelector(trackSelector)
            .setAnalyticsCollector(DefaultAnalyticsCollector(Clock.DEFAULT))
            .build(),
    )

    /**
     * Mirrors the last value passed to setPlaybackStateValue. getPlaybackState returns it instead
     * of the wrapped player's state, and it starts at 1.
     */
    @JvmField
    var currentState: Int
    private var startPositionMs: Long
    /**
     * The VideoPlayerListener built with 1 is kept in this field so that release can remove it;
     * the one built with 0 is only held by the player.
     */
    private val playerListener: PlayerListener2
    private val appContext: Context
    private lateinit var dataSourceFactory: DataSource.Factory
    private lateinit var extractorsFactory: DefaultExtractorsFactory
    /**
     * The video filter backs getVideoTracks and getVideoTrackCount, and the audio filter backs
     * getAudioTracks, getAudioTrackCount and getSelectedAudioTrackId, each used as the predicate
     * for collectTracks.
     */
    private val videoTrackFilter: ShapeCorner
    private val audioTrackFilter: ShapeCorner

    /**
     * Created on the first attachView and then reused, being moved from container to container;
     * stop and setPlayWhenReady set its keepScreenOn.
     */
    private var textureView: TextureView? = null
    /**
     * Set by play and cleared by stop. setSubtitle re-prepares the player only while this is
     * non-null, using it as the base of the merge.
     */
    private var videoSource: ProgressiveMediaSource? = null
    /**
     * Rebuilt by play and setSubtitle from playInfo's pending subtitle fields, and null when
     * either field is missing.
     */
    private var subtitleSource: SingleSampleMediaSource? = null
    /**
     * Only stored by setTextOutput and returned by getTextOutput; it is never handed to the
     * wrapped player here.
     */
    private var textTrackListener: Any? = null
    @JvmField
    var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Returned by getSessionId; this class never assigns it past its initial zero.
     */
    @JvmField
    var audioSessionId = 0

    // Told of video size, first frame and cues; see addVideoListener.
    @JvmField
    var listener: androidx.media3.common.Player.Listener? = null
    /**
     * getVideoSize falls back to VideoSize.UNKNOWN while this is null.
     */
    @JvmField
    var videoSize: VideoSize? = null

    init {
        this.currentState = 1
        this.startPositionMs = -1L
        this.playerListener = VideoPlayerListener(this, 1)
        val playerStateObserver = PlayerStateObserver(this)
        this.appContext = config.context.applicationContext

        // Both VideoPlayerListener instances and the analytics observer are registered once here,
        // for the lifetime of the wrapped player.
        this.player.addListener(this.playerListener)
        val secondListener = VideoPlayerListener(this, 0)
        this.player.addListener(secondListener)
        this.player.addAnalyticsListener(playerStateObserver)

        // One DefaultDataSource.Factory serves both the video source in play and the subtitle
        // source in buildSubtitleSource, so file, content and network URIs load the same way for
        // both.
        this.dataSourceFactory = DefaultDataSource.Factory(this.appContext)

        // Constant bitrate seeking is enabled, then for all streams.
        val extractors = DefaultExtractorsFactory()
        extractors.setConstantBitrateSeekingEnabled(true)
        extractors.setConstantBitrateSeekingAlwaysEnabled(true)
        this.extractorsFactory = extractors

        this.videoTrackFilter = ShapeCorner(2)
        this.audioTrackFilter = ShapeCorner(0)
    }

    /**
     * super runs first, then currentState is updated so that getPlaybackState reports the same
     * value the base class recorded.
     */
    override fun setPlaybackStateValue(state: Int) {
        super.setPlaybackStateValue(state)
        this.currentState = state
    }

    override fun clearVideoTextureView(textureView: TextureView?) = this.player.clearVideoTextureView(textureView)

    override fun getVideoSize(): VideoSize {
        val size = this.videoSize
        return size ?: VideoSize.UNKNOWN
    }

    /**
     * Walks the player's current selections renderer by renderer and returns the id of the first
     * selected format that the audio filter accepts. Renderers with no selection give null entries
     * and are skipped. The result is null when nothing matches or when the matching format has no
     * id.
     */
    fun getSelectedAudioTrackId(): String? {
        val selections = this.player.getCurrentTrackSelections()
        for (i in 0 until selections.length) {
            val selection = selections.get(i)
            var j = 0
            while (selection != null && j < selection.length()) {
                val format = selection.getFormat(j)
                if (this.audioTrackFilter.matches(format)) {
                    return format.id
                }
                j++
            }
        }
        return null
    }

    /**
     * play_stop is reported while playInfo is still set, before resetPlayInfo(null) clears it. A
     * failing player.stop is only traced, so the source and play info are still cleared
     * afterwards.
     */
    override fun stop(reason: String?) {
        super.stop(reason)
        this.playbackTracker.reportEvent("play_stop", this.playInfo, reason)
        try {
            this.player.stop()
        } catch (e: Exception) {
            e.toString()
            SystemUtils.trace()
        }
        // With videoSource cleared, a later setSubtitle only stores the subtitle until the next
        // play supplies a new source.
        this.videoSource = null
        resetPlayInfo(null)
        val view = this.textureView
        if (view != null) {
            view.keepScreenOn = false
        }
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) = this.player.setVideoSurfaceView(surfaceView)

    /**
     * pendingContentUri is the subtitle URI and pendingSourceUrl its MIME type, as setSubtitle
     * stores them. Both must be set, or the result is null. The subtitle source is given
     * C.TIME_UNSET as its duration.
     */
    fun buildSubtitleSource(): SingleSampleMediaSource? {
        val info = this.playInfo ?: return null
        val subtitleUri = info.pendingContentUri
        val mimeType = info.pendingSourceUrl
        if (subtitleUri != null && mimeType != null) {
            val builder = MediaItem.SubtitleConfiguration.Builder(subtitleUri)
            builder.setMimeType(mimeType)
            builder.setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            val request = builder.build()
            return SingleSampleMediaSource.Factory(this.dataSourceFactory).createMediaSource(request, C.TIME_UNSET)
        }
        return null
    }

    /**
     * A null or empty id disables every video-type renderer. Any other id re-enables them and then
     * overrides the selection with the track whose format id matches.
     */
    override fun selectVideoTrack(trackId: String?) {
        if (TextUtils.isEmpty(trackId)) {
            setTrackTypeEnabled(2, false)
        } else {
            setTrackTypeEnabled(2, true)
            selectTrackById(trackId)
        }
    }

    /**
     * Walks every renderer, track group and track of the selector's mapped info and keeps the
     * formats the predicate accepts. Before tracks are mapped the info is null and the result is
     * empty. Titles count matches, not positions: the third match, with language "en", gets the
     * track string formatted with 3 plus " - [en]". A format without an id gets an empty id.
     */
    fun collectTracks(trackFilterPredicate: TrackFilterPredicate): Array<TrackInfo> {
        val mappedTracks = this.trackSelector.currentMappedTrackInfo
        val trackInfos = ArrayList<TrackInfo>()

        var rendererIndex = 0
        while (mappedTracks != null && rendererIndex < mappedTracks.rendererCount) {
            val trackGroups = mappedTracks.getTrackGroups(rendererIndex)
            for (groupIndex in 0 until trackGroups.length) {
                val trackGroup = trackGroups.get(groupIndex)
                for (trackIndex in 0 until trackGroup.length) {
                    val format: Format = trackGroup.getFormat(trackIndex)
                    if (trackFilterPredicate.matches(format)) {
                        val id = format.id ?: ""
                        val title = this.appContext.getString(R.string.track, trackInfos.size + 1)
                        val language = format.language
                        val name = if (!TextUtils.isEmpty(language)) "$title - [$language]" else title
                        trackInfos.add(TrackInfo(rendererIndex, groupIndex, trackIndex, id, name))
                    }
                }
            }
            rendererIndex++
        }
        return trackInfos.toTypedArray()
    }

    /**
     * Only the first match is used. A non-empty result means the mapped info was non-null when
     * collectTracks ran, which the !! below relies on. The override replaces any earlier override
     * for the same renderer and track groups.
     */
    fun selectTrackById(trackId: String?) {
        val trackInfos = collectTracks(ConscryptPlatform2(trackId))
        if (trackInfos.isEmpty()) {
            return
        }
        val trackInfo = trackInfos[0]
        val rendererIndex = trackInfo.rendererIndex
        val selector = this.trackSelector
        val mappedTracks = selector.currentMappedTrackInfo!!
        val trackGroups = mappedTracks.getTrackGroups(trackInfo.rendererIndex)
        val selectionOverride = DefaultTrackSelector.SelectionOverride(trackInfo.trackGroupIndex, trackInfo.formatIndex)
        val parametersBuilder = selector.buildUponParameters()
        parametersBuilder.setSelectionOverride(rendererIndex, trackGroups, selectionOverride)
        selector.setParameters(parametersBuilder)
    }

    /**
     * The info and the flag are handed to VideoPlayEventUpdater on an IO coroutine in the default
     * settings' scope, and the player call follows whatever happens there. Player exceptions are
     * only logged. The flag is also saved on playInfo, where play reads it back after preparing.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        val tracker = ServiceProvider2.getDefaultSettings()
        val info = this.playInfo
        AppUtils4.launchCoroutine(tracker.scope, kotlinx.coroutines.Dispatchers.IO, 0, VideoPlayEventUpdater(info, playWhenReady, tracker, null), 2)
        try {
            this.player.setPlayWhenReady(playWhenReady)
        } catch (e: Exception) {
            SystemUtils.logException(e)
        }
        val view = this.textureView
        if (view != null) {
            view.keepScreenOn = playWhenReady
        }
        val current = this.playInfo
        if (current != null) {
            current.playWhenReady = playWhenReady
        }
    }

    /**
     * Only the first renderer whose renderer type is 2 (video) is toggled. Nothing happens when there is none.
     */
    fun setVideoRendererDisabled(disabled: Boolean) {
        // Linear search for the first renderer of type 2. -1 marks that none was found, which ends
        // the method without touching the selector.
        val exoPlayer = this.player
        val rendererCount = exoPlayer.getRendererCount()
        var videoIndex = 0
        while (true) {
            if (videoIndex >= rendererCount) {
                videoIndex = -1
                break
            }
            if (exoPlayer.getRendererType(videoIndex) == 2) {
                break
            }
            videoIndex++
        }
        if (videoIndex == -1) {
            return
        }
        this.trackSelector.setParameters(this.trackSelector.buildUponParameters().setRendererDisabled(videoIndex, disabled))
    }

    /**
     * Unlike setVideoRendererDisabled, every renderer of the matching renderer type is toggled. Only
     * type 2 is recorded in playInfo.videoEnabled.
     */
    fun setTrackTypeEnabled(trackType: Int, enabled: Boolean) {
        // Each matching renderer gets its own setParameters call, so with two audio renderers the
        // parameters are rebuilt twice.
        val exoPlayer = this.player
        val rendererCount = exoPlayer.getRendererCount()
        for (i in 0 until rendererCount) {
            if (exoPlayer.getRendererType(i) == trackType) {
                this.trackSelector.setParameters(this.trackSelector.buildUponParameters().setRendererDisabled(i, !enabled))
            }
        }
        if (trackType == 2) {
            val info = this.playInfo
            if (info != null) {
                info.videoEnabled = enabled
            }
        }
    }

    override fun getPlayerName(): String = "ExoLocalPlayer:1.4.0"

    override fun getVideoFormat(): Format? = this.player.getVideoFormat()

    override fun getAudioFormat(): Format? = this.player.getAudioFormat()

    /**
     * Returns the shared companion set, so every instance reports the same three kinds.
     */
    override fun getSupportedTrackKinds(): Set<TrackKind> = hiddenTrackTypes

    override fun getCurrentCues(): androidx.media3.common.text.CueGroup = this.player.getCurrentCues()

    // Position is capped at the duration once the duration is known.
    override fun getCurrentPosition(): Long {
        val duration = getDuration()
        val position = this.player.getCurrentPosition()
        return if (1L > duration || duration >= position) position else duration
    }

    override fun setTrackSelectionParameters(baseParameters: androidx.media3.common.TrackSelectionParameters) = this.player.setTrackSelectionParameters(baseParameters)

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) = this.player.clearVideoSurfaceView(surfaceView)

    fun getAudioTrackCount(): Int = collectTracks(this.audioTrackFilter).size

    // An unset duration is reported as zero.
    override fun getDuration(): Long {
        // -9223372036854775807 is C.TIME_UNSET. Turning it into 0 is what makes getCurrentPosition
        // skip its cap.
        val duration = this.player.getDuration()
        return if (duration == -9223372036854775807L) 0L else duration
    }

    fun getAudioTracks(): Array<TrackInfo> = collectTracks(this.audioTrackFilter)

    override fun getCurrentTimeline(): androidx.media3.common.Timeline = this.player.getCurrentTimeline()

    override fun getPlaybackParameters(): PlaybackParameters = this.player.getPlaybackParameters()

    override fun getPlaybackState(): Int = this.currentState

    override fun getRepeatMode(): Int = this.player.getRepeatMode()

    /**
     * The command is wrapped in a TaskRunnable and posted to the main thread, so it runs later and
     * not inside this call.
     */
    fun postCommand(command: Int) {
        MainThreadExecutor.post(TaskRunnable(command, 7, this))
    }

    override fun getVideoTrackCount(): Int = collectTracks(this.videoTrackFilter).size

    /**
     * Only the base class's listener list changes; the wrapped ExoPlayer's own listeners are not
     * touched.
     */
    override fun removeListener(listener: PlayerListener2) {
        this.listeners.remove(listener)
    }

    /**
     * The texture view is removed only when it sits in this view's container. The object stays in
     * textureView, so the next attachView can reuse it.
     */
    override fun detachView(view: BasePlayerView?) {
        if (view == null) {
            return
        }
        val videoContainer = view.getVideoContainer() ?: return
        val current = this.textureView
        if (current != null && current.parent === videoContainer) {
            try {
                videoContainer.removeView(this.textureView)
            } catch (e: Exception) {
                e.toString()
                SystemUtils.trace()
            }
        }
    }

    override fun getApplicationLooper(): Looper = this.player.getApplicationLooper()

    fun getSessionId(): Int = this.audioSessionId

    override fun getTrackSelectionParameters(): androidx.media3.common.TrackSelectionParameters = this.player.getTrackSelectionParameters()

    fun selectAudioTrack(trackId: String?) {
        if (TextUtils.isEmpty(trackId)) {
            setTrackTypeEnabled(1, false)
        } else {
            setTrackTypeEnabled(1, true)
            selectTrackById(trackId)
        }
    }

    override fun setVideoTextureView(textureView: TextureView?) = this.player.setVideoTextureView(textureView)

    override fun pause() = this.player.pause()

    override fun play() = this.player.play()

    override fun prepare() = this.player.prepare()

    /**
     * A null view disables the first video renderer. A real view enables it again before anything
     * is attached.
     */
    override fun attachView(view: BasePlayerView?) {
        if (view == null) {
            setVideoRendererDisabled(true)
            return
        }
        setVideoRendererDisabled(false)
        val videoContainer = view.getVideoContainer() ?: return

        // Already shown in this container, so there is nothing to move.
        val current = this.textureView
        if (current != null && current.parent != null) {
            if (this.textureView!!.parent === videoContainer) {
                return
            }
        }
        // The texture view is created and connected to the player only once; later attaches only
        // move it between containers.
        if (this.textureView == null) {
            val newView = TextureView(this.appContext)
            this.textureView = newView
            val outputView: View = newView
            val exoPlayer = this.player
            if (outputView is SurfaceView) {
                exoPlayer.setVideoSurfaceView(outputView)
            } else {
                exoPlayer.setVideoTextureView(newView)
            }
        }

        val childCount = videoContainer.childCount
        // Walks backwards so that removing a child does not shift the children still to be
        // checked. Every other TextureView or SurfaceView in the container is dropped.
        for (index in childCount - 1 downTo 0) {
            val childView = videoContainer.getChildAt(index)
            if (childView is TextureView || childView is SurfaceView) {
                videoContainer.removeView(childView)
            }
        }

        // A view still held by another container cannot be added to a new one, so that whole
        // container is emptied first.
        if (this.textureView!!.parent != null) {
            val parent = this.textureView!!.parent
            (parent as ViewGroup).removeAllViews()
        }
        // -1 is MATCH_PARENT for both sides. Index 0 puts the video beneath the container's other
        // children.
        val params = ViewGroup.LayoutParams(-1, -1)
        this.textureView!!.layoutParams = params
        videoContainer.addView(this.textureView, 0)
    }

    override fun getCurrentTrackSelections(): TrackSelectionArray = this.player.getCurrentTrackSelections()

    override fun play(videoPlayInfo: VideoPlayInfo?): Boolean {
        val exoPlayer = this.player
        if (videoPlayInfo == null) {
            return false
        }
        // An info with no file URL, no video URL and no non-empty content URI is rejected before
        // any state changes.
        if (TextUtils.isEmpty(videoPlayInfo.fileUrl) && TextUtils.isEmpty(videoPlayInfo.videoUrl)) {
            val uri = videoPlayInfo.contentUri
            if (uri == null || TextUtils.isEmpty(uri.toString())) {
                return false
            }
        }
        // Read before resetPlayInfo runs, and later used to force load logging on a retry.
        val forceLoadLog = videoPlayInfo.hasLogError || videoPlayInfo.hasLogStop
        resetPlayInfo(videoPlayInfo)
        // When resetPlayer is false, the info is only recorded and the flag flipped, with true
        // returned; the next play call with this info does the loading.
        if (!videoPlayInfo.resetPlayer) {
            videoPlayInfo.resetPlayer = true
            return true
        }
        val loadCount = videoPlayInfo.retryTime
        var source: ProgressiveMediaSource? = null
        var mediaSource: MediaSource? = null
        // load_start and the played_count increment happen on the first attempt, or when the info
        // logged an error or stop. With retryTime 2 and neither flag set, both are skipped.
        if (loadCount == 0 || forceLoadLog) {
            val logger = this.playbackTracker
            logger.reportEvent("load_start", videoPlayInfo, null)
            val preferences = this.appContext.getSharedPreferences("play_counter", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putInt("played_count", preferences.getInt("played_count", 0) + 1)
            editor.apply()
        }
        setPlaybackStateValue(10001)
        // contentUri is used only when videoUrl is empty; otherwise, or when contentUri is null,
        // videoUrl is parsed.
        var parse = (if (TextUtils.isEmpty(videoPlayInfo.videoUrl)) videoPlayInfo.contentUri else null) ?: Uri.parse(videoPlayInfo.videoUrl)
        // When fileType is not 3, a path with no scheme such as /sdcard/a.mp4 becomes a file URI.
        // When it is 3, a document URI that is missing or unreadable, or any non-document URI, is
        // replaced by the resolveUri result if one is found.
        if (videoPlayInfo.fileType != 3) {
            if (TextUtils.isEmpty(parse.scheme)) {
                parse = Uri.fromFile(File(videoPlayInfo.videoUrl))
            }
        } else if (UriValidator.isDocumentUri(parse)) {
            val document = CoverResolver.fromUri(parse, AppGlobals.appContext)
            val exists = document.exists()
            val readable = if (exists) document.canRead() else false
            if (!exists || !readable) {
                val resolvedUri = resolveUri(videoPlayInfo)
                if (resolvedUri != null) {
                    parse = resolvedUri
                }
            }
        } else {
            val resolvedUri = resolveUri(videoPlayInfo)
            if (resolvedUri != null) {
                parse = resolvedUri
            }
        }

        val factory = this.dataSourceFactory
        val extractors = this.extractorsFactory
        if (parse != null) {
            source = ProgressiveMediaSource.Factory(factory, extractors).createMediaSource(MediaItem.fromUri(parse))
            mediaSource = source
        }
        this.videoSource = source
        // A missing source is reported through handlePlayerError as VIDEO_SOURCE_EMPTY, and play
        // returns false.
        if (mediaSource == null) {
            handlePlayerError(ExoPlaybackException.createForSource(IOException("VIDEO_SOURCE_EMPTY"), PlaybackException.ERROR_CODE_UNSPECIFIED))
            return false
        }
        setPlaybackStateValue(10003)
        // A pending subtitle is merged with the video, so both are prepared together as one
        // source.
        this.subtitleSource = buildSubtitleSource()
        if (this.subtitleSource != null) {
            mediaSource = MergingMediaSource(mediaSource, this.subtitleSource!!)
        }
        // Failures while setting the source or preparing are only logged, and the method still
        // goes on to enable renderers and seek.
        try {
            this.renderersFactory.setExtensionRendererMode(videoPlayInfo.rendererMode)
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()
        } catch (e: Exception) {
            SystemUtils.logException(e)
        }
        val rendererCount = exoPlayer.getRendererCount()
        // Every renderer is enabled again, which undoes an earlier attachView(null) or a selection
        // that disabled a track type; videoEnabled is set to match.
        for (i in 0 until rendererCount) {
            this.trackSelector.setParameters(this.trackSelector.buildUponParameters().setRendererDisabled(i, false))
        }
        val current = this.playInfo
        if (current != null) {
            current.videoEnabled = true
        }
        // playInfo's saved flag is applied again, so an info that asked not to play stays paused
        // after preparing.
        if (!current!!.playWhenReady) {
            setPlayWhenReady(false)
        }
        val positionMs = this.playInfo!!.position
        // The saved position is used once and then zeroed, so a later play of the same info starts
        // from the default position. If the seek throws, the position is kept.
        if (positionMs > 0L) {
            try {
                exoPlayer.seekTo(positionMs)
                this.playInfo!!.position = 0L
            } catch (e: Exception) {
                e.toString()
                SystemUtils.trace()
            }
        }
        return true
    }

    /**
     * Loads the same info again after a failed load. A retry is not a first load, so no new
     * load_start is logged unless the info logged an error or stop.
     */
    fun retryPlayback(videoPlayInfo: VideoPlayInfo?): Boolean = play(videoPlayInfo)

    override fun release() {
        // The reporter is cleared before the player is released.
        this.playbackTracker.reporter = null
        val exoPlayer = this.player
        exoPlayer.removeListener(this.playerListener)
        exoPlayer.release()
    }

    override fun seekTo(index: Int, positionMs: Long) = this.player.seekTo(index, positionMs)

    /**
     * The base class sees the position before the player does. On failure, the logged message
     * includes the requested position and the player's raw duration.
     */
    override fun seekTo(positionMs: Long) {
        val exoPlayer = this.player
        super.seekTo(positionMs)
        try {
            exoPlayer.seekTo(positionMs)
        } catch (e: Exception) {
            SystemUtils.logException(IllegalStateException("seek fail windowPositionMs=" + positionMs + " duration=" + exoPlayer.getDuration(), e))
        }
    }

    override fun setImageOutput(imageOutput: ImageOutput?) = this.player.setImageOutput(imageOutput)

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) = this.player.setPlaybackParameters(playbackParameters)

    override fun setPlaybackSpeed(f: Float) {
        // Only the speed changes; the pitch is held at 1.0.
        val parameters = PlaybackParameters(f, 1.0f)
        this.player.setPlaybackParameters(parameters)
    }

    override fun setRepeatMode(repeatMode: Int) = this.player.setRepeatMode(repeatMode)

    override fun stop() = this.player.stop()

    /**
     * Duplicates are ignored, so each listener is held once however often it is added.
     */
    override fun addListener(listener: PlayerListener2) {
        val registered = this.listeners
        if (!registered.contains(listener)) {
            registered.add(listener)
        }
    }

    override fun getVideoTracks(): Array<TrackInfo> = collectTracks(this.videoTrackFilter)

    override fun getRendererType(index: Int): Int = this.player.getRendererType(index)

    override fun getPlaybackSpeed(): Float = this.player.getPlaybackParameters().speed

    override fun getMediaMetadata(): androidx.media3.common.MediaMetadata = this.player.getMediaMetadata()

    override fun getRendererCount(): Int = this.player.getRendererCount()

    override fun getTextOutput(): Any? = this.textTrackListener

    override fun addVideoListener(listener: Any?) {
        // Only one such listener is held; each call replaces the previous one.
        this.listener = listener as androidx.media3.common.Player.Listener?
    }

    override fun removeVideoListener(listener: Any?) {
        // Only the same instance clears it, so a stale remove cannot drop a newer listener.
        if (this.listener === listener) {
            this.listener = null
        }
    }

    /**
     * changed compares the old URI text with trackUri: from null to "a" counts as changed, and
     * from "a" to "a" does not. The fields and subtitleSource are updated either way. The player
     * is re-prepared only when the URI changed and a video is loaded. A null trackUri re-prepares
     * the bare video, which removes the subtitle. setMediaSource resets playback to the default
     * position.
     */
    override fun setSubtitle(trackUri: String?, mimeType: String) {
        val info = this.playInfo
        if (info != null) {
            val previousUri = info.pendingContentUri
            val changed = if (previousUri != null) !TextUtils.equals(previousUri.toString(), trackUri) else trackUri != null
            info.pendingContentUri = if (trackUri != null) Uri.parse(trackUri) else null
            info.pendingSourceUrl = mimeType
            val subtitleTrack = buildSubtitleSource()
            this.subtitleSource = subtitleTrack
            if (changed && this.videoSource != null) {
                val exoPlayer = this.player
                var mediaSource: MediaSource? = this.videoSource
                if (subtitleTrack != null) {
                    mediaSource = MergingMediaSource(this.videoSource!!, this.subtitleSource!!)
                }
                try {
                    exoPlayer.setMediaSource(mediaSource!!)
                    exoPlayer.prepare()
                } catch (e: Exception) {
                    SystemUtils.logTaggedException("updateSubtitle", e)
                }
            }
        }
    }

    override fun setTextOutput(listener: Any?) {
        this.textTrackListener = listener
    }

    override fun getPlayerError(): ExoPlaybackException? = this.player.getPlayerError()

    companion object {
        @JvmField
        val hiddenTrackTypes: Set<TrackKind> = setOf(TrackKind.SUBTITLE, TrackKind.AUDIO_TRACK, TrackKind.AUDIO_TRACK_DISABLE)

        @JvmStatic
        fun resolveUri(videoPlayInfo: VideoPlayInfo): Uri? {
            val documentTree = videoPlayInfo.coverResolver
            if (documentTree != null) {
                try {
                    val document = documentTree.findFile(AppHelper2.getLastPathSegment(videoPlayInfo.fileUrl))
                    if (document != null) {
                        return document.uri
                    }
                } catch (e: Exception) {
                    SystemUtils.logException(e)
                }
            }
            return null
        }
    }
}
