package http2

/**
 * HTTP/2 error codes.
 */
enum class ErrorCode(private val code: Int) {
    /**
     * Each value is the numeric HTTP/2 error code, and fromHttp2() relies on these being unique.
     */
    NO_ERROR(0),
    PROTOCOL_ERROR(1),
    INTERNAL_ERROR(2),
    FLOW_CONTROL_ERROR(3),
    SETTINGS_TIMEOUT(4),
    STREAM_CLOSED(5),
    FRAME_SIZE_ERROR(6),
    REFUSED_STREAM(7),
    CANCEL(8),
    COMPRESSION_ERROR(9),
    CONNECT_ERROR(10),
    ENHANCE_YOUR_CALM(11),
    INADEQUATE_SECURITY(12),
    HTTP_1_1_REQUIRED(13), ;

    fun httpCode(): Int = code

    companion object {
        /**
         * Linear search; an unknown code such as 14 returns null.
         */
        fun fromHttp2(code: Int): ErrorCode? {
            for (errorCode in values()) {
                if (errorCode.httpCode() == code) return errorCode
            }
            return null
        }
    }
}
