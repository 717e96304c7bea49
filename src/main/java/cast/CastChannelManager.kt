package cast

import android.util.Log
import castmessage.CastMessageListener
import com.google.android.gms.cast.CastDevice
import hh.c_2
import ih.b_2
import ih.e_2
import ih.r_2
import ih.t_2
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

class CastChannelManager : c_2.e_2 {
    /**
     * A copy-on-write set lets listeners be added or removed while a delivery is iterating,
     * without ConcurrentModificationException.
     */
    private val listeners: MutableSet<CastMessageListener> = CopyOnWriteArraySet()
    private var sessionManager: b_2? = null
    private var customChannel: e_2? = null

    companion object {
        private val TAG = CastChannelManager::class.java.simpleName
        /**
         * Reading this property creates the shared instance on first access, so it never returns
         * null despite the nullable type.
         */
        var instance: CastChannelManager? = null
            get() {
                if (field != null) {
                    return field
                }
                val castChannelManager = CastChannelManager()
                field = castChannelManager
                return castChannelManager
            }
            private set
    }

    /**
     * Both fields are set to null once released, so a repeated call does nothing. IOException and
     * IllegalStateException are logged, not rethrown. If the channel step throws, the session step
     * is skipped.
     */
    private fun closeChannel() {
        try {
            customChannel?.let {
                customChannel?.v("urn:x-cast:example.app.chromecast.custom")
                customChannel = null
            }
            sessionManager?.let {
                it.e().f(sessionListener)
                sessionManager = null
            }
        } catch (ex: IOException) {
            Log.e(TAG, "Exception while closing channel", ex)
        } catch (ex: IllegalStateException) {
            Log.e(TAG, "Exception while closing channel", ex)
        }
    }

    @Override
    override fun a(castDevice: CastDevice, namespace: String, message: String) {
        Log.d(TAG, "onMessageReceived: $namespace, $message")
        // The lock also makes deliveries from different threads run one at a time.
        synchronized(this.listeners) {
            for (listener in listeners) {
                listener.onMessageReceived(castDevice, namespace, message)
            }
        }
    }

    /**
     * Both ending and ended call closeChannel. The second call finds both fields null and does
     * nothing. All other session events are ignored.
     */
    private val sessionListener = object: t_2<r_2> {
        override fun onSessionEnded(session: r_2, error: Int) {
            closeChannel()
        }

        override fun onSessionEnding(session: r_2) {
            closeChannel()
        }

        override fun onSessionResumeFailed(session: r_2, errorCode: Int) { }

        override fun onSessionResumed(session: r_2, wasSuspended: Boolean) { }

        override fun onSessionResuming(session: r_2, s: String) { }

        override fun onSessionStarted(session: r_2, s: String) { }

        override fun onSessionStartFailed(session: r_2, errorCode: Int) { }

        override fun onSessionStarting(session: r_2) { }

        override fun onSessionSuspended(session: r_2, reason: Int) { }

    }
}
