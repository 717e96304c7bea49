package com.bitmovin.player.api.deficiency

/** Stand-in for the Bitmovin player API (not served): a numbered error code. */
interface ErrorCode {
    val value: Int
}
