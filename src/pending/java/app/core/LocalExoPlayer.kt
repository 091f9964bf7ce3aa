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
import androidx.media3.common.Format
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.image.ImageOutput
import androidx.media3.exoplayer.trackselection.TrackSelectionArray
import com.alvatix.exoplayer.R
import com.alvatix.exoplayer.impl.BasePlayerView
import com.alvatix.exoplayer.impl.TrackInfo
import com.alvatix.exoplayer.impl.VideoPlayInfo
import java.io.File

/**
 * Wraps an ExoPlayerCore and delegates most calls to it, while keeping its own playback state,
 * texture view, and video and subtitle sources.
 */
class LocalExoPlayer(
    private val trackSelector: PlayerTrackSelector,
    renderersFactory: LocalRenderersFactory,
    rendererProvider: RendererProvider,
    config: ExoLocalPlayerConfig,
) : BasePlayer(config.context, config), ExoPlayer {

    private val renderersFactory: RenderersFactoryBase
    private val player: ExoPlayer
    private var currentState: Int
    private var startPositionMs: Long
    private val playerListener: PlayerListener2
    private val appContext: Context
    private lateinit var dataSourceFactory: PlayerSettingsDataSource
    private lateinit var extractorsFactory: ExtractorsFactoryImpl
    private val videoTrackFilter: ShapeFilter
    private val audioTrackFilter: ShapeFilter

    private var textureView: TextureView? = null
    private var videoSource: VideoMediaSource? = null
    private var subtitleSource: SubtitleMediaSource? = null
    private var textTrackListener: BooleanTarget? = null
    private var loudnessEnhancer: LoudnessEnhancer? = null
    private var audioSessionId = 0
    private var videoSize: VideoDimensions? = null

    init {
        // Each setter is guarded by checkState(!buildCalled). buildCalled is set before the player
        // is constructed, so this builder cannot configure a second player.
        val builder = PlayerBuilder(config.context, renderersFactory)
        Checks.checkStateFlag(!builder.buildCalled)
        builder.loadControlSupplier = InstanceSupplier(0, rendererProvider)
        val mainLooper = Looper.getMainLooper()
        Checks.checkStateFlag(!builder.buildCalled)
        // The player is bound to the main thread's looper.
        builder.looper = mainLooper
        Checks.checkStateFlag(!builder.buildCalled)
        builder.trackSelectorSupplier = InstanceSupplier(1, trackSelector)
        val analyticsCollector = PlaybackAnalyticsCollector(PlayerClock.DEFAULT)
        Checks.checkStateFlag(!builder.buildCalled)
        builder.analyticsCollectorFunction = AnalyticsCollectorFunction(analyticsCollector)
        Checks.checkStateFlag(!builder.buildCalled)
        builder.buildCalled = true
        val builtPlayer = ExoPlayerCore(builder)

        this.renderersFactory = renderersFactory
        this.player = builtPlayer
        this.currentState = 1
        this.startPositionMs = -1L
        this.playerListener = VideoPlayerListener(this, 1)
        val playerStateObserver = PlayerStateObserver(this)
        this.appContext = config.context.applicationContext

        (this.player as ExoPlayerCore).listeners.add(this.playerListener)
        val secondListener = VideoPlayerListener(this, 0)
        (this.player as ExoPlayerCore).listeners.add(secondListener)
        (this.player as ExoPlayerCore).addAnalyticsListener(playerStateObserver)

        val contextDataSourceFactory = ContextDataSourceFactory(this.appContext)
        this.dataSourceFactory = PlayerSettingsDataSource(this.appContext, contextDataSourceFactory)

        val extractors = ExtractorsFactoryImpl()
        // The bitrate flag is set under the factory's own lock, then seeking is enabled for all
        // streams.
        synchronized(extractors) {
            extractors.constantBitrateSeekingEnabled = true
        }
        extractors.enableSeekingAlways()
        this.extractorsFactory = extractors

        // These filters also drive the audio and video track lists and counts.
        this.videoTrackFilter = ShapeFilter(2)
        this.audioTrackFilter = ShapeFilter(0)
    }

    override fun A(): Long = this.player.A()

    override fun B(): Int = this.player.B()

    /**
     * getPlaybackState returns this mirrored value rather than the inner player's state, so load
     * states such as 10001 and 10003 are what callers see.
     */
    override fun setPlaybackStateValue(state: Int) {
        super.setPlaybackStateValue(state)
        this.currentState = state
    }

    override fun clearVideoTextureView(textureView: TextureView?) = this.player.clearVideoTextureView(textureView)

    override fun D(): VideoDimensions {
        val size = this.videoSize
        return size ?: VideoDimensions.UNKNOWN
    }

    /**
     * Returns the id of the first selected format that passes the audio filter, skipping null
     * selections. Returns null when nothing matches.
     */
    override fun getSelectedAudioTrackId(): String? {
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

    override fun F() = this.player.F()

    /**
     * Errors from stop() are swallowed so the source, play info and keep-screen-on flag are always
     * cleared.
     */
    override fun stopPlayback(reason: String?) {
        super.stopPlayback(reason)
        this.mediaPlayerLogger.log("play_stop", this.playInfo, reason)
        try {
            this.player.stop()
        } catch (e: Exception) {
            e.toString()
            SystemUtils.trace()
        }
        this.videoSource = null
        attachPlayInfo(null)
        val view = this.textureView
        if (view != null) {
            view.keepScreenOn = false
        }
    }

    override fun H(mediaSourceBase: MediaSourceBase) = this.player.H(mediaSourceBase)

    override fun I(): Boolean = this.player.I()

    override fun J(): Int = this.player.J()

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) = this.player.setVideoSurfaceView(surfaceView)

    /**
     * A source is built only when both the subtitle URI and the MIME type are set, and it is
     * marked as default.
     */
    fun buildSubtitleSource(): SubtitleMediaSource? {
        val info = this.playInfo ?: return null
        val subtitleUri = info.subtitleUri
        val mimeType = info.subtitleMimeType
        if (subtitleUri != null && mimeType != null) {
            val builder = SubtitleRequestBuilder(subtitleUri)
            builder.setMimeType(mimeType)
            builder.markDefault()
            val request = builder.build()
            return JsonTrackFactory(this.dataSourceFactory).createMediaSource(request)
        }
        return null
    }

    /**
     * A null or empty id disables every type-2 renderer. Otherwise they are enabled before the id
     * is selected.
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
     * Walks renderer, then group, then track. The result is empty until the selector has mapped
     * track info.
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
                        // Numbers count only matching tracks, so the third match gets 3. A
                        // language is appended, as in "... - [en]". A missing format id becomes
                        // "".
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

    override fun M() = this.player.M()

    /**
     * Only the first matching track is used, and a missing id is a no-op.
     */
    fun selectTrackById(trackId: String?) {
        val trackInfos = collectTracks(TrackIdFilter(trackId))
        if (trackInfos.isEmpty()) {
            return
        }
        val trackInfo = trackInfos[0]
        val rendererIndex = trackInfo.rendererIndex
        val selector = this.trackSelector
        // This is non-null here because collectTracks returns a non-empty result only when mapped
        // track info exists.
        val mappedTracks = selector.currentMappedTrackInfo!!
        val trackGroups = mappedTracks.getTrackGroups(trackInfo.rendererIndex)
        val selectionOverride = DefaultTrackSelectionOverride(intArrayOf(trackInfo.trackIndex), trackInfo.groupIndex)
        val parametersBuilder = SelectorParametersBuilder(selector.getParameters())
        val overrides = parametersBuilder.selectionOverrides
        var rendererOverrides: MutableMap<TrackGroupList, DefaultTrackSelectionOverride>? = overrides.get(rendererIndex)
        if (rendererOverrides == null) {
            rendererOverrides = HashMap()
            overrides.put(rendererIndex, rendererOverrides)
        }
        // The override is keyed by this renderer's track groups and is written only when absent or
        // different. Other renderers' overrides are kept.
        if (!rendererOverrides.containsKey(trackGroups) || !ObjectUtils.areEqual(rendererOverrides[trackGroups], selectionOverride)) {
            rendererOverrides[trackGroups] = selectionOverride
        }
        selector.setParameters(SelectorParameters(parametersBuilder))
    }

    /**
     * The state update is launched on the io dispatcher before the player call. If the player
     * throws, the failure is logged and the screen-on flag and playInfo are still updated.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        val tracker = PlaybackTrackers.get()
        val info = this.playInfo
        Checks.launchTask(tracker.scope, tracker.dispatchers.io, 0, PlaybackStateUpdate(info, playWhenReady, tracker, null), 2)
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
     * Only the first renderer whose u0 value is 2 is toggled. Nothing happens when there is none.
     */
    fun setVideoRendererDisabled(disabled: Boolean) {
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
        JsonStore.setRendererDisabled(this.trackSelector, videoIndex, disabled)
    }

    override fun O(): Long = this.player.O()

    /**
     * Unlike setVideoRendererDisabled, every renderer with a matching u0 value is toggled. Only
     * type 2 is recorded in playInfo.videoEnabled.
     */
    fun setTrackTypeEnabled(trackType: Int, enabled: Boolean) {
        val exoPlayer = this.player
        val rendererCount = exoPlayer.getRendererCount()
        for (i in 0 until rendererCount) {
            if (exoPlayer.getRendererType(i) == trackType) {
                JsonStore.setRendererDisabled(this.trackSelector, i, !enabled)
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

    override fun Q(): Long = this.player.Q()

    override fun getVideoFormat(): Format? = this.player.getVideoFormat()

    override fun S(): Boolean = this.player.S()

    override fun T(mediaSourceBase: MediaSourceBase) = this.player.T(mediaSourceBase)

    override fun getAudioFormat(): Format? = this.player.getAudioFormat()

    override fun V(): TrackSelectionsHolder = this.player.V()

    override fun getSupportedTrackKinds(): Set<TrackKind> = hiddenTrackTypes

    override fun X(): Boolean = this.player.X()

    override fun getCurrentCues(): androidx.media3.common.text.CueGroup = this.player.getCurrentCues()

    override fun Z(): Int = this.player.Z()

    override fun a(f: Float) = this.player.a(f)

    override fun a0(): Int = this.player.a0()

    // Position is capped at the duration once the duration is known.
    override fun getCurrentPosition(): Long {
        val duration = getDuration()
        val position = this.player.getCurrentPosition()
        // Duration 0 returns the raw position. Duration 5000 with position 5200 returns 5000.
        return if (1L > duration || duration >= position) position else duration
    }

    override fun b0(i: Int): Boolean = this.player.b0(i)

    override fun setTrackSelectionParameters(baseParameters: androidx.media3.common.TrackSelectionParameters) = this.player.setTrackSelectionParameters(baseParameters)

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) = this.player.clearVideoSurfaceView(surfaceView)

    override fun d(): Int = this.player.d()

    override fun d0(): Boolean = this.player.d0()

    override fun e0(): Int = this.player.e0()

    override fun getAudioTrackCount(): Int = collectTracks(this.audioTrackFilter).size

    // An unset duration is reported as zero.
    override fun getDuration(): Long {
        val duration = this.player.getDuration()
        // The constant equals Long.MIN_VALUE + 1, the media3 C.TIME_UNSET value; mapping it to 0
        // keeps b() from capping the position while the duration is unknown.
        return if (duration == -9223372036854775807L) 0L else duration
    }

    override fun getAudioTracks(): Array<TrackInfo> = collectTracks(this.audioTrackFilter)

    override fun getCurrentTimeline(): androidx.media3.common.Timeline = this.player.getCurrentTimeline()

    override fun getPlaybackParameters(): PlaybackParameters = this.player.getPlaybackParameters()

    override fun getPlaybackState(): Int = this.currentState

    override fun getRepeatMode(): Int = this.player.getRepeatMode()

    /**
     * The command is posted to the main thread, not run inline.
     */
    override fun postCommand(command: Int) {
        MainThreadExecutor.post(PlayerTask(command, 7, this))
    }

    override fun getVideoTrackCount(): Int = collectTracks(this.videoTrackFilter).size

    override fun i(): Float = this.player.i()

    override fun removeListener(listener: androidx.media3.common.Player.Listener) {
        this.listeners.remove(listener)
    }

    /**
     * The texture view is removed only from this view's own container. Removal failures are
     * swallowed so detaching never throws.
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

    override fun getSessionId(): Int = this.audioSessionId

    override fun k0(): Boolean = this.player.k0()

    override fun l(): Boolean = this.player.l()

    override fun getTrackSelectionParameters(): androidx.media3.common.TrackSelectionParameters = this.player.getTrackSelectionParameters()

    override fun m(): Long = this.player.m()

    override fun m0(): Long = this.player.m0()

    override fun n(): Boolean = this.player.n()

    override fun n0() = this.player.n0()

    override fun o0() = this.player.o0()

    /**
     * The same rule as selectVideoTrack applies, for type-1 renderers.
     */
    override fun selectAudioTrack(trackId: String?) {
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
     * A null view disables the first video renderer, and a view is required to enable it again.
     * Attaching to the container that already holds the texture view is a no-op.
     */
    override fun attachView(view: BasePlayerView?) {
        if (view == null) {
            setVideoRendererDisabled(true)
            return
        }
        setVideoRendererDisabled(false)
        val videoContainer = view.getVideoContainer() ?: return

        val current = this.textureView
        if (current != null && current.parent != null) {
            if (this.textureView!!.parent === videoContainer) {
                return
            }
        }
        // The texture view is created once and reused across attach and detach calls.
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
        for (index in 0 until childCount) {
            val childView = videoContainer.getChildAt(index)
            if (childView is TextureView || childView is SurfaceView) {
                videoContainer.removeView(childView)
            }
        }

        // This empties the previous parent entirely, not just removing the texture view.
        if (this.textureView!!.parent != null) {
            val parent = this.textureView!!.parent
            (parent as ViewGroup).removeAllViews()
        }
        // -1 is MATCH_PARENT in both directions.
        val params = ViewGroup.LayoutParams(-1, -1)
        this.textureView!!.layoutParams = params
        // Index 0 places the video beneath the container's other children.
        videoContainer.addView(this.textureView, 0)
    }

    override fun getCurrentTrackSelections(): TrackSelectionArray = this.player.getCurrentTrackSelections()

    /**
     * Returns false for a null info, or when quality, path and contentUri are all empty. The first
     * call for an info only marks it initialized and returns true without loading anything.
     */
    override fun readInputStream(videoPlayInfo: VideoPlayInfo?): Boolean {
        val exoPlayer = this.player
        if (videoPlayInfo == null) {
            return false
        }
        if (TextUtils.isEmpty(videoPlayInfo.quality) && TextUtils.isEmpty(videoPlayInfo.path)) {
            val uri = videoPlayInfo.contentUri
            if (uri == null || TextUtils.isEmpty(uri.toString())) {
                return false
            }
        }
        val forceLoadLog = videoPlayInfo.isRestart || videoPlayInfo.isReload
        attachPlayInfo(videoPlayInfo)
        if (!videoPlayInfo.initialized) {
            videoPlayInfo.initialized = true
            return true
        }
        val loadCount = videoPlayInfo.loadCount
        var source: VideoMediaSource? = null
        var mediaSource: MediaSourceBase? = null
        // The load log and the played_count increment happen only on the first load or on a
        // restart or reload.
        if (loadCount == 0 || forceLoadLog) {
            val logger = this.mediaPlayerLogger
            logger.log("load_start", videoPlayInfo, null)
            val editor = SearchHistoryPrefs.edit(this.appContext, "play_counter")
            editor.putInt("played_count", editor.preferences.getInt("played_count", 0) + 1)
            val apiLevel = Platform.API_LEVEL
            editor.apply()
        }
        setPlaybackStateValue(10001)
        var parse = Uri.parse(videoPlayInfo.path)
        // For sourceType 3, a document URI is replaced only when it is missing or unreadable. Any
        // other URI always goes through resolveUri. A null result keeps the parsed URI.
        if (videoPlayInfo.sourceType != 3) {
            // A path without a scheme is treated as a local file path.
            if (TextUtils.isEmpty(parse.scheme)) {
                parse = Uri.fromFile(File(videoPlayInfo.path))
            }
        } else if (UriValidator.isDocumentUri(parse)) {
            val document = DocumentNode.resolve(parse, SharedAppGlobals.appContext)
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
            source = VideoSourceFactory(factory, extractors).createMediaSource(MediaRequest.fromUri(parse))
            mediaSource = source
        }
        this.videoSource = source
        // With no source, videoSource stays null and an error is reported instead of preparing.
        if (mediaSource == null) {
            notifyError(AppUtils4.createSourceException(Exception("VIDEO_SOURCE_EMPTY")))
            return false
        }
        setPlaybackStateValue(10003)
        this.subtitleSource = buildSubtitleSource()
        if (this.subtitleSource != null) {
            mediaSource = CombinedMediaSource(mediaSource, this.subtitleSource!!)
        }
        try {
            this.renderersFactory.rendererMode = videoPlayInfo.rendererMode
            exoPlayer.H(mediaSource)
            exoPlayer.prepare()
        } catch (e: Exception) {
            SystemUtils.logException(e)
        }
        // Every load re-enables all renderers and resets videoEnabled, undoing any earlier
        // selectAudioTrack or selectVideoTrack disabling.
        val rendererCount = exoPlayer.getRendererCount()
        for (i in 0 until rendererCount) {
            JsonStore.setRendererDisabled(this.trackSelector, i, false)
        }
        val current = this.playInfo
        if (current != null) {
            current.videoEnabled = true
        }
        if (!current!!.playWhenReady) {
            setPlayWhenReady(false)
        }
        // The saved position is applied once and then cleared, so later loads start from 0. It is
        // cleared only if the seek does not throw.
        val positionMs = this.playInfo!!.positionMs
        if (positionMs > 0L) {
            try {
                exoPlayer.seekTo(positionMs)
                this.playInfo!!.positionMs = 0L
            } catch (e: Exception) {
                e.toString()
                SystemUtils.trace()
            }
        }
        return true
    }

    override fun r0() = this.player.r0()

    /**
     * The logger's info is cleared and the primary listener removed before the player is released.
     */
    override fun release() {
        this.mediaPlayerLogger.currentInfo = null
        val exoPlayer = this.player
        exoPlayer.removeListener(this.playerListener)
        exoPlayer.release()
    }

    override fun s(): Boolean = this.player.s()

    override fun seekTo(index: Int, positionMs: Long) = this.player.seekTo(index, positionMs)

    /**
     * Base-class bookkeeping runs before the player seek. A failed seek is logged with the
     * position and current duration, not rethrown.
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
        val parameters = PlaybackParameters(f, 1.0f)
        this.player.setPlaybackParameters(parameters)
    }

    override fun setRepeatMode(repeatMode: Int) = this.player.setRepeatMode(repeatMode)

    override fun stop() = this.player.stop()

    override fun t(z: Boolean) = this.player.t(z)

    /**
     * Registration is de-duplicated, so adding the same listener twice keeps one entry.
     */
    override fun addListener(listener: androidx.media3.common.Player.Listener) {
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

    override fun general(): BooleanTarget? = this.textTrackListener

    /**
     * The URI change is judged on string forms, and null to null counts as unchanged. The info and
     * subtitleSource are always updated, but the player gets a new source and is re-prepared only
     * on a change.
     */
    override fun updateSubtitle(trackUri: String?, mimeType: String) {
        val info = this.playInfo
        if (info != null) {
            val previousUri = info.subtitleUri
            val changed = if (previousUri != null) !TextUtils.equals(previousUri.toString(), trackUri) else trackUri != null
            info.subtitleUri = if (trackUri != null) Uri.parse(trackUri) else null
            info.subtitleMimeType = mimeType
            val subtitleTrack = buildSubtitleSource()
            this.subtitleSource = subtitleTrack
            if (changed) {
                val exoPlayer = this.player
                var mediaSource: MediaSourceBase? = this.videoSource
                if (subtitleTrack != null) {
                    mediaSource = CombinedMediaSource(this.videoSource!!, this.subtitleSource!!)
                }
                try {
                    exoPlayer.T(mediaSource!!)
                    exoPlayer.prepare()
                } catch (e: Exception) {
                    SystemUtils.logTaggedException("updateSubtitle", e)
                }
            }
        }
    }

    override fun x0(): Long = this.player.x0()

    override fun y0(): Boolean = this.player.y0()

    override fun setTextTrackListener(listener: TextTrackListener) {
        this.textTrackListener = listener
    }

    override fun getPlayerError(): ExoPlaybackException? = this.player.getPlayerError()

    /**
     * getSupportedTrackKinds reports exactly these three kinds.
     */
    companion object {
        @JvmField
        val hiddenTrackTypes: Set<TrackKind> = setOf(TrackKind.SUBTITLE, TrackKind.AUDIO_TRACK, TrackKind.AUDIO_TRACK_DISABLE)

        @JvmStatic
        fun resolveUri(videoPlayInfo: VideoPlayInfo): Uri? {
            val documentTree = videoPlayInfo.documentTree
            if (documentTree != null) {
                try {
                    val document = documentTree.findByPath(listOf(videoPlayInfo.quality))
                    if (document != null) {
                        return document.toUri()
                    }
                } catch (e: Exception) {
                    SystemUtils.logException(e)
                }
            }
            return null
        }
    }
}
