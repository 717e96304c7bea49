// Stand-in for the player SDK's public API (not served): the error codes of offline downloads (numbers in the 4000 range).
package com.bitmovin.player.api.deficiency

enum class OfflineErrorCode(override val value: Int) : ErrorCode {
    General(4000),
    FileAccessDenied(4001),
    FolderLocked(4002),
    DeadLock(4003),
    InsufficientStorage(4004),
    DownloadFailed(4005),
    NoOptionsAvailable(4006),
    DrmGeneral(4300),
    DrmUnsupported(4301),
    ;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): OfflineErrorCode? = values().firstOrNull { it.value == value }
    }
}
