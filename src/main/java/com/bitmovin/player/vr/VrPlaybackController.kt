/*
 * Ties the current source's VR settings and the renderer's frame updates to the OrientationHandler
 * for one player. On construction it applies the current source config. It then listens for
 * playlist transitions and reapplies the config of each new source. It watches the renderer holder
 * so the update callback moves with the renderer. dispose() detaches each of these, and after
 * that, late frame callbacks are dropped.
 */
package com.bitmovin.player.vr

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.VrRenderer
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.orientation.OrientationHandler

internal class VrPlaybackController(
    private val eventEmitter: PlayerEventListener,
    private val sourceProvider: SourceRegistry,
    private val orientationHandler: OrientationHandler,
    private val vrApi: VrApi,
    private val vrRendererHolder: VrRendererHolder
) : Disposable {

    /**
     * Checked by updateOrientation so that callbacks arriving after dispose() do not reach the
     * handler.
     */
    private var disposed = false

    /**
     * Kept as one instance so the same reference can be removed from a renderer later.
     */
    private val vrRendererUpdateCallback = VrRenderer.UpdateCallback { atTimeMs ->
        updateOrientation(atTimeMs)
    }

    /**
     * The handler gets its source provider before the first config is applied, and a renderer
     * already in the holder is hooked up directly because onRendererChanged only covers later
     * swaps.
     */
    init {
        orientationHandler.setSourceProvider(this.sourceProvider)
        this.eventEmitter.on(PlayerEvent.PlaylistTransition::class, ::onPlaylistTransition)
        this.applySourceConfig(this.sourceProvider.currentSource.config)
        this.vrRendererHolder.onRendererChanged = ::updateVrRenderer
        this.vrRendererHolder.renderer?.addUpdateCallback(vrRendererUpdateCallback)
    }

    /**
     * Undoes each init step: the renderer hook, the callback, the renderer's source config, the
     * transition listener and the handler's provider.
     */
    override fun dispose() {
        this.vrRendererHolder.onRendererChanged = null
        this.vrRendererHolder.renderer?.removeUpdateCallback(vrRendererUpdateCallback)
        this.vrRendererHolder.renderer?.setSourceConfig(null)
        this.eventEmitter.off(::onPlaylistTransition)
        this.orientationHandler.setSourceProvider(null)
        disposed = true
    }

    private fun updateOrientation(atTimeMs: Double) {
        if (disposed) return
        this.orientationHandler.update(atTimeMs)
    }

    private fun onPlaylistTransition(transition: PlayerEvent.PlaylistTransition) {
        this.applySourceConfig(transition.to.config)
    }

    private fun applySourceConfig(config: SourceConfig) {
        this.vrRendererHolder.renderer?.setSourceConfig(config)
        // The stereo flag comes from the source's vrConfig, so every transition resets it.
        this.vrApi.isStereo = config.vrConfig.isStereo
    }

    /**
     * The previous renderer has its config cleared and its callback removed before the next one is
     * attached, so only one renderer drives orientation updates.
     */
    private fun updateVrRenderer(previous: VrRenderer?, next: VrRenderer?) {
        previous?.setSourceConfig(null)
        previous?.removeUpdateCallback(vrRendererUpdateCallback)
        // The next renderer is configured from the registry's nextSource and receives null when
        // there is none.
        next?.setSourceConfig(sourceProvider.nextSource?.config)
        next?.addUpdateCallback(vrRendererUpdateCallback)
    }
}
