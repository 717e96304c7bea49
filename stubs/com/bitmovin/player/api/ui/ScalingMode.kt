// Stand-in for the player SDK's public API (not served): how the video fills its view.
package com.bitmovin.player.api.ui

enum class ScalingMode { Fit, Stretch, Zoom }
