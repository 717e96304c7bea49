/*
 * Reports playback of a TFKExoPlayer to Conviva through one Client that the companion builds once
 * and every instance shares. The constructor subscribes to the player's error, warning, state and
 * video format listeners. The first state other than IDLE or DESTROY, seen while playWhenReady is
 * true, opens a session. Later states, formats and seek calls then go to its PlayerStateManager,
 * or to the client with the stored session id. Missing sessions and ConvivaException become
 * warning or error values that reach the registered listeners, so initialize and settings must
 * both be in place before playback starts.
 */
package com.valraro.tfkplayer.conviva

import android.content.Context
import com.conviva.api.AndroidSystemInterfaceFactory
import com.conviva.api.Client
import com.conviva.api.ClientSettings
import com.conviva.api.ConvivaException
import com.conviva.api.SystemFactory
import com.conviva.api.SystemSettings
import com.conviva.api.player.PlayerStateManager
import com.google.android.exoplayer2.Format
import ads.AdType
import com.valraro.tfkplayer.common.PlayerException
import com.valraro.tfkplayer.common.PlayerState
import com.valraro.tfkplayer.common.PlayerWarning
import com.valraro.tfkplayer.common.TFKError
import com.valraro.tfkplayer.common.TFKState
import com.valraro.tfkplayer.common.TFKWarning
import com.valraro.tfkplayer.common.ad.TFKAdInfo
import com.valraro.tfkplayer.exo.TFKExoPlayer
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class OldTFKConviva(private val player: TFKExoPlayer) : IConviva {
    companion object {
        /**
         * Held in the companion, so every instance shares it. initialize sets it only while it is
         * null and never replaces it.
         */
        private var client: Client? = null

        fun isInitialized() = client != null

        /**
         * Returns null when a client already exists or was just built. Returns code 400 when the
         * secure system interface is not initialized, which leaves client null so a later call can
         * try again.
         */
        fun initialize(context: Context, settings: TFKConvivaGlobalSettings): TFKError? {
            return if (client == null) {
                val si = AndroidSystemInterfaceFactory.buildSecure(context)
                if (si.isInitialized) {
                    val systemSettings = SystemSettings()
                    // Any non-null gatewayUrl turns on DEBUG logging; otherwise logging is NONE.
                    systemSettings.logLevel =
                            if (settings.gatewayUrl != null) SystemSettings.LogLevel.DEBUG else SystemSettings.LogLevel.NONE
                    val clientSettings = ClientSettings(settings.customerKey)
                    settings.gatewayUrl?.let { clientSettings.gatewayUrl = it }
                    client =
                            Client(clientSettings,
                                    SystemFactory(si, systemSettings)
                            )
                    null
                } else {
                    TFKError(code = 400)
                }
            } else {
                null
            }
        }
    }



    /**
     * createSession sets playerStateManager and sessionId together, and stopSession clears them
     * together. usingSession needs the first and usingClient needs the second.
     */
    var playerStateManager: PlayerStateManager? = null
    var sessionId: Int? = null
    /**
     * Keeps createSession from running on every state change. Only stopSession resets it, so a new
     * session needs the player to pass through IDLE first.
     */
    var started = false

    var error: TFKError? = null
        /**
         * Listeners fire only when the new value differs under equals and is not null. Setting
         * null clears it silently, which is how stopSession resets it.
         */
        private set(value) {
            if (field != value) {
                field = value
                value?.let {
                    errorListeners.forEach { listener -> listener.invoke(it) }
                }
            }
        }

    /**
     * Same rule as error: notify only on a changed, non-null value.
     */
    var warning: TFKWarning? = null
        private set(value) {
            if (field != value) {
                field = value
                value?.let {
                    warningListeners.forEach { listener -> listener.invoke(it) }
                }
            }
        }

    /**
     * Must be assigned before the first playing state. createSession, onStart and onVideoFormat
     * set error 402 while it is null.
     */
    override var settings: TFKConvivaSettings? = null

    val errorListeners = mutableSetOf<(TFKError) -> Unit>()
    val warningListeners = mutableSetOf<(TFKWarning) -> Unit>()

    init {
        player.errorListeners.add {
            onErrorDeprecated(it)
        }
        player.warningListeners.add {
            onWarning(it)
        }
        player.stateListeners.add {
            // This check runs before the dispatch below. The event that opens the session, for
            // example LOAD, therefore already finds playerStateManager set inside onLoad.
            if (it != PlayerState.IDLE && it != PlayerState.DESTROY && !started && player.player?.playWhenReady == true) {
                createSession()
                started = true
            }

            when(it) {
                PlayerState.IDLE -> onIdle()
                PlayerState.LOAD -> onLoad()
                PlayerState.START -> onStart()
                PlayerState.PLAY -> onPlay()
                PlayerState.PAUSE -> onPause()
                PlayerState.END -> onEnd()
                PlayerState.AD_START -> onAdStart()
                PlayerState.AD_END -> onAdEnd()
                PlayerState.DESTROY -> onDestroy()
                else -> {}
            }
        }
        player.videoFormatListeners.add {
            onVideoFormat(it)
        }
    }

    /**
     * Player errors are sent as FATAL, while onWarning sends the same kind of message as WARNING.
     */
    private fun onErrorDeprecated(playerError: PlayerException) {
        usingSession {
            it.sendError(playerError.message, Client.ErrorSeverity.FATAL)
        }
    }

    private fun onWarning(playerWarning: PlayerWarning) {
        usingSession {
            it.sendError(playerWarning.message, Client.ErrorSeverity.WARNING)
        }
    }

    /**
     * Ends the session and resets started, so the next qualifying state opens a fresh one.
     */
    private fun onIdle() {
        stopSession()
    }

    private fun onLoad() {
        usingSession {
            it.playerState = PlayerStateManager.PlayerState.BUFFERING
        }
    }

    private fun onStart() {
        usingSession {
            it.playerState = PlayerStateManager.PlayerState.PLAYING
            val sessionId = sessionId
            val settings = settings
            if (settings != null) {
                // The second component is taken as a duration in milliseconds and truncated to
                // whole seconds, so 125900 ms becomes 125. A null progress sets the same code 402
                // as missing settings.
                player.progress?.let { (_, duration, _) ->
                    settings.contentMetadataV2.duration = TimeUnit.MILLISECONDS.toSeconds(duration).toInt() // 초 단위
                    // Copied into locals for smart casts. The metadata update is skipped without
                    // any signal when either the client or sessionId is null.
                    val client = client
                    if (client != null && sessionId != null) {
                        client.updateContentMetadata(sessionId, settings.contentMetadataV2)
                    }
                } ?: run {
                    error = TFKError(code = 402)
                }
            } else {
                error = TFKError(code = 402)
            }
        }
    }

    private fun onPlay() {
        usingSession {
            it.playerState = PlayerStateManager.PlayerState.PLAYING
        }
    }

    private fun onPause() {
        usingSession {
            it.playerState = PlayerStateManager.PlayerState.PAUSED
        }
    }

    private fun onEnd() {
        usingSession {
            it.playerState = PlayerStateManager.PlayerState.STOPPED
        }
    }

    private fun onAdStart() {
        // Uses the client and session id rather than the state manager. A null adType skips
        // adStart and only raises warning 4002.
        usingClient { i, client ->
            player.adType?.let { adType ->
                val position = when (adType) {
                    AdType.PRE_ROLL -> Client.AdPosition.PREROLL
                    AdType.MID_ROLL -> Client.AdPosition.MIDROLL
                    AdType.POST_ROLL -> Client.AdPosition.POSTROLL
                }
                client.adStart(
                        i,
                        Client.AdStream.CONTENT,
                        Client.AdPlayer.CONTENT,
                        position
                )
            } ?: run {
                warning = TFKWarning(code = 4002)
            }
        }
    }

    private fun onAdEnd() {
        usingClient { i, client ->
            client.adEnd(i)
        }
    }

    private fun onDestroy() {
        destroySession()
    }

    /**
     * Each field equal to Format.NO_VALUE is left unreported. The bitrate is divided by 1000 and
     * rounded, so 2500600 becomes 2501 kbps.
     */
    private fun onVideoFormat(format: Format) {
        usingSession {
            if (format.width != Format.NO_VALUE) {
                it.setVideoWidth(format.width)
            }
            if (format.height != Format.NO_VALUE) {
                it.setVideoHeight(format.height)
            }
            if (format.bitrate != Format.NO_VALUE) {
                it.setBitrateKbps((format.bitrate / 1000.0).roundToInt())
            }
            val sessionId = sessionId
            val settings = settings
            if (settings != null) {
                // An unset frame rate is NO_VALUE as a float and still matches after rounding, so
                // it is skipped. A rate of 29.97 is stored as 30.
                format.frameRate.roundToInt().takeIf { frameRate -> frameRate != Format.NO_VALUE }?.let { frameRate ->
                    settings.contentMetadataV2.encodedFrameRate = frameRate
                }
                val client = client
                if (client != null && sessionId != null) {
                    client.updateContentMetadata(sessionId, settings.contentMetadataV2)
                }
            } else {
                error = TFKError(code = 402)
            }
        }
    }

    /**
     * 시크 시작을 알립니다.
     *
     * @param position 시크 위치
     */
    override fun sendSeekStart(position: Long) {
        // toInt keeps only the low 32 bits of the Long position.
        usingSession { it.setPlayerSeekStart(position.toInt()) }
    }

    /**
     * 시크 종료를 알립니다.
     */
    override fun sendSeekEnd() {
        usingSession { it.setPlayerSeekEnd() }
    }

    override fun sendSeekButtonDown() {
        usingSession { it.setUserSeekButtonDown() }
    }

    override fun sendSeekButtonUp() {
        usingSession { it.setUserSeekButtonUp() }
    }

    override fun onStateChanged(state: TFKState) {

    }

    override fun onAdStateChanged(state: TFKState, adInfo: TFKAdInfo) {

    }

    override fun onError(playerError: TFKError) {

    }

    /**
     * A missing manager gives warning 4001 and a ConvivaException gives 4000. Other exceptions
     * propagate to the caller.
     */
    private fun usingSession(fn: (PlayerStateManager) -> Unit) {
        playerStateManager?.let {
            try {
                fn.invoke(it)
            } catch (e: ConvivaException) {
                warning = TFKWarning(code = 4000)
            }
        } ?: run {
            warning = TFKWarning(code = 4001)
        }
    }

    /**
     * A missing client is an error, 401, while a missing session id is only warning 4001.
     */
    private fun usingClient(fn: (Int, Client) -> Unit) {
        client?.let { client ->
            sessionId?.let { sessionId ->
                try {
                    fn.invoke(sessionId, client)
                } catch (e: ConvivaException) {
                    warning = TFKWarning(code = 4000)
                }
            } ?: run {
                warning = TFKWarning(code = 4001)
            }
        } ?: run {
            error = TFKError(code = 401)
        }
    }

    /**
     * Needs both the shared client and settings. Any ConvivaException thrown while creating or
     * attaching becomes error 403, with the exception as its cause.
     */
    private fun createSession() {
        try {
            client?.let {c ->
                settings?.let {s ->
                    // -2 는 세션 생성 실패
                    val sessionId = c.createSession(s.contentMetadataV2).takeIf { id -> id != -2 }
                    if (sessionId != null) {
                        // The manager comes from the client and is tagged with the player type and
                        // version from settings before it is attached to the new session.
                        val psm = c.playerStateManager
                        psm.playerType = s.playerType
                        psm.playerVersion = s.playerVersion
                        c.attachPlayer(sessionId, psm)
                        // Both fields are stored only after attachPlayer returns, so a throw
                        // leaves no half-set session behind.
                        playerStateManager = psm
                        this.sessionId = sessionId
                    } else {
                        error = TFKError(code = 404)
                    }
                } ?: run {
                    error = TFKError(code = 402)
                }
            } ?: run {
                error = TFKError(code = 401)
            }
        } catch (e: ConvivaException) {
            error = TFKError(code = 403, cause = e)
        }
    }

    /**
     * Resets the manager, cleans up the session and releases the manager, in that order, and only
     * then clears the fields. Nulling error and warning notifies no one, and a later repeat of the
     * same code fires again.
     */
    override fun stopSession() {
        playerStateManager?.reset()
        client?.apply {
            sessionId?.let { id ->
                cleanupSession(id)
            }
            playerStateManager?.let {
                releasePlayerStateManager(it)
            }
        }
        started = false
        sessionId = null
        playerStateManager = null
        error = null
        warning = null
    }

    /**
     * Does the same Conviva teardown as stopSession but keeps sessionId, playerStateManager and
     * started. Emptying both listener sets stops any further notifications from reaching
     * subscribers.
     */
    private fun destroySession() {
        playerStateManager?.reset()
        client?.apply {
            sessionId?.let { id ->
                cleanupSession(id)
            }
            playerStateManager?.let {
                releasePlayerStateManager(it)
            }
        }
        errorListeners.clear()
        warningListeners.clear()
    }
}
