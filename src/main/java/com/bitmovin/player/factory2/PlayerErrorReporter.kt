/*
 * Reports player errors as events. reportError resolves the localized message for the code with
 * its placeholders filled, wraps code, message and optional data in a PlayerEvent.Error, and
 * passes it to emitError, which hands it to the listener. The message is empty when the code has
 * no resource.
 */
package com.bitmovin.player.factory2

import android.content.Context
import com.bitmovin.player.api.deficiency.DeficiencyCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.events.PlayerEventListener

internal class PlayerErrorReporter(
    private val context: Context,
    private val eventEmitter: PlayerEventListener
) : PlayerErrorListener {
    override fun reportError(errorCode: PlayerErrorCode, data: Any?, vararg replacements: String) {
        emitError(
            PlayerEvent.Error(
                errorCode,
                context.formatMessage(errorCode, *replacements),
                data
            )
        )
    }

    override fun emitError(errorEvent: PlayerEvent.Error) {
        eventEmitter.emit(errorEvent)
    }

    private fun Context.formatMessage(code: DeficiencyCode, vararg replacements: String): String {
        return DeficiencyMessages.getMessage(this, code, *replacements)
    }
}
