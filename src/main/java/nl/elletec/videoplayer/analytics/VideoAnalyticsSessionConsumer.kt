/*
 * Reports the player's playback, buffering, seek and ad events for one piece of content to Adobe
 * media heartbeat tracking. The player calls the SessionConsumer callbacks, and each one turns a
 * state change into heartbeat calls. The seek, ad break and content start flags keep start and
 * complete events paired, so no start is sent twice. The heartbeat is built inside
 * SafeMediaHeartbeat from a factory lambda, and createSession starts the session. This class is
 * also the heartbeat delegate and gives it the playback time from the last progress position.
 */
package nl.elletec.videoplayer.analytics

import android.content.Context

import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaHeartbeatConfig
import com.adobe.primetime.va.simple.MediaObject
import com.valraro.tfkplayer.common.TFKError
import com.valraro.tfkplayer.common.TFKProgress
import com.valraro.tfkplayer.common.TFKState
import com.valraro.tfkplayer.common.ad.TFKAdInfo

import java.util.concurrent.TimeUnit

import nl.elletec.videoplayer.content.LiveContent
import nl.elletec.videoplayer.content.VODContent
import nl.elletec.videoplayer.content.VideoContent
import nl.elletec.videoplayer.logger.RtlVideoPlayerLogger
import nl.elletec.videoplayer.session.SessionConsumer
import nl.elletec.videoplayer.session.SessionConsumerFactory

class VideoAnalyticsSessionConsumer(
        private val contentTitle: String,
        private val content: VideoContent,
        private val contextData: Map<String, String>
) : SessionConsumer, MediaHeartbeat.MediaHeartbeatDelegate {
    /**
     * Set by the first onSeek and cleared by endSeek, so any run of seeks yields one SeekStart and
     * one SeekComplete.
     */
    private var trackingSeek: Boolean = false
    /**
     * Set by ensureAdBreak and cleared by trackAdbreakComplete, so later ads in the same break
     * don't open a new break.
     */
    private var trackingAdBreak: Boolean = false
    /**
     * The previous state from onStateChanged, used only to notice when playback leaves LOAD.
     */
    private var currentState: TFKState = TFKState.IDLE
    /**
     * Position in milliseconds from the last onProgress, read by getCurrentPlaybackTime.
     */
    private var currentProgress: Long = 0L
    /**
     * Becomes true once play has been sent for content or before a preroll, so a preroll break
     * doesn't send a second play.
     */
    private var didTrackContentStart: Boolean = false

    private val mediaHeartbeat: SafeMediaHeartbeat

    init {

        val config = MediaHeartbeatConfig().apply {
            trackingServer = "rtl.hb.omtrdc.net"
            channel = "RTL"
            // The player version is used only if the whole string is digits and dots, such as
            // "5.2.1"; a missing or other value falls back to "5.0.0".
            appVersion = if (contextData["cd.player_version"]?.matches(Regex("[\\d.]+")) == true) contextData["cd.player_version"] else "5.0.0"
            ovp = "rallerio"
            playerName = "rtl-android"
            ssl = true
            debugLogging = false
        }
        // The lambda passes this object as the delegate, and creating the heartbeat is left to
        // SafeMediaHeartbeat.
        mediaHeartbeat = SafeMediaHeartbeat(mediaHeartbeatFactory = { MediaHeartbeat(this, config) }, sessionFactory = ::createSession)
    }

    private fun createSession(mediaHeartbeat: MediaHeartbeat) {
        RtlVideoPlayerLogger.verbose("Creating session for material", null)
        // Only VOD content has a length; live and other content report 0. The milliseconds become
        // seconds below, so 90500 gives 90.5.
        val totalLength = (content as? VODContent)?.durationMs ?: 0L
        val streamType =
                if (content is LiveContent) {
                    "live"
                } else {
                    "vod"
                }
        val mediaObject = MediaHeartbeat.createMediaObject(
                contentTitle,
                content.id,
                (totalLength / 1000.0),
                streamType,
                MediaHeartbeat.MediaType.Video
        )
        mediaObject.setValue("preroll_tracking_waiting_time", 0L)

        // Works on a copy, so the caller's map is left unchanged. The page keys overwrite any
        // equal keys, and a cd.source of "app" gives the page name "app.player.article".
        contextData
                .toMutableMap()
                .apply {
                    put("cd.pagename", this["cd.source"]?.let { "$it.player.article" } ?: "player.article")
                    put("cd.navigation_breadcrumb", "playerpagina")
                    put("cd.page_type", "article")
                }
                .also {
                    RtlVideoPlayerLogger.verbose("trackSessionStart", null)
                    mediaHeartbeat.trackSessionStart(mediaObject, it)
                }
    }

    override fun onError(error: TFKError) {
        mediaHeartbeat.trackError(error.code.toString())
    }

    override fun onProgress(progress: TFKProgress) {
        currentProgress = progress.position
    }

    /**
     * The position is ignored; only the first seek sends SeekStart until a later state change ends
     * the seek.
     */
    override fun onSeek(position: Long) {
        if (!trackingSeek) {
            trackingSeek = true
            mediaHeartbeat.trackEvent(MediaHeartbeat.Event.SeekStart, null, null)
        }
    }

    private fun endSeek() {
        if (trackingSeek) {
            trackingSeek = false
            mediaHeartbeat.trackEvent(MediaHeartbeat.Event.SeekComplete, null, null)
        }
    }

    override fun onAdStateChanged(state: TFKState, adInfo: TFKAdInfo) {
        when (state) {
            TFKState.AD_START -> {
                // Opening the break first makes AdBreakStart come before the first AdStart;
                // AdStart is sent only when the ad is present.
                ensureAdBreak(adInfo)
                adInfo.ad?.also { ad ->
                    mediaHeartbeat.trackEvent(
                            MediaHeartbeat.Event.AdStart,
                            MediaHeartbeat.createAdObject(
                                    ad.title,
                                    ad.adId,
                                    ad.pod.adPosition.toLong(),
                                    (ad.duration / 1000.0)
                            ),
                            mapOf(
                                    "a.media.ad.advertiser" to ad.advertiserName,
                                    "a.media.ad.creative" to ad.creativeId
                            )
                    )
                }
            }

            TFKState.AD_PLAY -> {
                mediaHeartbeat.trackPlay()
            }
            TFKState.AD_PAUSE -> {
                mediaHeartbeat.trackPause()
            }
            TFKState.AD_END -> {
                mediaHeartbeat.trackEvent(MediaHeartbeat.Event.AdComplete, null, null)
                // The break closes after the last ad in the pod, e.g. position 3 of 3. If the ad
                // is null, both sides are null and compare equal, so the break closes too.
                if (adInfo.ad?.pod?.adPosition == adInfo.ad?.pod?.totalAds) {
                    trackAdbreakComplete()
                }
            }
            else -> {}
        }
    }

    private fun trackAdbreakComplete() {
        if (trackingAdBreak) {
            trackingAdBreak = false
            mediaHeartbeat.trackEvent(MediaHeartbeat.Event.AdBreakComplete, null, null)
        }
    }

    private fun ensureAdBreak(adInfo: TFKAdInfo) {
        val pod = adInfo.ad?.pod
        if (!trackingAdBreak && pod != null) {
            trackingAdBreak = true
            // For a preroll, content play is sent before the break starts, and only once.
            if (pod.podIndex == 0 && !didTrackContentStart) {
                mediaHeartbeat.trackPlay()
                didTrackContentStart = true
            }
            MediaHeartbeat.createAdBreakObject(
                    pod.getName(),
                    pod.podIndex + 1L,
                    (pod.timeOffset / 1000.0)
            ).also {
                mediaHeartbeat.trackEvent(MediaHeartbeat.Event.AdBreakStart, it, null)
            }
        }
    }

    override fun onStateChanged(state: TFKState) {
        // Leaving LOAD sends BufferComplete before the new state is handled, so it comes before
        // any play or pause event.
        if (currentState == TFKState.LOAD && state != TFKState.LOAD) {
            // We were loading and now we are no longer loading
            mediaHeartbeat.trackEvent(MediaHeartbeat.Event.BufferComplete, null, null)
        }

        when (state) {
            TFKState.LOAD -> {
                endSeek()
                mediaHeartbeat.trackEvent(MediaHeartbeat.Event.BufferStart, null, null)
            }

            // Any open seek and ad break are closed before play, and content is marked as started.
            TFKState.START, TFKState.PLAY -> {
                endSeek()
                trackAdbreakComplete()
                mediaHeartbeat.trackPlay()
                didTrackContentStart = true
            }

            TFKState.PAUSE -> {
                endSeek()
                mediaHeartbeat.trackPause()
            }

            TFKState.END -> {
                endSeek()
                trackAdbreakComplete()
                mediaHeartbeat.trackComplete()
            }

            else -> {
                RtlVideoPlayerLogger.verbose("Nothing to do for state $state", null)
            }
        }

        // Updated last so that the buffer check above compares against the previous state.
        currentState = state
    }

    override fun onDestroy() {
        mediaHeartbeat.trackSessionEnd()
    }

    /**
     * Truncated to whole seconds: 12750 ms gives 12.0.
     */
    override fun getCurrentPlaybackTime(): Double = TimeUnit.MILLISECONDS.toSeconds(currentProgress).toDouble()

    override fun getQoSObject(): MediaObject = MediaHeartbeat.createQoSObject(0, 0.0, 0.0, 0)

    override fun onPause() {
    }

    override fun onResume() {
    }

    class Factory(private val metadataProvider: MetadataProvider) : SessionConsumerFactory {
        override fun create(context: Context, videoContent: VideoContent): SessionConsumer {
            // The context argument is not used; the name and metadata come from the provider.
            return VideoAnalyticsSessionConsumer(metadataProvider.getMediaName(videoContent), videoContent, metadataProvider.getMediaMetadata(videoContent))
        }
    }

}
