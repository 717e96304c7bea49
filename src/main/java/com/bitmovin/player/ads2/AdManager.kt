/*
 * AdManager builds its ad machinery lazily and routes ad control through it. At construction it
 * subscribes to ad-break and playback-finished events, and it schedules any ads from the player
 * config. setupAds creates one video ad player that is shared by per-source-type loaders and
 * players, a scheduler and a UI presenter. Several of these are registered as observers of ad view
 * group changes. Controls reach the ad player only while isReady holds, and dispose unsubscribes
 * everything and releases the components.
 */
package com.bitmovin.player.ads2

import android.content.Context
import android.view.ViewGroup
import com.bitmovin.player.ads.ImaVideoAdPlayer
import com.bitmovin.player.ads.PlayerProxy
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.core.PlaybackController2
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.time.LatencyController
import com.bitmovin.player.util.ComponentFactory
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.SchedulerFactory

/** Component that abstracts the internal implementation of handling ads.*/
internal class AdManager(
    private val scopeProvider: ScopeProvider,
    private val context: Context,
    private val store: PlaybackStateHolder,
    private val eventEmitter: PlayerEventListener,
    private val configService: ConfigService,
    private val timeService: LatencyController,
    private val playbackService: PlaybackController2,
    private val adPlaybackEventSender: AdTrackingListener,
    private val adViewGroupHolder: ObservableViewGroup
) : AdPlayer, ObserverRegistry {
    /*-- Dependencies --*/

    private val componentFactory: ComponentFactory = SchedulerFactory.create()

    /*-- State --*/

    private var player: PlayerProxy? = null
    /**
     * Once set, isReady is false and the event handlers return early.
     */
    private var disposed = false

    /**
     * Turns loader failures into AdError events; the ad item is null when no break controller is
     * given.
     */
    private val adRequestListener = object : AdRequestListener {
        override fun onAdRequestFailed(adBreakController: AdBreakController?, code: Int, message: String?, adConfig: AdConfig?) {
            eventEmitter.emit(PlayerEvent.AdError(adBreakController?.adItem, code, message, adConfig))
        }
    }

    /*-- Components --*/

    private lateinit var adViewHandler: AdPlayerView
    private lateinit var adLoader: AdController
    private lateinit var adScheduler: AdSession
    private lateinit var adPlayer: AdPlayback

    /*-- Observers --*/

    override var observers: List<AdViewGroupUpdater> = emptyList()

    init {
        // Observers are told of each view group swap with both the new and the old group.
        adViewGroupHolder.setOnViewGroupChanged(::notifyObservers)

        eventEmitter.on(PlayerEvent.AdBreakStarted::class, ::onAdBreakStarted)
        eventEmitter.on(PlayerEvent.AdBreakFinished::class, ::onAdBreakFinished)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)

        scheduleAdsFromConfig()
    }

    /**
     * The observer list grows through addObserver calls in setupAds, createAdPlayers and
     * createAdLoaders, and releaseAds empties it.
     */
    fun notifyObservers(newViewGroup: ViewGroup?, oldViewGroup: ViewGroup?) {
        observers.forEach { observer -> observer.updateAdViewGroup(newViewGroup, oldViewGroup) }
    }

    override val isPlaying: Boolean
        get() = player?.isPlaying == true

    override val isPaused: Boolean
        get() = player?.isPaused == true

    override val currentTime: Double
        get() = player?.currentTime ?: 0.0

    /**
     * Falls back to -1.0 without a player, while currentTime falls back to 0.0.
     */
    override val duration: Double
        get() = player?.duration ?: -1.0
    /**
     * isReady is checked first because adPlayer is lateinit and reading it before setupAds would
     * throw.
     */
    override val isAd: Boolean
        get() = isReady() && adPlayer.isAd

    override fun scheduleAd(adItem: AdItem) {
        // setupAds returns early when components already exist, so repeated calls reuse them.
        setupAds()
        adScheduler.scheduleItem(AdBreakController(adItem))
    }

    override fun pause() {
        // This guard protects the lateinit adPlayer, and the same applies to play and skipAd.
        if (!isReady()) return
        adPlayer.pause()
    }

    override fun play() {
        if (!isReady()) return
        adPlayer.play()
    }

    override fun skipAd() {
        if (!isReady()) return
        adPlayer.skip()
    }

    override fun setVolume(volume: Int) {
        // Without a player this change is dropped. setupAds copies the stored volume and mute
        // state when it creates the player.
        player?.volume = volume
    }

    override fun mute() {
        player?.mute()
    }

    override fun unmute() {
        player?.unmute()
    }

    override fun dispose() {
        adViewGroupHolder.setOnViewGroupChanged(null)
        eventEmitter.off(::onAdBreakStarted)
        eventEmitter.off(::onAdBreakFinished)
        eventEmitter.off(::onPlaybackFinished)
        // releaseAds runs before disposed is set, because its isReady check would otherwise skip
        // all cleanup.
        releaseAds()
        disposed = true
    }

    private fun isReady(): Boolean = !disposed && player != null

    private fun scheduleAdsFromConfig() {
        // An empty schedule returns from the function, so no ad components are created at
        // construction.
        val adSchedule = configService.getPlayerConfig().advertisingConfig.schedule.ifEmpty { return }
        setupAds()
        adSchedule
            .map { AdBreakController(it) }
            .forEach { adScheduler.scheduleItem(it) }
    }

    private fun setupAds() {
        if (isReady()) return
        val player = componentFactory.createVideoAdPlayer(context)
        // New ad players start with the content player's current volume and mute state.
        player.volume = store.playerState.volume.value.value
        if (store.playerState.volume.value.muted) player.mute()
        adViewHandler = componentFactory.createAdUiPresenter(context, player, adViewGroupHolder.viewGroup).also {
            addObserver(it)
        }
        // Loaders keyed by source type sit behind a waterfall loader, and failed requests reach
        // adRequestListener.
        adLoader = AdWaterfallLoader(createAdLoaders(player)).apply { addRequestListener(adRequestListener) }
        adPlayer = AdPlayerGroup(createAdPlayers(player))
        adScheduler = DefaultAdScheduler(
            store,
            eventEmitter,
            scopeProvider,
            timeService,
            adLoader,
            adPlayer,
            adViewGroupHolder.viewGroup
        ).also {
            addObserver(it)
        }
        player.addAdTrackingListener(adPlaybackEventSender)
        // The player is assigned last, so isReady becomes true only after every lateinit component
        // exists.
        this.player = player
    }

    private fun releaseAds() {
        if (!isReady()) return
        adLoader.release()
        adScheduler.release()
        adPlayer.release()
        player?.destroy()
        player = null
        // The presenter is told its view group changes from the current one to null before it is
        // released.
        adViewHandler.updateAdViewGroup(adViewGroupHolder.viewGroup, null)
        adViewHandler.release()
        observers = emptyList() // disconnects observers
    }

    private fun onAdBreakStarted(@Suppress("UNUSED_PARAMETER") event: PlayerEvent.AdBreakStarted) {
        if (disposed) return

        // Playback events are filtered while a break runs, and onAdBreakFinished removes the same
        // filter.
        eventEmitter.addEventFilter(::filterOutPlaybackEvents)
    }

    private fun onAdBreakFinished(@Suppress("UNUSED_PARAMETER") event: PlayerEvent.AdBreakFinished) {
        if (disposed) return
        // The ad player is unloaded after each break before content events flow again.
        player?.unload()
        eventEmitter.removeEventFilter(::filterOutPlaybackEvents)
    }

    private fun onPlaybackFinished(@Suppress("UNUSED_PARAMETER") event: PlayerEvent.PlaybackFinished) {
        if (disposed) return
        player?.notifyContentComplete()
    }

    /**
     * Only the IMA player is registered as an observer, while the progressive controller gets a
     * main-thread handler instead.
     */
    private fun createAdPlayers(player: PlayerProxy): Map<AdSourceType, AdPlayback> {
        return mapOf(
            AdSourceType.Progressive to AdManagerFactory2.createPlaybackController(
                player,
                store,
                eventEmitter,
                timeService,
                playbackService,
                componentFactory.createMainHandler()
            ),
            AdSourceType.Ima to AdManagerFactory2.createAdBreakManager(
                player,
                store,
                eventEmitter,
                timeService,
                playbackService
            ).also { addObserver(it) }
        )
    }

    /**
     * The IMA loader wraps the shared player in ImaVideoAdPlayer and gets the view group current
     * at creation. Registering it as an observer passes it later changes.
     */
    private fun createAdLoaders(player: PlayerProxy): Map<AdSourceType, AdController> {
        return mapOf(
            AdSourceType.Progressive to AdComponentFactory.createAdComponents(),
            AdSourceType.Ima to AdComponentFactory.createAdBreakManager(
                context,
                store,
                eventEmitter,
                configService,
                timeService,
                ImaVideoAdPlayer(player),
                componentFactory,
                adViewGroupHolder.viewGroup
            ).also { addObserver(it) }
        )
    }
}
