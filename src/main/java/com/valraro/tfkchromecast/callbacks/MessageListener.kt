package com.valraro.tfkchromecast.callbacks

import com.google.android.gms.cast.CastDevice
import com.google.android.gms.common.api.Status

/**
 * Callbacks for the custom-namespace channel. TripleMessageChannel notifies every registered
 * listener. The send results arrive later, from the Cast result callback rather than from the
 * sendMessage call.
 */
interface MessageListener {

    /**
     * Called when a message is received from the channel
     * @param castDevice the cast device from which the message was received
     * @param namespace  the namespace of the message
     * @param message    the textual content of the message
     */
    fun onMessageReceived(castDevice: CastDevice, namespace: String, message: String)

    /**
     * Called when a message has been sent over the channel
     * @param message the textual content of the message
     */
    fun onMessageSend(message: String)

    /**
     * Called when sending a message over the channel failed
     * @param message the textual content of the message
     * @param result  the result of the message sending
     */
    fun onMessageSendError(message: String, result: Status)

}
