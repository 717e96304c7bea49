/*
 * Enumerates content and ad playback states and groups them through predicates that TFKPlayer uses
 * to gate notices and start progress polling.
 */
package com.valraro.tfkplayer.common

enum class TFKState {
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

    /**
     * LOAD counts as both playing and paused, for ads and content alike, so every grouped
     * predicate below is true in LOAD.
     */
    fun isAdPlaying(): Boolean {
        return (
            this == AD_START ||
            this == AD_PLAY
        ) || this == LOAD
    }

    fun isAdPaused(): Boolean {
        return (
            this == AD_PAUSE ||
            this == AD_END
        ) || this == LOAD
    }

    fun isContentPlaying(): Boolean {
        return (
                this == START ||
                this == PLAY
        ) || this == LOAD
    }

    fun isContentPaused(): Boolean {
        return (
                this == PAUSE ||
                this == END
        ) || this == LOAD
    }

    fun isPlaying(): Boolean {
        return this.isAdPlaying() || this.isContentPlaying()
    }

    fun isPaused(): Boolean {
        return this.isAdPaused() || this.isContentPaused()
    }

    fun isAdActive(): Boolean {
        return this.isAdPlaying() || this.isAdPaused()
    }

    fun isContentActive(): Boolean {
        return this.isContentPlaying() || this.isContentPaused()
    }

    /**
     * True for every state except IDLE, CLOSE and DESTROY.
     */
    fun isActive(): Boolean {
        return this.isAdActive() || this.isContentActive()
    }

    /**
     * CLOSE is not counted as stopped, even though it is also inactive.
     */
    fun isStopped(): Boolean {
        return this == IDLE || this == DESTROY
    }
}
