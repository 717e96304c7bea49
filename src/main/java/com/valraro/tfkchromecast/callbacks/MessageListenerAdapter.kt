package com.valraro.tfkchromecast.callbacks

import com.google.android.gms.cast.CastDevice
import com.google.android.gms.common.api.Status

/**
 * This class provides a default implementation for the MessageListener interface
 */
open class MessageListenerAdapter : MessageListener {

    /**
     * Every callback is a no-op, so subclasses override only the events they need.
     */
    override fun onMessageReceived(castDevice: CastDevice, namespace: String, message: String) {}

    override fun onMessageSend(message: String) {}

    override fun onMessageSendError(message: String, result: Status) {}

}
