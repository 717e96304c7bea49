/*
 * Builds the player's event source by wiring a PlayerEventTracker, given the player and the
 * analytics event sink, into an EventConverter, then into a PlayerSource built from the analytics
 * environment, settings, source key and scheduler.
 */
package player.analytics

import analytics.Analytics
import com.bitmovin.player.api.Player
import event.PlayerEvent
import network.EventConverter
import playback.PlayerSource
import playback.SourceConfig
import source.Source
import source.SourceProvider

// Analytics source provider for the bitmovin player instance
internal class AnalyticsSourceFactory(
    private val analytics: Analytics,
    private val player: Player
) : SourceProvider {

    /**
     * Each call builds a new tracker, converter and source, and the returned list always holds
     * exactly one source.
     */
    override fun create(): Collection<Source<PlayerEvent, *>> {
        val sources = mutableListOf<Source<PlayerEvent, *>>()

        val eventTracker = PlayerEventTracker(player, analytics.eventSink())
        val eventConverter = EventConverter(eventTracker)

        val config = SourceConfig(analytics.settings().sourceKey(), analytics.environment())
        val playerSource = PlayerSource(
            analytics.environment(),
            analytics.settings(),
            config,
            eventConverter,
            analytics.scheduler()
        )

        sources.add(playerSource)
        return sources
    }
}
