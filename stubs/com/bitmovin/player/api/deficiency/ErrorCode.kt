// Stand-in for the player SDK's public API (not served): a numbered error or warning code.
package com.bitmovin.player.api.deficiency

interface ErrorCode {
    val value: Int
}
