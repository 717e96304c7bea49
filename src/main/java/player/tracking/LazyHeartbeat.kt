/*
 * Wraps one media heartbeat so every tracking call first ensures an instance exists with its
 * session factory already run, while stop and close end tracking on the current instance and flag
 * the next call to build a fresh one.
 */
package player.tracking

import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaObject

/**
 * Creates the heartbeat (and its session) on first use and again after it has been stopped or closed.
 */
internal class LazyHeartbeat(
    private val mediaHeartbeatFactory: () -> MediaHeartbeat,
    private val sessionFactory: (MediaHeartbeat) -> Unit
) {
    private var pendingCreate = true
    private var heartbeat: MediaHeartbeat? = null

    private fun ensureCreated() {
        if (pendingCreate) {
            pendingCreate = false
            // The session factory runs on the new heartbeat before it is stored, so no call
            // reaches an instance whose session setup has not run.
            heartbeat = mediaHeartbeatFactory().also { hb -> sessionFactory(hb) }
        }
    }

    /**
     * Before anything was created this only sets the flag; the old instance stays referenced until
     * the next call replaces it.
     */
    fun stop() {
        heartbeat?.trackComplete()
        pendingCreate = true
    }

    fun reportError(errorId: String) {
        ensureCreated()
        heartbeat?.trackError(errorId)
    }

    fun trackEvent(event: MediaHeartbeat.Event, qoSObject: MediaObject?, contextData: Map<String, String?>?) {
        ensureCreated()
        heartbeat?.trackEvent(event, qoSObject, contextData)
    }

    fun pause() {
        ensureCreated()
        heartbeat?.trackPause()
    }

    fun resume() {
        ensureCreated()
        heartbeat?.trackPlay()
    }

    fun close() {
        heartbeat?.trackSessionEnd()
        pendingCreate = true
    }
}
