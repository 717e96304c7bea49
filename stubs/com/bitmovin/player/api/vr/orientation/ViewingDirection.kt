// Stand-in for the player SDK's public API (not served): where a 360 view looks.
package com.bitmovin.player.api.vr.orientation

data class ViewingDirection(val pitch: Double, val roll: Double, val yaw: Double)
