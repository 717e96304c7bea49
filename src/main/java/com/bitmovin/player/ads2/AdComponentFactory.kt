/*
 * Central construction point for ad components, so callers obtain an AdItemLoader or an
 * ImaAdsController without calling their constructors directly.
 */
package com.bitmovin.player.ads2

import android.content.Context
import android.view.ViewGroup
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.time.LatencyController
import com.bitmovin.player.util.ComponentFactory
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

internal object AdComponentFactory {
    /**
     * Returns a new loader on every call; nothing is cached.
     */
    fun createAdComponents(): AdItemLoader {
        return AdItemLoader()
    }

    fun createAdBreakManager(
        context: Context,
        store: PlaybackStateHolder,
        eventEmitter: PlayerEventListener,
        configService: ConfigService,
        timeService: LatencyController,
        adPlayer: VideoAdPlayer,
        dependencyCreator: ComponentFactory,
        adContainer: ViewGroup?,
    ): ImaAdsController {
        // Arguments are forwarded by position, so their order must match the ImaAdsController
        // constructor; adContainer may be null.
        return ImaAdsController(
            context,
            store,
            eventEmitter,
            configService,
            timeService,
            adPlayer,
            dependencyCreator,
            adContainer,
        )
    }
}
