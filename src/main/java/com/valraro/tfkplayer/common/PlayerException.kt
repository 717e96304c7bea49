/*
 * Player error whose message is the code followed by the resolved message, for example "7 null"
 * when no message exists.
 */
package com.valraro.tfkplayer.common

class PlayerException(val code: Int, message: String? = null, cause: Throwable? = null) :
    Exception("$code ${PlayerHelper.resolveMessage(message, cause)}", cause) {
    companion object
}
