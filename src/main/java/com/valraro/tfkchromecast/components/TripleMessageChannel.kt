/*
 * Connects the app to the receiver on one custom cast namespace. init binds this instance as the
 * namespace's message callback for the current CastSession and registers a session listener.
 * Incoming messages and send results fan out to every registered MessageListener. When the session
 * ends, the callback and session listener are detached and the stored references cleared, so init
 * must run again for a new session.
 */
package com.valraro.tfkchromecast.components

import android.util.Log
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.valraro.tfkchromecast.callbacks.MessageListener
import com.valraro.tfkchromecast.callbacks.SessionManagerListenerAdapter
import com.valraro.tfkchromecast.errors.TFKChromecastException
import com.valraro.tfkchromecast.extensions.getCurrentCastSession
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Internal helper class for messaging across the Chromecast device
 */
class TripleMessageChannel : Cast.MessageReceivedCallback {

    //region VARIABLES

    private val mMessageListeners: MutableSet<MessageListener> = CopyOnWriteArraySet()
    /**
     * Stored by init and cleared by removeListeners, which needs them to detach the namespace
     * callback and the session listener.
     */
    private var mCastContext: CastContext? = null
    private var mCastSession: CastSession? = null

    //endregion

    //region CLASS_METHODS

    companion object {

        private val TAG = TripleMessageChannel::class.java.simpleName
        /**
         * Used for both the incoming callback and outgoing messages, so the receiver must use the
         * same namespace.
         */
        private const val MESSAGE_NAMESPACE = "urn:x-cast:nl.triple.chromecast.custom"
        private var sInstance: TripleMessageChannel? = null

        /**
         * Lazily creates the shared instance on first call; every later call returns that same
         * one.
         */
        fun getInstance(): TripleMessageChannel {
            sInstance ?: run {
                sInstance = TripleMessageChannel()
            }
            return sInstance!!
        }
    }

    //endregion

    //region LISTENERS

    private val mSessionManagerListener = object : SessionManagerListenerAdapter() {

        // Ending and ended both tear down; because removeListeners nulls its references, the
        // second call does nothing.
        override fun onSessionEnding(session: Session) {
            removeListeners()
        }

        override fun onSessionEnded(session: Session, error: Int) {
            removeListeners()
        }
    }

    //endregion

    //region PUBLIC_METHODS

    @Synchronized
    fun registerMessageListener(listener: MessageListener?) {
        // A null listener is ignored, and a listener already in the set is not added again.
        listener?.let {
            Log.d(TAG, "registerMessageListener:" + listener::class.java.simpleName)
            synchronized(mMessageListeners) {
                if (!mMessageListeners.contains(listener)) {
                    mMessageListeners.add(listener)
                }
            }
        }
    }

    @Synchronized
    fun removeMessageListener(listener: MessageListener?) {
        listener?.let {
            Log.d(TAG, "removeMessageListener:" + listener::class.java.simpleName)
            synchronized(mMessageListeners) {
                mMessageListeners.remove(listener)
            }
        }
    }

    /**
     * Called by the Cast framework for this namespace; every registered listener gets the message
     * in registration order, and iteration runs over a snapshot, so listeners may unregister
     * during the callback.
     */
    override fun onMessageReceived(castDevice: CastDevice, namespace: String, message: String) {
        Log.d(TAG, "onMessageReceived: $namespace, $message")
        synchronized(mMessageListeners) {
            for (listener in mMessageListeners) {
                listener.onMessageReceived(castDevice, namespace, message)
            }
        }
    }

    /**
     * This creates the messaging channel between the app and the remote receiver application
     */
    fun init(castContext: CastContext?) {
        val castSession: CastSession? = castContext?.getCurrentCastSession()
        // Without a context or a current cast session it logs and returns, leaving previously
        // stored references untouched.
        if (castContext == null || castSession == null) {
            Log.e(TAG, "Exception while creating channel, castContext == null || castSession == null")
            return
        }
        mCastSession = castSession
        mCastContext = castContext
        try {
            // Any callback already set for the namespace is removed first, with failures ignored,
            // and then this instance becomes the namespace's handler.
            removeOldMessageReceivedCallbacks(castSession)
            castSession.setMessageReceivedCallbacks(MESSAGE_NAMESPACE, this)
            castContext.sessionManager.apply {
                // Removing before adding keeps repeated init calls from registering the session
                // listener twice.
                removeSessionManagerListener(mSessionManagerListener)
                addSessionManagerListener(mSessionManagerListener)
            }
        } catch (e: IOException) {
            Log.e(TAG, "Exception while creating channel", e)
        } catch (e: IllegalStateException) {
            Log.e(TAG, "Exception while creating channel", e)
        }
    }

    /**
     * This will remove any old message received callbacks
     */
    private fun removeOldMessageReceivedCallbacks(castSession: CastSession) {
        try {
            // Failures are ignored because there may be no callback to remove.
            castSession.removeMessageReceivedCallbacks(MESSAGE_NAMESPACE)
        } catch (e: IOException) {
            // Ignored
        } catch (e: IllegalStateException) {
            // Ignored
        }
    }

    /**
     * Sends a text message to the receiver
     *
     * @param castSession CastSession
     * @param message     the message to send
     * @throws TFKChromecastException if no session is available or sending fails
     */
    @Throws(TFKChromecastException::class)
    fun sendMessage(castSession: CastSession?, message: String) {
        // A null session throws at once with code 2000, and no listener is notified.
        if (castSession == null) {
            throw TFKChromecastException(2000,
                "Exception while sending message, castSession == null")
        }
        try {
            castSession
                .sendMessage(MESSAGE_NAMESPACE, message)
                .setResultCallback(object : ResultCallback<Status> {
                    // Runs asynchronously once the send completes: success notifies onMessageSend,
                    // and any other status calls onMessageSendError with that Status.
                    override fun onResult(result: Status) {
                        if (result.isSuccess) {
                            Log.d(TAG, "onMessageSend: $message")
                            synchronized(mMessageListeners) {
                                for (listener in mMessageListeners) {
                                    listener.onMessageSend(message)
                                }
                            }
                        } else {
                            Log.e(TAG, "Sending message failed")
                            synchronized(mMessageListeners) {
                                for (listener in mMessageListeners) {
                                    listener.onMessageSendError(message, result)
                                }
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            // Any exception while queuing the send is wrapped with code 2001; when it comes from
            // sendMessage, no result callback is set, so listeners hear nothing.
            throw TFKChromecastException(2001,
                "Exception while sending message", e)
        }
    }

    //endregion

    //region PRIVATE_METHODS

    /**
     * Called when the cast session is ending or ended
     */
    private fun removeListeners() {
        // The namespace callback is removed before the session listener; if that removal throws,
        // the catch skips the rest, so the listener stays registered and mCastContext stays set.
        try {
            mCastSession?.let {
                mCastSession!!.removeMessageReceivedCallbacks(MESSAGE_NAMESPACE)
                mCastSession = null
            }
            mCastContext?.let {
                mCastContext!!.sessionManager.removeSessionManagerListener(mSessionManagerListener)
                mCastContext = null
            }
        } catch (e: IOException) {
            Log.e(TAG, "Exception while closing channel", e)
        } catch (e: IllegalStateException) {
            Log.e(TAG, "Exception while closing channel", e)
        }
    }

    //endregion

}
