package com.bitmovin.player.time

/**
 * Captures the live edge position of a live window.
 * [defaultPositionInSession] is a cached version of [LiveWindowInformation.suggestedLiveEdgeInWindow] + [LiveWindowInformation.sessionOffset].
 *
 * [captureTimestamp] is a cached version of [LiveWindowInformation.localSessionStartTime] + [LiveWindowInformation.duration].
 */
internal data class LiveEdgeCapture(
    val defaultPositionInSession: Long,
    val captureTimestamp: Long,
) {
    companion object {
        /**
         * The values are fixed at capture time. An edge of 20_000 with a session offset of 6_000
         * gives 26_000, and a local start of 4_000 plus a duration of 30_000 gives 34_000.
         */
        fun capture(windowInformation: LiveWindowInformation): LiveEdgeCapture {
            return LiveEdgeCapture(
                defaultPositionInSession = windowInformation.suggestedLiveEdgeInWindow +
                    windowInformation.sessionOffset,
                captureTimestamp = windowInformation.localSessionStartTime + windowInformation.duration,
            )
        }
    }
}
