/*
 * Builds the Android, ExoPlayer, IMA, Cast and player objects that other classes depend on, so
 * those classes get them from one factory instead of calling constructors themselves. The factory
 * keeps no state, so its methods can be called in any order, and two of them hand the factory
 * itself to the object they build so that object can create further dependencies through it.
 */
package com.bitmovin.player.util

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.bitmovin.player.PlayerView
import com.bitmovin.player.ads.PlayerFactory3
import com.bitmovin.player.ads.PlayerProxy
import com.bitmovin.player.ads2.AdPlayerView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.cast.BitmovinMediaQueue
import com.bitmovin.player.cast.CastMediaQueue
import com.bitmovin.player.cast.DefaultMediaQueueWrapper
import com.bitmovin.player.cast.MediaInfoFactory
import com.bitmovin.player.core.SourceBase2
import com.bitmovin.player.download2.OffThreadDownloadHelper
import com.bitmovin.player.eventhandling.PlayerWebUi
import com.bitmovin.player.vr.RemotePlayerController
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.gms.cast.framework.CastContext
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Provides a common place for the creation of nested dependencies.
 */
class ComponentFactory {
    fun createIntent(packageContext: Context, clazz: Class<*>): Intent = Intent(packageContext, clazz)

    /**
     * A handler on the main looper runs posted work on the UI thread, whichever thread calls this.
     */
    fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    /**
     * Each helper gets a new DeviceClock along with this factory.
     */
    fun createCastHelper(): OffThreadDownloadHelper = OffThreadDownloadHelper(
        componentFactory = this,
        clock = DeviceClock(),
    )

    /**
     * The thread comes back unstarted, and its looper is only available after the caller calls
     * start().
     */
    fun createHandlerThread(name: String): HandlerThread = HandlerThread(name)

    /**
     * Wraps a Handler on the given looper as a coroutine dispatcher, so coroutines dispatched
     * through it run on that looper's thread; name only labels the dispatcher.
     */
    fun createHandlerScope(looper: Looper, name: String?): o2_2 =
        Handler(looper).asCoroutineDispatcher(name)

    fun createCastContext(context: Context): b_2 =
        b_2.g(context)

    /**
     * Gives the same dispatcher as createHandlerScope, with the name optional and null by default.
     */
    fun createMainScope(
        looper: Looper,
        name: String? = null
    ): k0_2 =
        createHandlerScope(looper, name)

    fun createWebView(context: Context): WebView = WebView(context)

    /**
     * Every call builds the ad player with a fresh default PlayerConfig rather than one supplied
     * by the caller.
     */
    fun createVideoAdPlayer(context: Context): PlayerProxy = PlayerFactory3.create(context, PlayerConfig())

    /**
     * adPlayerContainer may be null and is passed through as is.
     */
    fun createAdUiPresenter(
        context: Context,
        videoAdPlayer: PlayerProxy,
        adPlayerContainer: ViewGroup?
    ): AdPlayerView = AdPlayerView(context, videoAdPlayer, adPlayerContainer)

    fun createExoPlayerBuilder(
        context: Context,
        renderersFactory: RenderersFactory
    ) = p3_2.a_2(context, renderersFactory)

    fun createCastMediaQueue(
        mediaQueue: MediaQueue,
        scopeProvider: ScopeProvider
    ): CastMediaQueue = DefaultMediaQueueWrapper(mediaQueue, scopeProvider)

    /**
     * Passing this lets the queue create its own components through the same factory.
     */
    fun createPlaylist(
        sources: List<SourceBase2>,
        remoteControlConfig: RemoteControlConfig
    ): BitmovinMediaQueue = BitmovinMediaQueue(sources, remoteControlConfig, this)

    fun createSourceItem(
        sourceConfig: SourceConfig,
        remoteControlConfig: RemoteControlConfig
    ): MediaInfoFactory = MediaInfoFactory(sourceConfig, remoteControlConfig)

    fun createPlayerViewHolder(
        playerView: PlayerView
    ): PlayerWebUi = PlayerWebUi(playerView)

    fun createRemotePlayerController(
        context: Context?,
        player: Player?,
    ): RemotePlayerController = RemotePlayerController(context, player)

    /**
     * The settings come from the IMA SDK's shared ImaSdkFactory instance.
     */
    fun createAdsRenderingSettings2(): AdsRenderingSettings =
        ImaSdkFactory.getInstance().createAdsRenderingSettings()
}
