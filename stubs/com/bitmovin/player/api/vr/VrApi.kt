// Stand-in for the player SDK's public API (not served): the 360 video controls of a player.
package com.bitmovin.player.api.vr

import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection

interface VrApi {
    var isStereo: Boolean
    var gyroscopicOrientationProvider: OrientationProvider?
    var touchOrientationProvider: OrientationProvider?
    var isTouchControlEnabled: Boolean
    var viewingDirection: ViewingDirection?
    var viewingDirectionChangeEventInterval: Double
    var viewingDirectionChangeThreshold: Double
    var isGyroscopeEnabled: Boolean

    fun moveViewingDirection(direction: Vector3)

    fun setVrRenderer(renderer: VrRenderer?)
}
