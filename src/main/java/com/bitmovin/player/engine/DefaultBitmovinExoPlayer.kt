/*
 * Wraps an ExoPlayer instance built from the injected track selector, load control, bandwidth
 * meter and analytics collector, and routes nearly every call through runOnAppThread, which blocks
 * the caller until the work has run on the player's app-thread dispatcher. The class keeps its own
 * sets of analytics listeners, player listeners, metadata callbacks and render-frame blocks, and
 * mirrors the first two into the player as they change. The renderer factory receives two lambdas
 * that fan metadata and rendered-frame events out to whatever is in those sets when the event
 * arrives. After release the released flag turns later listener and callback registrations into
 * no-ops.
 */
package com.bitmovin.player.engine

import android.content.Context
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.Timeline
import com.bitmovin.player.analytics.ForwardingReadingPeriodTracker
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.network2.CustomBandwidthMeter
import com.bitmovin.player.renderer.BitmovinRenderersFactory
import com.bitmovin.player.seek.SeekCallback
import com.bitmovin.player.state.ComponentStore
import com.bitmovin.player.trackselection.CodecTrackSelector
import com.bitmovin.player.util.SchedulerFactory
import kotlinx.coroutines.runBlocking

/**
 * loadControl and analyticsCollector are kept as properties; analyticsCollector also maps renderer
 * indexes to window indexes for metadata callbacks.
 */
internal class DefaultBitmovinExoPlayer(
    context: Context,
    store: ComponentStore,
    trackSelector: CodecTrackSelector,
    private val loadControl: ConfigurableLoadControl,
    private val analyticsCollector: ForwardingReadingPeriodTracker,
    bandwidthMeter: CustomBandwidthMeter,
    configService: ConfigService
) : PlayerEngine {

    private val tweaksConfig: TweaksConfig = configService.getPlayerConfig().tweaksConfig
    /**
     * A lambda rather than a value, so the flag is read from tweaksConfig each time the renderer
     * factory invokes it.
     */
    private val shouldApplyTtmlRegionWorkaround = { tweaksConfig.shouldApplyTtmlRegionWorkaround }
    private val devicesThatRequireSurfaceWorkaround =
        tweaksConfig.devicesThatRequireSurfaceWorkaround
    private val dependencyCreator = SchedulerFactory.create()
    /**
     * Lazy because simpleExoPlayer is declared further down; eager initialisation here would read
     * that property before it is assigned and fail at construction.
     */
    private val appThreadDispatcher by lazy {
        dependencyCreator.createHandlerScope(
            simpleExoPlayer.D(),
            "ExoPlayer app thread dispatcher"
        )
    }

    private var videoSurface: Surface? = null
    private var videoSurfaceHolder: SurfaceHolder? = null

    private var released = false
    /**
     * These sets are replaced with new sets on every add or remove, never mutated, so a forEach
     * already running keeps iterating its own snapshot.
     */
    private var analyticsListeners: Set<AnalyticsListener> = setOf()
    private var metadataCallbacks: Set<SeekCallback> = setOf()
    private var listeners: Set<a3_2.d_2> = setOf()
    private var renderFrameBlocks: Set<() -> Unit> = setOf()

    /**
     * Each decoded metadata event goes to every registered callback, with the renderer index
     * turned into a window index; for example, renderer 2 becomes whatever window the analytics
     * collector reports as being read by renderer 2.
     */
    private val metadataForwarder = { metadata: com.google.android.exoplayer2.metadata.Metadata, positionMs: Double, rendererIndex: Int ->
        metadataCallbacks.forEach { callback ->
            callback.onMetadataDecoded(
                metadata,
                positionMs,
                analyticsCollector.getWindowIndexForRenderer(rendererIndex)
            )
        }
    }
    /**
     * Runs every registered block each time the renderer factory signals a rendered frame.
     */
    private val renderFrameNotifier = {
        renderFrameBlocks.forEach { it() }
    }

    private val rendererFactory = BitmovinRenderersFactory(
        context,
        metadataForwarder,
        renderFrameNotifier,
        shouldApplyTtmlRegionWorkaround,
        devicesThatRequireSurfaceWorkaround
    )

    /**
     * The builder gets the same trackSelector, loadControl, bandwidthMeter and analyticsCollector
     * passed to this class, so those objects are shared with the rest of the player.
     */
    private val simpleExoPlayer: p3_2 =
        dependencyCreator.createExoPlayerBuilder(context, rendererFactory)
            .e(trackSelector)
            .d(loadControl)
            .c(bandwidthMeter)
            .f(false)
            .b(analyticsCollector)
            .a()

    override val playbackLooper: Looper
        get() = simpleExoPlayer.I()

    override fun addAnalyticsListener(analyticsListener: AnalyticsListener?) {
        // Registrations after release are dropped, so a listener cannot be attached to a released
        // player.
        if (!released) {
            analyticsListener?.also {
                analyticsListeners = analyticsListeners + it
                simpleExoPlayer.z(it)
            }
        }
    }

    override fun addListener(listener: a3_2.d_2?) {
        if (!released) {
            listener?.also {
                listeners = listeners + it
                simpleExoPlayer.A(it)
            }
        }
    }

    override fun addMediaSource(index: Int, mediaSource: c0_2) {
        runOnAppThread { simpleExoPlayer.B(index, mediaSource) }
    }

    override fun release() {
        // The flag is set first, and the player is detached and released while the sets still hold
        // every listener; clearing the sets before releasePlayer would leave listeners attached.
        released = true
        releasePlayer()
        clearListeners()
    }

    override fun removeAnalyticsListener(analyticsListener: AnalyticsListener?) {
        if (!released) {
            analyticsListener?.also {
                analyticsListeners = analyticsListeners - it
                simpleExoPlayer.S(it)
            }
        }
    }

    override fun removeListener(listener: a3_2.d_2?) {
        if (!released) {
            listener?.also {
                listeners = listeners - it
                simpleExoPlayer.T(it)
            }
        }
    }

    override fun seekTo(positionMs: Long) {
        runOnAppThread { simpleExoPlayer.y(positionMs) }
    }

    override fun getPlaybackParameters(): PlaybackParameters =
        runOnAppThread { simpleExoPlayer.J() }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        runOnAppThread {
            simpleExoPlayer.W(
                playbackParameters
            )
        }
    }

    override fun setSeekParameters(seekParameters: o3_2) {
        runOnAppThread { simpleExoPlayer.X(seekParameters) }
    }

    override fun setVideoSurface(surface: Surface?) {
        // Only one of surface or holder is remembered at a time; setting one clears the other.
        videoSurface = surface
        videoSurfaceHolder = null
        runOnAppThread { simpleExoPlayer.Z(surface) }
    }

    override fun setVideoSurfaceHolder(holder: SurfaceHolder?) {
        videoSurfaceHolder = holder
        videoSurface = null
        runOnAppThread { simpleExoPlayer.a0(holder) }
    }

    init {
        attachListeners()

        if (videoSurface != null) {
            runOnAppThread { simpleExoPlayer.Z(videoSurface) }
        } else if (videoSurfaceHolder != null) {
            runOnAppThread { simpleExoPlayer.a0(videoSurfaceHolder) }
        }

        // Construction applies fixed defaults: default playback parameters, the stored volume,
        // paused, and fixed seek parameters.
        setPlaybackParameters(PlaybackParameters.i)

        val volume = store.getStore().getVolume().value
        // A muted store yields 0; otherwise the 0 to 100 value is scaled, so 75 becomes 0.75.
        val normalizedVolume = if (volume.muted) 0f else volume.value.toFloat().div(100)
        setVolume(normalizedVolume)

        setPlayWhenReady(false)
        setSeekParameters(o3_2.g)
    }

    /**
     * Replays the stored sets onto the player.
     */
    private fun attachListeners() {
        analyticsListeners.forEach { simpleExoPlayer.z(it) }
        listeners.forEach { simpleExoPlayer.A(it) }
    }

    private fun clearListeners() {
        analyticsListeners = setOf()
        metadataCallbacks = setOf()
        listeners = setOf()
    }

    private fun releasePlayer() {
        detachListeners()
        runOnAppThread { simpleExoPlayer.R() }
    }

    private fun detachListeners() {
        analyticsListeners.forEach { simpleExoPlayer.S(it) }
        listeners.forEach { simpleExoPlayer.T(it) }
    }

    override fun setMediaSources(mediaSources: List<c0_2>, resetPosition: Boolean) {
        // All three calls run inside one blocking block, so they execute back to back on the app
        // thread in this order.
        runOnAppThread {
            simpleExoPlayer.Y(resetPosition)
            simpleExoPlayer.U(mediaSources)
            simpleExoPlayer.Q()
        }
    }

    override fun getRenderers(): Array<l3_2> = runOnAppThread { simpleExoPlayer.M() }

    override fun seekTo(windowIndex: Int, positionMs: Long) {
        runOnAppThread { simpleExoPlayer.seekTo(windowIndex, positionMs) }
    }

    override fun setRepeatMode(repeatMode: Int) {
        runOnAppThread { simpleExoPlayer.x(repeatMode) }
    }

    override fun removePlayerListener(callback: SeekCallback) {
        // After release, metadata callback changes are ignored.
        if (released) return
        metadataCallbacks = metadataCallbacks - callback
    }

    override fun prepare() {
        runOnAppThread { simpleExoPlayer.r() }
    }

    override fun addPlayerListener(callback: SeekCallback) {
        if (released) return
        metadataCallbacks = metadataCallbacks + callback
    }

    override fun removeCallback(onRenderFrameBlock: () -> Unit) {
        // Render-frame blocks are matched by lambda identity, so removal needs the same instance
        // that was added.
        renderFrameBlocks = renderFrameBlocks - onRenderFrameBlock
    }

    override fun addCallback(onRenderFrameBlock: () -> Unit) {
        renderFrameBlocks = renderFrameBlocks + onRenderFrameBlock
    }

    // Runs the block synchronously on the player's application thread and returns its result.
    private fun <T> runOnAppThread(block: () -> T) =
        runBlocking(appThreadDispatcher.b1()) {
            // runBlocking suspends the calling thread until the block finishes and rethrows any
            // exception the block throws.
            block()
        }

    /**
     * Read directly on the calling thread, without runOnAppThread, as is getVideoFormat.
     */
    override fun getAudioFormat(): Format? = simpleExoPlayer.E()

    override fun getBufferedPosition() = runOnAppThread { simpleExoPlayer.F() }

    override fun getCurrentPosition() = runOnAppThread { simpleExoPlayer.getCurrentPosition() }

    override fun getCurrentTimeline(): z3_2 =
        runOnAppThread { simpleExoPlayer.getCurrentTimeline() }

    override fun getCurrentTrackSelections(): TrackSelectionArray =
        runOnAppThread { simpleExoPlayer.G() }

    override fun getDuration() = runOnAppThread { simpleExoPlayer.H() }

    override fun getPlayWhenReady() = runOnAppThread { simpleExoPlayer.getPlayWhenReady() }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        runOnAppThread {
            simpleExoPlayer.V(playWhenReady)
        }
    }

    override fun getPlaybackState() = runOnAppThread { simpleExoPlayer.getPlaybackState() }

    override fun getRendererCount() = runOnAppThread { simpleExoPlayer.N() }

    override fun getRendererType(index: Int) = runOnAppThread { simpleExoPlayer.O(index) }

    override fun getVideoFormat(): Format? = simpleExoPlayer.P()

    override fun isCurrentWindowLive() = runOnAppThread { simpleExoPlayer.w() }

    override fun setVolume(volume: Float) {
        // The volume is clamped before it reaches the player, so 1.5 becomes 1.0 and -0.2 becomes
        // 0.
        runOnAppThread { simpleExoPlayer.b0(volume.coerceIn(0f, 1f)) }
    }

    override fun stop() {
        // Both steps run in one app-thread block, and the player is also left paused after
        // stopping.
        runOnAppThread {
            simpleExoPlayer.c0()
            setPlayWhenReady(false)
        }
    }
}
