/*
 * Cast error codes; INTERNAL shares the value 200 with TFKError.CAST.
 */
package com.valraro.tfkplayer.cast

internal object TFKCastError {
    const val INTERNAL = 200
    const val REMOTE_MEDIA_CLIENT_NULL = 201
}
