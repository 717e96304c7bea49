package player.tracking

import b9.b_2
import b9.d_2

/**
 * Creates the heartbeat (and its session) on first use and again after it has been stopped or closed.
 */
internal class LazyHeartbeat(
    private val mediaHeartbeatFactory: () -> b_2,
    private val sessionFactory: (b_2) -> Unit
) {
    private var pendingCreate = true
    private var heartbeat: b_2? = null

    /**
     * Runs sessionFactory on a new heartbeat before any call reaches it, so every heartbeat has
     * its session started first.
     */
    private fun ensureCreated() {
        if (pendingCreate) {
            pendingCreate = false
            heartbeat = mediaHeartbeatFactory().also { hb -> sessionFactory(hb) }
        }
    }

    /**
     * Never creates anything. Before first use this does nothing, and the next event builds a
     * fresh heartbeat and session.
     */
    fun stop() {
        heartbeat?.E0()
        pendingCreate = true
    }

    fun reportError(errorId: String) {
        ensureCreated()
        heartbeat?.F0(errorId)
    }

    fun trackEvent(event: b_2.a1_2, qoSObject: d_2?, contextData: Map<String, String?>?) {
        ensureCreated()
        heartbeat?.G0(event, qoSObject, contextData)
    }

    fun pause() {
        ensureCreated()
        heartbeat?.H0()
    }

    fun resume() {
        ensureCreated()
        heartbeat?.I0()
    }

    fun close() {
        heartbeat?.J0()
        pendingCreate = true
    }
}
