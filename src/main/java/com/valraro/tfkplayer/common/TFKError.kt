/*
 * Exception with a numeric code whose message is the code, a space, then the result of
 * TFKUtil.findMessage(message, cause); the companion holds base codes in steps of 100.
 */
package com.valraro.tfkplayer.common

class TFKError @JvmOverloads constructor(
    val code: Int,
    message: String? = null,
    cause: Throwable? = null
): Exception("$code ${TFKUtil.findMessage(message, cause)}", cause) {
    companion object {
        const val EXO = 100
        const val CAST = 200
        const val VR = 300
        const val CONVIVA = 400
    }
}
