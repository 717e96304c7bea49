/*
 * Sends a player impression to a licensing endpoint, at most once per playback session, and keeps
 * failed ones for a later retry. Player events call trySendImpression, which the sendInFlight flag
 * gates so that only the first trigger sends until playback finishes or the playlist moves on.
 * sendImpression posts JSON on the main scope. A MessageError result goes to onImpressionSent,
 * which emits an Impression event for fresh sends and then resends stored timestamps. An IoError
 * result stores the timestamp in SharedPreferences. dispose cancels the scope and unhooks the
 * listeners.
 */
package com.bitmovin.player.impression

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.bitmovin.player.access.PlaybackState
import com.bitmovin.player.access.isPlaybackActive
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.ImpressionData
import com.bitmovin.player.connection.isConnectedOrConnecting
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.core.ContentType
import com.bitmovin.player.core.HttpPoster
import com.bitmovin.player.core.LicenseKey
import com.bitmovin.player.core.SourceError
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.json.Providers
import com.bitmovin.player.store.StoreApi
import com.bitmovin.player.util.Clock
import com.bitmovin.player.util.ScopeProvider
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString

class DefaultImpressionService(
    scopeProvider: ScopeProvider,
    private val store: StoreApi,
    private val eventEmitter: PlayerEventListener,
    private val licenseKeyHolder: LicenseKey,
    private val configService: ConfigService,
    private val sharedPreferences: SharedPreferences,
    private val httpService: HttpPoster,
    private val timeProvider: Clock
) : ImpressionService {
    private val scope = scopeProvider.createMainScope()
    /**
     * Set by the first trigger and cleared only by onPlaybackFinished and onPlaylistTransition; a
     * failed post leaves it set.
     */
    private val sendInFlight = AtomicBoolean().also { it.set(false) }

    /**
     * Checked by every handler and by onImpressionSent, so callbacks that arrive after dispose do
     * nothing.
     */
    private var disposed = false

    init {
        eventEmitter.on(PlayerEvent.Playing::class, this::onPlaying)
        eventEmitter.on(PlayerEvent.CastStopped::class, this::onCastStopped)
        eventEmitter.on(PlayerEvent.AdStarted::class, this::onAdStarted)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, this::onPlaybackFinished)
        eventEmitter.on(PlayerEvent.PlaylistTransition::class, this::onPlaylistTransition)
    }

    override fun dispose() {
        scope.cancel()
        eventEmitter.off(PlayerEvent.Playing::class, this::onPlaying)
        eventEmitter.off(PlayerEvent.CastStopped::class, this::onCastStopped)
        eventEmitter.off(PlayerEvent.AdStarted::class, this::onAdStarted)
        eventEmitter.off(PlayerEvent.PlaybackFinished::class, this::onPlaybackFinished)
        eventEmitter.off(PlayerEvent.PlaylistTransition::class, this::onPlaylistTransition)
        disposed = true
    }

    private fun trySendImpression() {
        // compareAndSet lets only one caller through: if Playing already sent, a later AdStarted
        // returns here without sending.
        if (!sendInFlight.compareAndSet(false, true)) {
            return
        }
        sendImpression(timestamp = null, fromStorage = false)
    }

    private fun onImpressionSent(data: ImpressionCallData) {
        if (disposed) {
            return
        }
        // enabled mirrors fromStorage, so the event is emitted only for live sends, not for resent
        // stored timestamps.
        if (!data.enabled) {
            val impressionData = ImpressionData(data.version, data.domain, data.key, data.platform)
            eventEmitter.emit(PlayerEvent.Impression(impressionData))
        }
        resendStoredTimestamps()
    }

    // Timestamps of impressions that failed earlier are sent again after a successful one
    @Synchronized
    private fun resendStoredTimestamps() {
        // The key is cleared before resending, so a resend that fails again is written back by
        // storeImpressionTimestamp into a fresh set.
        val set = sharedPreferences.getStringSet("timestamps", HashSet())!!
        sharedPreferences.edit().remove("timestamps").apply()

        set.forEach {
            sendImpression(timestamp = it.toLong(), fromStorage = true)
        }
    }

    private fun storeImpressionTimestamp(data: ImpressionCallData) {
        // A null or non-positive timestamp falls back to the clock: null or 0 becomes currentTime,
        // while a stored 1700 is kept as 1700.
        val impressionTmestamp = data.timestamp?.let { if (it > 0) it else null } ?: timeProvider.currentTime
        storeTimestamp(impressionTmestamp)
    }

    @SuppressLint("ApplySharedPref")
    @Synchronized
    private fun storeTimestamp(timestamp: Long) {
        val set = sharedPreferences.getStringSet("timestamps", HashSet())!!
        // plus builds a new set instead of changing the one returned by SharedPreferences; equal
        // timestamps collapse into one entry.
        val newSet = set + timestamp.toString()
        // commit writes synchronously, which the SuppressLint annotation allows.
        sharedPreferences.edit().putStringSet("timestamps", newSet).commit()
    }

    private fun sendImpression(timestamp: Long?, fromStorage: Boolean) {
        // Config and license values are read at send time; enabled records whether this is a
        // resend of a stored timestamp.
        val data = ImpressionCallData(
            version = configService.version,
            domain = configService.packageName,
            key = licenseKeyHolder.key,
            timestamp = timestamp,
            platform = configService.platform,
            hostname = getHostAndPort(configService),
            enabled = fromStorage
        )

        scope.launch {
            // Any exception from building the URL, encoding or posting is logged and turned into
            // IoError, so the timestamp gets stored.
            val fetchResult = try {
                val url = URL("https://licensing.vendor.example/impression")
                val json = Providers.get()
                val body = json.encodeToString(data)
                httpService.post(url, contentType = ContentType.Json, body = body)
            } catch (e: Throwable) {
                logger.error("Could not send impression request. Cause: ", e)
                SourceError.IoError()
            }

            // Any result other than MessageError or IoError is ignored.
            when (fetchResult) {
                is SourceError.MessageError -> onImpressionSent(data)
                is SourceError.IoError -> storeImpressionTimestamp(data)
            }
        }
    }

    private fun onPlaying(event: PlayerEvent.Playing) {
        if (disposed) {
            return
        }
        // Nothing is sent while a cast session is connected or connecting; onCastStopped covers
        // the return to local playback.
        if (store.connectionState.status.value.isConnectedOrConnecting) {
            return
        }
        trySendImpression()
    }

    private fun onCastStopped(event: PlayerEvent.CastStopped) {
        if (disposed) {
            return
        }
        // Sends only if local playback is stalled or playing when casting stops.
        val shouldSendImpression =
            store.playbackState.state.value in listOf(PlaybackState.Stalled, PlaybackState.Playing)
        if (shouldSendImpression) {
            trySendImpression()
        }
    }

    private fun onAdStarted(event: PlayerEvent.AdStarted) {
        if (disposed) {
            return
        }
        trySendImpression()
    }

    private fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {
        if (disposed) {
            return
        }
        // Reopens the gate so that the next Playing or AdStarted event sends a new impression.
        sendInFlight.set(false)
    }

    private fun onPlaylistTransition(event: PlayerEvent.PlaylistTransition) {
        if (disposed) {
            return
        }
        // The flag is reset before the check, so the new playlist item sends at once if playback
        // is already active.
        sendInFlight.set(false)
        if (store.playbackState.state.value.isPlaybackActive) {
            trySendImpression()
        }
    }
}
