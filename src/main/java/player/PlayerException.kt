/*
 * Player errors carry an int code shifted by the factory used: player errors add 10000, external
 * errors add 20000, and negated errors flip the sign.
 */
package player

import com.bitmovin.player.api.deficiency.SourceErrorCode

class PlayerException private constructor(val code: Int, message: String?, cause: Throwable? = null, val data: Any? = null) :
    Exception(
        message,
        cause
    ) {

    /**
     * For example, createNegatedError(1006, ...) gives -1006, and createPlayerError with
     * DrmKeyExpired.value gives that value plus 10000; both match.
     */
    fun isDrmKeyError(): Boolean {
        return code < 0 && code == -1006 || code > 0 && code == SourceErrorCode.DrmKeyExpired.value + 10000
    }

    companion object Factory {
        fun createPlayerError(code: Int, message: String, data: Any?): PlayerException {
            return PlayerException(code + 10000, message, if (data is Throwable) data else null, data)
        }

        fun createExternalError(code: Int, message: String?, cause: Throwable?): PlayerException {
            return PlayerException(code + 20000, message, cause)
        }

        fun createNegatedError(code: Int, message: String, data: Any?): PlayerException {
            return PlayerException(code * -1, message, if (data is Throwable) data else null, data)
        }

    }
}
