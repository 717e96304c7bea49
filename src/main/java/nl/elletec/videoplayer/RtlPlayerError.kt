package nl.elletec.videoplayer

/*
    2xxxx Content loading errors. Same code as [ContentLoader] errors, shifted with 20000.
          Keep the digits at the end of the code the same as [ContentLoader] error code.
 */
/**
 * Custom error class used to unify different error types (player or content loading related) returned in the
 * [VideoPlayer.PlayerListener.onError] callback and also to have a better idea about the error cause on our side.
 * It can have one of four values:
 *
 * - a negative value (< 0): an ExoPlayer error -- thrown by the player
 * - a value in the range (1xxxx): a Bitmovin error -- thrown by the player
 * - a value in the range (2xxxx): content loading error -- thrown by [ContentLoader]
 * - a value >= 30000 represents an IMA error
 *
 * The [metadata] is used in order to return the original error object which was returned at the error source,
 * to further extract more details about the error if required.
 */
class RtlPlayerError private constructor(
    val code: Int,
    message: String?,
    cause: Throwable? = null,
    val metadata: Any? = null
) :
    Exception(message, cause) {

    /**
     * Content loading error codes - they correspond to the error codes used inside [ContentLoader].
     */
    class NetworkCodesGroup(baseCode: Int) {
        /**
         * Each group takes the three codes after its base, e.g. MATERIAL (200) gives request 201,
         * response 202, parsing 203.
         */
        val request = baseCode + 1
        val response = baseCode + 2
        val parsing = baseCode + 3
    }

    object ContentLoaderErrorCodes {
        val UNKNOWN = 100
        val MATERIAL = NetworkCodesGroup(200)
        val VIDEO = NetworkCodesGroup(300)
    }

    /**
     * True when re-attempting the playback could be beneficial.
     */
    fun isRecoverable(): Boolean {
        // IMA codes start at 30000, so every code from there upward counts as recoverable. The
        // Bitmovin codes are raw 4006, 4008 and 5002 shifted by 10000. ExoPlayer and content
        // loading codes are never recoverable.
        return when (code) {
            // IMA
            in GROUP_IMA..Int.MAX_VALUE -> true

            // Bitmovin
            14006,
            14008,
            15002 -> true

            else -> false
        }
    }

    companion object {
        /**
         * Groups of codes for each error source.
         * ExoPlayer codes are negated, the other codes are shifted by the value of their group.
         */
        const val GROUP_EXPLAYER = -1
        const val GROUP_BITMOVIN = 10000
        const val GROUP_CONTENT_LOADING = 20000
        const val GROUP_IMA = 30000

        /**
         * metadata also becomes the cause only when it is a Throwable; otherwise the cause is
         * null.
         */
        internal fun bitmovin(code: Int, message: String, metadata: Any? = null): RtlPlayerError =
            RtlPlayerError(GROUP_BITMOVIN + code, message, metadata as? Throwable, metadata)

        /**
         * Multiplying by -1 negates the code, e.g. ExoPlayer code 5 becomes -5; a code of 0 stays
         * 0.
         */
        internal fun exoplayer(code: Int, message: String, metadata: Any? = null): RtlPlayerError =
            RtlPlayerError(code * GROUP_EXPLAYER, message, metadata as? Throwable, metadata) //metadata is an exception

        /**
         * IMA errors carry neither a cause nor metadata.
         */
        internal fun ima(code: Int, message: String): RtlPlayerError =
            RtlPlayerError(GROUP_IMA + code, message)

        /**
         * e.g. ContentLoaderErrorCodes.VIDEO.response (302) becomes 20302.
         */
        fun contentLoading(code: Int, message: String?, cause: Throwable?): RtlPlayerError =
            RtlPlayerError(GROUP_CONTENT_LOADING + code, message, cause)
    }

}
