package com.bitmovin.player.api.deficiency

/** Stand-in for the Bitmovin player API (not served): source error codes. */
enum class SourceErrorCode(override val value: Int) : ErrorCode {
    General(2000),
    DrmGeneral(2300),
    DrmUnsupported(2301),
    DrmRequestFailed(2302),
    DrmKeyExpired(2303),
}
