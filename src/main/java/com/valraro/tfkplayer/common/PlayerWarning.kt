/*
 * Formatted like PlayerException, but the code is private.
 */
package com.valraro.tfkplayer.common

class PlayerWarning(private val code: Int, message: String? = null, cause: Throwable? = null) :
    Exception("$code ${PlayerHelper.resolveMessage(message, cause)}", cause) {
    companion object
}
