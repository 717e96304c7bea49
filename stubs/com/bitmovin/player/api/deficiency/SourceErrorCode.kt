// Stand-in for the player SDK's public API (not served): the error codes of a source (numbers in the 2000 range).
package com.bitmovin.player.api.deficiency

enum class SourceErrorCode(override val value: Int) : ErrorCode {
    General(2000),
    DrmGeneral(2300),
    DrmUnsupported(2301),
    DrmRequestFailed(2302),
    DrmKeyExpired(2303),
}
