/*
 * Relays messages from a Cast receiver to a set of listeners and tears down the custom message
 * channel when the Cast session ends. A shared instance, created on first read, holds the listener
 * set, the CastContext and the CastSession. onMessageReceived passes each incoming message to
 * every listener in the set. The session listener calls closeChannel on ending or ended events,
 * which removes the namespace callback and then unregisters the session listener, nulling each
 * reference.
 */
package cast

import android.util.Log
import com.valraro.tfkchromecast.callbacks.MessageListener as CastMessageListener
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

class CastChannelManager : Cast.MessageReceivedCallback {
    /**
     * Iteration runs over a snapshot, so adding or removing a listener during dispatch does not
     * throw, and the same listener is stored only once.
     */
    private val listeners: MutableSet<CastMessageListener> = CopyOnWriteArraySet()
    private var sessionManager: CastContext? = null
    private var customChannel: CastSession? = null

    companion object {
        private val TAG = CastChannelManager::class.java.simpleName
        /**
         * The getter builds and caches a manager on first read, so it never returns null despite
         * the nullable type; the private setter leaves this getter as the only writer.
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
     * Each step runs only while its reference is non-null and then clears it, so a second call is
     * a no-op; an exception in the first step skips the second and is only logged.
     */
    private fun closeChannel() {
        try {
            customChannel?.let {
                // The namespace must match the one the callback was registered under for removal
                // to apply.
                customChannel?.removeMessageReceivedCallbacks("urn:x-cast:example.app.chromecast.custom")
                customChannel = null
            }
            sessionManager?.let {
                it.sessionManager.removeSessionManagerListener(sessionListener)
                sessionManager = null
            }
        } catch (ex: IOException) {
            Log.e(TAG, "Exception while closing channel", ex)
        } catch (ex: IllegalStateException) {
            Log.e(TAG, "Exception while closing channel", ex)
        }
    }

    @Override
    override fun onMessageReceived(castDevice: CastDevice, namespace: String, message: String) {
        Log.d(TAG, "onMessageReceived: $namespace, $message")
        synchronized(this.listeners) {
            for (listener in listeners) {
                listener.onMessageReceived(castDevice, namespace, message)
            }
        }
    }

    /**
     * Both ending and ended call closeChannel, which is harmless because the first call already
     * nulls both references.
     */
    private val sessionListener = object: SessionManagerListener<Session> {
        override fun onSessionEnded(session: Session, error: Int) {
            closeChannel()
        }

        override fun onSessionEnding(session: Session) {
            closeChannel()
        }

        // Other lifecycle events leave the channel as it is.
        override fun onSessionResumeFailed(session: Session, errorCode: Int) { }

        override fun onSessionResumed(session: Session, wasSuspended: Boolean) { }

        override fun onSessionResuming(session: Session, s: String) { }

        override fun onSessionStarted(session: Session, s: String) { }

        override fun onSessionStartFailed(session: Session, errorCode: Int) { }

        override fun onSessionStarting(session: Session) { }

        override fun onSessionSuspended(session: Session, reason: Int) { }

    }
}
