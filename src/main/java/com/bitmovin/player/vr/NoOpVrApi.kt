/*
 * Implements VrApi with no behaviour: every setter discards its value, and every getter returns a
 * fixed default. That is false, null or 0.0, no matter what was set before.
 */
package com.bitmovin.player.vr

import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.VrRenderer
import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection

internal class NoOpVrApi : VrApi {

    override var isStereo: Boolean
        get() = false
        set(value) {}

    override var gyroscopicOrientationProvider: OrientationProvider?
        get() = null
        set(value) {}

    override var touchOrientationProvider: OrientationProvider?
        get() = null
        set(value) {}

    override var isTouchControlEnabled: Boolean
        get() = false
        set(value) {}

    override var viewingDirection: ViewingDirection?
        get() = null
        set(value) {}

    /**
     * Both numeric settings always read 0.0, so a caller cannot tell an unset value from a stored
     * zero.
     */
    override var viewingDirectionChangeEventInterval: Double
        get() = 0.0
        set(value) {}

    override var viewingDirectionChangeThreshold: Double
        get() = 0.0
        set(value) {}

    override var isGyroscopeEnabled: Boolean
        get() = false
        set(value) {}

    /**
     * Movement and renderer changes are ignored, and there is no error for any input, including
     * null.
     */
    override fun moveViewingDirection(direction: Vector3) {}

    override fun setVrRenderer(renderer: VrRenderer?) {}
}
