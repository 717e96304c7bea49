package nl.elletec.videoplayer.analytics

import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaObject

/*
    This class wraps a media heartbeat in order to ensure that:
    - events can only be added to a new session
    - the object is not null if the player was stopped (after trackSessionEnd/trackComplete) before adding a new event
 */
class SafeMediaHeartbeat(private val mediaHeartbeatFactory: () -> MediaHeartbeat?, private val sessionFactory: (MediaHeartbeat) -> Unit) {
    private var mediaHeartbeat: MediaHeartbeat? = null
    private var shouldCreateSession = true

    /**
     * The flag is cleared before the factory runs, so a null heartbeat is not retried until
     * trackComplete or trackSessionEnd resets it.
     */
    private fun ensureSession() {
        if (shouldCreateSession) {
            shouldCreateSession = false
            // sessionFactory runs only on a non-null heartbeat, starting its session before the
            // first event is tracked.
            mediaHeartbeat = mediaHeartbeatFactory.invoke().apply {
                this?.let(sessionFactory)
            }
        }
    }

    fun trackError(errorId: String) {
        ensureSession()
        mediaHeartbeat?.trackError(errorId)
    }

    fun trackEvent(event: MediaHeartbeat.Event, info: MediaObject?, contextData: Map<String, String?>?) {
        ensureSession()
        mediaHeartbeat?.trackEvent(event, info, contextData)
    }

    fun trackPlay() {
        ensureSession()
        mediaHeartbeat?.trackPlay()
    }

    fun trackPause() {
        ensureSession()
        mediaHeartbeat?.trackPause()
    }

    /**
     * Completes the current session; the next tracked event starts a new one.
     */
    fun trackComplete() {
        // No ensureSession here, so closing never opens a new session just to end it.
        mediaHeartbeat?.trackComplete()
        shouldCreateSession = true
    }

    fun trackSessionEnd() {
        mediaHeartbeat?.trackSessionEnd()
        shouldCreateSession = true
    }

}
