package com.bitmovin.player.api

/** Stand-in for the Bitmovin player API (not served): playback options. */
class PlaybackConfig(val isAutoplayEnabled: Boolean = false, val isMuted: Boolean = false)
