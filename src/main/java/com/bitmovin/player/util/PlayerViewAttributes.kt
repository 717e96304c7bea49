package com.bitmovin.player.util

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.bitmovin.player.R
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.ui.StyleConfig

/**
 * Update player config by fetching its value from PlayerView xml attributes.
 */
fun applyAttributes(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    playerConfig: PlayerConfig
) {
    // The default style resource is 0, so only the XML attributes and the theme's defStyleAttr
    // supply values.
    context.obtainStyledAttributes(
        attrs,
        R.styleable.PlayerView,
        defStyleAttr,
        0
    ).apply {
        try {
            // Apply playback config
            applyPlaybackConfig(this, playerConfig.playbackConfig)

            // Apply style config
            applyStyleConfig(this, playerConfig.styleConfig)
        } finally {
            // The TypedArray is recycled even if applying a config throws.
            recycle()
        }
    }
}

/**
 * Updates the given [StyleConfig] instance with values found in the [TypedArray] object
 * extracted from Bitmovin Player View's attributes.
 */
private fun applyStyleConfig(typedArray: TypedArray, config: StyleConfig) {
    val uiCss = typedArray.getString(R.styleable.PlayerView_style_playerUiCss)
    val uiJs = typedArray.getString(R.styleable.PlayerView_style_playerUiJs)
    val supplementalUiCss = typedArray.getString(R.styleable.PlayerView_style_supplementalPlayerUiCss)

    // Only attributes present in the XML override the config. Absent ones leave the existing
    // values in place.
    if (uiCss != null) {
        config.playerUiCss = uiCss
    }

    if (uiJs != null) {
        config.playerUiJs = uiJs
    }

    if (supplementalUiCss != null) {
        config.supplementalPlayerUiCss = supplementalUiCss
    }
}

/**
 * Updates the given [PlaybackConfig] instance with values found in the [TypedArray] object
 * extracted from Bitmovin Player View's attributes.
 */
private fun applyPlaybackConfig(typedArray: TypedArray, config: PlaybackConfig) {
    // The current config values act as defaults, so attributes that are not set keep them.
    config.isAutoplayEnabled =
        typedArray.getBoolean(R.styleable.PlayerView_playback_isAutoPlay, config.isAutoplayEnabled)
    config.isTimeShiftEnabled =
        typedArray.getBoolean(R.styleable.PlayerView_playback_isTimeShiftEnabled, config.isTimeShiftEnabled)
    config.isMuted = typedArray.getBoolean(R.styleable.PlayerView_playback_isMuted, config.isMuted)
}

/**
 * On XML, we have [R.styleable.PlayerView_initialize_player] attribute for developer to
 * opt out of initialization player.
 */
fun shouldInitializePlayer(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
): Boolean {
    // The player is initialized unless the XML attribute explicitly says otherwise.
    var shouldInitializePlayer = true

    context.obtainStyledAttributes(
        attrs,
        R.styleable.PlayerView,
        defStyleAttr,
        0
    ).apply {
        try {
            shouldInitializePlayer =
                getBoolean(
                    R.styleable.PlayerView_initialize_player,
                    shouldInitializePlayer
                )
        } finally {
            // Recycled even if reading the attribute throws.
            recycle()
        }
    }

    return shouldInitializePlayer
}
