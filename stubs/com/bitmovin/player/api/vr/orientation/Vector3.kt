// Stand-in for the player SDK's public API (not served): a direction in three axes.
package com.bitmovin.player.api.vr.orientation

data class Vector3(val x: Double, val y: Double, val phi: Double)
