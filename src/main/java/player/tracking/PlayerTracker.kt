/*
 * Translates player and ad callbacks into media-heartbeat analytics calls for a single content
 * item. The nested factory builds one tracker per content from a metadata provider. The tracker
 * owns a LazyHeartbeat whose first use builds the heartbeat config and starts a session with
 * content metadata. Flags for playback start, ad break and seek suppress duplicate start and
 * complete events, and they close an open seek or break when playback moves on. The tracker also
 * acts as the heartbeat delegate, supplying the last progress position and an all-zero QoS object.
 */
package player.tracking

import ads.AdInfo
import android.content.Context
import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaHeartbeatConfig
import com.adobe.primetime.va.simple.MediaObject
import com.valraro.tfkplayer.common.PlaybackProgress
import com.valraro.tfkplayer.common.PlayerException
import com.valraro.tfkplayer.common.PlayerState
import consumer.PlayerListenerFactory
import consumer.VideoPlayerListener
import logging.Logger
import media.Content
import media.LiveContent
import media.TimedContent
import media.TitledContent
import java.util.concurrent.TimeUnit

class PlayerTracker(
    private val contentTitle: String,
    private val content: Content,
    private val contextData: Map<String, String?>
) : VideoPlayerListener, MediaHeartbeat.MediaHeartbeatDelegate {
    class TrackerFactory(private val metadataProvider: MetadataProvider) :
        PlayerListenerFactory {
        /**
         * The content is cast to TitledContent, so content of any other type throws
         * ClassCastException here.
         */
        override fun createListener(context: Context, videoContent: Content) = PlayerTracker(
            contentTitle = metadataProvider.titleFor(videoContent as TitledContent),
            content = videoContent,
            contextData = metadataProvider.contextDataFor(videoContent)
        )
    }

    /**
     * Set once play has been reported, so a break at index 0 sends its own play only if main
     * playback has not started yet.
     */
    private var playbackStarted = false
    private var adBreakActive = false
    private var seekActive = false

    private var playheadMillis = 0L

    /**
     * Holds the previous state, which onState compares against to detect leaving LOAD.
     */
    private var playerState: PlayerState = PlayerState.IDLE

    private val session: LazyHeartbeat = LazyHeartbeat(
        mediaHeartbeatFactory = {
            val appMeasConfig = MediaHeartbeatConfig().apply {
                trackingServer = "heartbeat.acme.example"
                channel = "ACME"
                // The version from the context data is used only if it consists solely of digits
                // and dots, e.g. "5.2.1"; "5.2-beta" or a missing key falls back to the default.
                appVersion = contextData["cd.player_version"]
                    ?.takeIf { Regex("[\\d.]+").matches(it) } ?: "5.0.0"
                ovp = "acmeplay"
                playerName = "acme-android"
                ssl = true
                debugLogging = false
            }
            MediaHeartbeat(this, appMeasConfig)
        },
        sessionFactory = { createSession(it) }
    )


    private fun createSession(heartbeat: MediaHeartbeat) {
        Logger.e("Creating session for material", null)
        val sessionData = MediaHeartbeat.createMediaObject(
            contentTitle,
            content.id,
            ((content as? TimedContent)?.duration ?: 0L) / 1000.0,
            if (content is LiveContent) "live" else "vod",
            MediaHeartbeat.MediaType.Video
        ).apply { setValue("preroll_tracking_waiting_time", 0L) }

        // This local copy shadows the constructor map, so the page fields below go only into this
        // session's data and never into the shared map.
        val contextData: MutableMap<String, String?> = contextData.toMutableMap()
        // With cd.source "news" the page name is "news.player.article"; without that key it is
        // "player.article".
        val pageName = contextData["cd.source"]?.let { "$it.player.article" } ?: "player.article"

        contextData["cd.pagename"] = pageName
        contextData["cd.navigation_breadcrumb"] = "playerpagina"
        contextData["cd.page_type"] = "article"

        // Create session
        Logger.e("trackSessionStart", null)
        heartbeat.trackSessionStart(sessionData, contextData)
    }


    private fun completeSeek() {
        // SeekComplete is sent only for a seek opened by seekTo, so every state change can call
        // this without checking.
        if (!seekActive) {
            return
        }
        seekActive = false

        session.trackEvent(MediaHeartbeat.Event.SeekComplete, null, null)
    }

    private fun startAdBreak(adInfo: AdInfo) {
        val adBreak = adInfo.ad?.adBreak
        // A second AD_START while a break is open, or an ad without break data, opens no new
        // break.
        if (adBreakActive || adBreak == null) {
            return
        }
        adBreakActive = true
        // A break at index 0 before content playback first reports play, so the session is playing
        // when the break starts.
        if (adBreak.index == 0 && !playbackStarted) {
            session.resume()
            playbackStarted = true
        }

        val adBreakInfo = MediaHeartbeat.createAdBreakObject(
            AdBreakMapper.from(
                adBreak
            ),
            adBreak.index + 1L,
            adBreak.startTimeMillis / 1000.0
        )

        session.trackEvent(MediaHeartbeat.Event.AdBreakStart, adBreakInfo, null)
    }

    private fun completeAdBreak() {
        if (!adBreakActive) {
            return
        }
        adBreakActive = false
        session.trackEvent(MediaHeartbeat.Event.AdBreakComplete, null, null)
    }

    //// VideoPlayerListener interface

    override fun seekTo(position: Long) {
        // Repeated seeks before the next state change collapse into one SeekStart.
        if (seekActive) {
            return
        }
        seekActive = true
        session.trackEvent(MediaHeartbeat.Event.SeekStart, null, null)
    }

    override fun onState(state: PlayerState) {
        // Moving from LOAD to any other state closes the buffering that was opened when LOAD was
        // entered.
        if (playerState == PlayerState.LOAD && (state != PlayerState.LOAD)) {
            session.trackEvent(
                MediaHeartbeat.Event.BufferComplete,
                null,
                null
            )
        }
        when (state) {
            PlayerState.LOAD -> {
                completeSeek()
                session.trackEvent(MediaHeartbeat.Event.BufferStart, null, null)
            }

            // Main content is running again, so a pending seek and an open ad break are closed
            // before play is reported.
            PlayerState.START, PlayerState.PLAY -> {
                completeSeek()
                completeAdBreak()
                session.resume()
                playbackStarted = true
            }

            PlayerState.PAUSE -> {
                completeSeek()
                session.pause()
            }

            PlayerState.END -> {
                completeSeek()
                completeAdBreak()
                // After this the next tracked call creates a new heartbeat and a new session.
                session.stop()
            }

            else -> Logger.e("Nothing to do for state $state", null)
        }
        // Stored only after handling, so the buffering check above compares against the previous
        // state.
        playerState = state
    }

    override fun onError(error: PlayerException) {
        // Sends the string form of the error code, and creates a session first if none exists.
        session.reportError(error.code.toString())
    }

    override fun onAd(
        state: PlayerState,
        adInfo: AdInfo
    ) {
        when (state) {
            PlayerState.AD_START -> {
                startAdBreak(adInfo)
                // AdStart is sent even when startAdBreak opened no break; without break data the
                // position falls back to 0.
                adInfo.ad?.let { pod ->
                    session.trackEvent(
                        MediaHeartbeat.Event.AdStart,
                        MediaHeartbeat.createAdObject(
                            pod.title,
                            pod.id,
                            (pod.adBreak?.adPosition ?: 0).toLong(),
                            pod.durationMillis / 1000.0
                        ),
                        mapOf(
                            "a.media.ad.advertiser" to pod.advertiser,
                            "a.media.ad.creative" to pod.creative
                        )
                    )
                }
            }

            PlayerState.AD_PLAY -> session.resume()

            PlayerState.AD_PAUSE -> session.pause()

            PlayerState.AD_END -> {
                session.trackEvent(MediaHeartbeat.Event.AdComplete, null, null)
                // The break is over once the last ad of the break has completed
                if (adInfo.ad?.adBreak?.adPosition == adInfo.ad?.adBreak?.totalAds) {
                    completeAdBreak()
                }
            }

            else -> {
                // nothing
            }
        }
    }

    override fun onProgress(progress: PlaybackProgress) {
        // Only stored here; the heartbeat reads it through getCurrentPlaybackTime.
        playheadMillis = progress.position
    }

    fun onStop() {
        // no implementation
    }

    override fun onResume() {
        // no implementation
    }

    override fun onPause() {
        // no implementation
    }

    override fun onDestroy() {
        // Ends the session; a later tracked call would start a new one.
        session.close()
    }

    override fun getQoSObject(): MediaObject {
        // Always reports all-zero quality-of-service values.
        return MediaHeartbeat.createQoSObject(0, 0.0, 0.0, 0)
    }

    override fun getCurrentPlaybackTime(): Double {
        // toSeconds truncates, so 1999 ms is reported as 1.0 and not 1.999.
        return TimeUnit.MILLISECONDS.toSeconds(playheadMillis).toDouble()
    }
}
