/*
 * Models source failures as either a text message or an I/O failure with an optional cause.
 */
package com.bitmovin.player.core

import java.io.IOException

sealed class SourceError(val message: String?) {
    class MessageError(message: String) : SourceError(message)
    class IoError(message: String? = null, private val cause: IOException? = null) : SourceError(message)
}
