package player.tracking

import ads.AdInfo
import android.content.Context
import b9.b_2
import b9.d_2
import com.valraro.tfkplayer.common.PlaybackProgress
import com.valraro.tfkplayer.common.PlayerException
import com.valraro.tfkplayer.common.PlayerState
import ks.j_2
import listener.PlayerListenerFactory
import listener.VideoPlayerListener
import logging.Logger
import media.Content2
import media.LiveContent
import media.TimedContent
import media.TitledContent
import java.util.concurrent.TimeUnit

class PlayerTracker(
    private val contentTitle: String,
    private val content: Content2,
    private val contextData: Map<String, String?>
) : VideoPlayerListener, b9.b_2.b1_2 {
    class TrackerFactory(private val metadataProvider: MetadataProvider) :
        PlayerListenerFactory {
        /**
         * videoContent must be a TitledContent, or this cast throws ClassCastException.
         */
        override fun create(context: Context, videoContent: Content2) = PlayerTracker(
            contentTitle = metadataProvider.titleFor(videoContent as TitledContent),
            content = videoContent,
            contextData = metadataProvider.contextDataFor(videoContent)
        )
    }

    private var playbackStarted = false
    private var adBreakActive = false
    private var seekActive = false

    private var playheadMillis = 0L

    private var playerState: PlayerState = PlayerState.IDLE

    /**
     * Nothing is created until the first tracked event, and a new heartbeat is built after stop or
     * close.
     */
    private val session: LazyHeartbeat = LazyHeartbeat(
        mediaHeartbeatFactory = {
            val appMeasConfig = b9.c_2().apply {
                a = "heartbeat.acme.example"
                b = "ACME"
                // Falls back to "5.0.0" when the version is missing or fails the [\d.]+ check.
                d = contextData["cd.player_version"]
                    ?.takeIf { j_2("[\\d.]+").e(it) } ?: "5.0.0"
                c = "acmeplay"
                e = "acme-android"
                f = true
                g = false
            }
            b_2(this, appMeasConfig)
        },
        sessionFactory = { createSession(it) }
    )


    private fun createSession(heartbeat: b_2) {
        Logger.e("Creating session for material", null)
        val sessionData = b_2.z0(
            contentTitle,
            content.id,
            ((content as? TimedContent)?.duration ?: 0L) / 1000.0,
            if (content is LiveContent) "live" else "vod",
            b_2.c1_2.Video
        ).apply { m("preroll_tracking_waiting_time", 0L) }

        // Edits go to a copy, so the constructor map, also read for the player version, stays
        // unchanged.
        val contextData: MutableMap<String, String?> = contextData.toMutableMap()
        // A source of "news" gives "news.player.article".
        val pageName = contextData["cd.source"]?.let { "$it.player.article" } ?: "player.article"

        contextData["cd.pagename"] = pageName
        contextData["cd.navigation_breadcrumb"] = "playerpagina"
        contextData["cd.page_type"] = "article"

        // Create session
        Logger.e("trackSessionStart", null)
        heartbeat.K0(sessionData, contextData)
    }


    private fun completeSeek() {
        // Makes the call idempotent, so SeekComplete is sent only for an open seek.
        if (!seekActive) {
            return
        }
        seekActive = false

        session.trackEvent(b_2.a1_2.SeekComplete, null, null)
    }

    private fun startAdBreak(adInfo: AdInfo) {
        val adBreak = adInfo.ad?.adBreak
        // Only one break can be open at a time. Ads without break info never open one.
        if (adBreakActive || adBreak == null) {
            return
        }
        adBreakActive = true
        // A first break before any playback resumes the session itself, since no PLAY state has
        // done so yet.
        if (adBreak.index == 0 && !playbackStarted) {
            session.resume()
            playbackStarted = true
        }

        // The position is 1-based: index 0 starting at 30000 ms gives position 1 at 30.0 seconds.
        val adBreakInfo = b_2.x0(
            AdBreakMapper.from(
                adBreak
            ),
            adBreak.index + 1L,
            adBreak.startTimeMillis / 1000.0
        )

        session.trackEvent(b_2.a1_2.AdBreakStart, adBreakInfo, null)
    }

    private fun completeAdBreak() {
        if (!adBreakActive) {
            return
        }
        adBreakActive = false
        session.trackEvent(b_2.a1_2.AdBreakComplete, null, null)
    }

    //// VideoPlayerListener interface

    override fun onSeekStart(position: Long) {
        // Repeated seek starts are ignored until a state change completes the seek.
        if (seekActive) {
            return
        }
        seekActive = true
        session.trackEvent(b_2.a1_2.SeekStart, null, null)
    }

    override fun onStateChanged(state: PlayerState) {
        // Leaving LOAD reports BufferComplete before the new state's own events.
        if (playerState == PlayerState.LOAD && (state != PlayerState.LOAD)) {
            session.trackEvent(
                b_2.a1_2.BufferComplete,
                null,
                null
            )
        }
        when (state) {
            PlayerState.LOAD -> {
                completeSeek()
                session.trackEvent(b_2.a1_2.BufferStart, null, null)
            }

            PlayerState.START, PlayerState.PLAY -> {
                completeSeek()
                // Content playback closes any break still open. This does nothing when none is
                // open.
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
                session.stop()
            }

            else -> Logger.e("Nothing to do for state $state", null)
        }
        // Set last so the LOAD check above compares against the previous state.
        playerState = state
    }

    override fun onError(error: PlayerException) {
        session.reportError(error.code.toString())
    }

    override fun onAdStateChanged(
        state: PlayerState,
        adInfo: AdInfo
    ) {
        when (state) {
            PlayerState.AD_START -> {
                startAdBreak(adInfo)
                adInfo.ad?.let { pod ->
                    session.trackEvent(
                        b_2.a1_2.AdStart,
                        b_2.y0(
                            pod.title,
                            pod.id,
                            pod.adBreak.adPosition.toLong(),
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
                session.trackEvent(b_2.a1_2.AdComplete, null, null)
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
        playheadMillis = progress.position
    }

    override fun onStop() {
        // no implementation
    }

    override fun onResume() {
        // no implementation
    }

    override fun onPause() {
        // no implementation
    }

    override fun onDestroy() {
        // Any event after this creates a new heartbeat and session.
        session.close()
    }

    override fun f(): d_2 {
        return b_2.A0(0, 0.0, 0.0, 0)
    }

    override fun h(): Double {
        // toSeconds truncates, so 1999 ms reports 1.0.
        return TimeUnit.MILLISECONDS.toSeconds(playheadMillis).toDouble()
    }
}
