/*
 * Reports source errors and warnings on the given listener. Each report method builds the message
 * from the code and replacements through DeficiencyMessages, wraps it in a SourceEvent.Error or
 * SourceEvent.Warning, and sends it through the matching emit method. Errors carry the caller's
 * data; warnings carry only code and message. The message is empty for codes without a resource.
 */
package com.bitmovin.player.factory2

import android.content.Context
import com.bitmovin.player.api.deficiency.DeficiencyCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.events.SourceEventListener

internal class SourceReporter(
    private val context: Context,
    private val eventEmitter: SourceEventListener
) : SourceErrorListener {
    override fun reportError(errorCode: SourceErrorCode, data: Any?, vararg replacements: String) {
        emitError(
            SourceEvent.Error(
                errorCode,
                context.formatMessage(errorCode, *replacements),
                data
            )
        )
    }

    fun emitError(errorEvent: SourceEvent.Error) {
        eventEmitter.emit(errorEvent)
    }

    override fun reportWarning(warningCode: SourceWarningCode, vararg replacements: String) {
        emitWarning(
            SourceEvent.Warning(
                warningCode,
                context.formatMessage(warningCode, *replacements)
            )
        )
    }

    override fun emitWarning(warningEvent: SourceEvent.Warning) {
        eventEmitter.emit(warningEvent)
    }

    private fun Context.formatMessage(code: DeficiencyCode, vararg replacements: String): String {
        return DeficiencyMessages.getMessage(this, code, *replacements)
    }
}
