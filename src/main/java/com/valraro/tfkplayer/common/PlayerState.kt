package com.valraro.tfkplayer.common

/**
 * Playback state of a [BasePlayer]. IDLE, CLOSE and DESTROY are the states without a session; every
 * other state counts as active.
 */
enum class PlayerState {
    IDLE,
    LOAD,
    START,
    PLAY,
    PAUSE,
    END,
    AD_START,
    AD_PLAY,
    AD_PAUSE,
    AD_END,
    CLOSE,
    DESTROY;

    val isActive: Boolean
        get() = this != IDLE && this != CLOSE && this != DESTROY

    val isPlaying: Boolean
        get() = this == LOAD || this == START || this == PLAY || this == AD_START || this == AD_PLAY
}
